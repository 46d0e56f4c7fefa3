/*
 * Shows home and away box score tables in a GameStatsView and acts as the view for
 * ScorekeepingStatsPresenter. onCreateView inflates the layout and binds gameStatView. It then
 * waits for the scorekeeping component before injecting the presenter and attaching itself. The
 * presenter reads the chosen stat category through observeCategory and pushes tables and team
 * names back through the setters. onDestroyView detaches the presenter again.
 */
package com.gc.androidbats.scorekeeping.ui.stats;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.gc.android.R;
import com.gc.androidbats.application.GameChangerApp;
import com.gc.androidbats.scorekeeping.base.SubstitutionFragment;
import com.gc.androidbats.shared.ui.stattable.DataTable;
import com.gc.androidbats.shared.ui.stattable.GameStatsView;
import com.gc.androidbats.shared.ui.stattable.StatTableType;

import rx.Observable;

public class ScorekeepingStatsFragment extends SubstitutionFragment implements ScorekeepingStatsView {

    public static ScorekeepingStatsFragment newInstance() {
        return new ScorekeepingStatsFragment();
    }

    ScorekeepingStatsPresenter presenter;

    GameStatsView gameStatView;

    @Override
    public Observable<StatTableType> observeCategory() {
        // Because startWith comes after doOnNext, the current category is emitted first and is not
        // logged. Only categories the user picks later are sent to the analytics logger. Errors
        // are logged and still passed downstream.
        return gameStatView.getSelectionSubject()
                .doOnError(timber.log.Timber::e)
                .doOnNext(category -> GameChangerApp.getAppDependencies().logStatsScorekeepingView(category))
                .startWith(gameStatView.getCurrentCategory());
    }

    @Override
    public void setAwayStats(DataTable.DataSource stats) {
        gameStatView.setAwayStats(stats);
    }

    @Override
    public void setHomeStats(DataTable.DataSource stats) {
        gameStatView.setHomeStats(stats);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_scorekeeping_stats, container, false);
        ButterKnife.bind(this, rootView);

        // Injection and attachView run only once the component is delivered, so presenter stays
        // null until then.
        subscribeToManager(component -> {
            component.inject(this);

            presenter.attachView(this);

            gameStatView.alignStatsToScrollView(false);
        });

        return rootView;
    }

    @Override
    public void onDestroyView() {
        // The view can be destroyed before the component arrives, in which case no presenter was
        // injected or attached.
        if (presenter != null) {
            presenter.detachView();
        }

        super.onDestroyView();
    }

    @Override
    public void setAwayTeamName(String awayTeamName) {
        gameStatView.setAwayTeamName(awayTeamName);
    }

    @Override
    public void setHomeTeamName(String homeTeamName) {
        gameStatView.setHomeTeamName(homeTeamName);
    }
}
