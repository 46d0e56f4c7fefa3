package com.gc.androidbats.scorekeeping.ui.mainactivity;

import com.gc.androidbats.core.ui.BasePresenter;
import com.gc.androidbats.core.ui.MvpView;
import com.gc.androidbats.scorekeeping.model.ScorekeepingUpdate;
import com.gc.sabertooth.baseball.models.state.GameSituation;

import rx.Completable;

/**
 * Pushes the game situation from a scorekeeping update to a SituationView, which StatusView
 * implements.
 */
public class SituationPresenter extends BasePresenter<SituationPresenter.SituationView> {

  public Completable updateSituation(final ScorekeepingUpdate update) {
    // fromAction runs only when the Completable is subscribed, so the attach check and the update
    // happen then, on the subscribing thread. If the view is detached, it just completes.
    return Completable.fromAction(
        () -> {
          if (!isViewAttached()) {
            return;
          }

          getView().setSituation(update.getState().getSituation());
        }
    );
  }

  interface SituationView extends MvpView {

    void setSituation(GameSituation situation);
  }
}
