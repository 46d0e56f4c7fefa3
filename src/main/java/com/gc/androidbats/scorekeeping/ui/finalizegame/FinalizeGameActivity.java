/*
 * Screen where the scorer picks the winning, losing and save pitchers and each team's blown-save
 * pitcher before closing a game. The presenter is injected only when the scorekeeping session
 * launches. It is then attached and asked to bind, and it fills five dropdowns by passing player
 * lists to the *Options methods, which return each dropdown's selections back to it. The presenter
 * also toggles field visibility and the loading dialog through this class. Tapping the save button
 * asks the presenter to finalize, and when it reports success the activity sets a result and
 * closes.
 */
package com.gc.androidbats.scorekeeping.ui.finalizegame;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import app.util.ListUtils;
import app.util.RxUtils;

import butterknife.ButterKnife;

import com.gc.android.R;
import com.gc.androidbats.application.GameChangerApp;
import com.gc.androidbats.scorekeeping.base.ScorekeepingBaseActivity;
import com.gc.androidbats.scorekeeping.injection.ScorekeepingComponent;
import com.gc.androidbats.scorekeeping.ui.mainactivity.ScorekeepingActivity;
import com.gc.androidbats.scorekeeping.ui.model.UIPlayer;
import com.gc.androidbats.shared.ui.widget.TextInputDropdownView;

import f.d.a.h.z0.snowplow.SnowplowEvent;

import java.util.List;

import rx.Observable;
import rx.Single;

import timber.log.Timber;

public class FinalizeGameActivity extends ScorekeepingBaseActivity implements FinalizeGameView {

    public FinalizeGamePresenter presenter;

    Toolbar toolbar;

    TextInputDropdownView<UIPlayer> winningPitcher;
    TextInputDropdownView<UIPlayer> losingPitcher;
    TextInputDropdownView<UIPlayer> savePitcher;

    TextInputDropdownView<UIPlayer> awayBlownSavePitcher;
    TextInputDropdownView<UIPlayer> homeBlownSavePitcher;

    Button saveAndFinalizeButton;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finalize_game);
        // Binding must come before stopUiHelper, which uses the bound toolbar field.
        ButterKnife.bind(this);
        stopUiHelper();
        showProgressIfNotReady();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is still null when the session never launched, because injection happens
        // only in onSessionLaunched.
        if (presenter != null) presenter.detachView();
    }

    private void stopUiHelper() {
        setupToolbar(toolbar, R.drawable.ic_arrow_back_white_24dp, R.color.white);
        // Back navigation closes the screen without saving any decisions.
        toolbar.setNavigationOnClickListener(view -> finish());
        toolbar.setTitle(R.string.finalize_game);
    }

    @Override
    protected SnowplowEvent getAnalyticsComponent() {
        return null;
    }

    @Override
    protected void onSessionLaunched(ScorekeepingComponent sessionComponent, ScorekeepingActivity.LaunchReason launchReason) {
        if (sessionComponent != null) {
            // Injection fills the presenter field, so it must run before attachView. bindView
            // returns early unless a view is attached, so attach comes before bind.
            sessionComponent.inject(this);
            presenter.attachView(this);
            presenter.bindView();

            // Clicks are wired only after binding, so finalizeGame reads whatever selections the
            // dropdown subscriptions have recorded by the time of the tap.
            RxUtils.clicks(saveAndFinalizeButton).subscribe(
                    aVoid -> presenter.finalizeGame()
            );
        }
    }

    @Override
    public void setAwayTeamName(String name) {
        awayBlownSavePitcher.setHint(getString(R.string.blown_saves, name));
    }

    @Override
    public void setHomeTeamName(String name) {
        homeBlownSavePitcher.setHint(getString(R.string.blown_saves, name));
    }

    @Override
    public Observable<UIPlayer> savePitcherOptions(Single<List<UIPlayer>> players) {
        return bindPitcherDropdown(players, savePitcher);
    }

    @Override
    public Observable<UIPlayer> awayBlownSavePitcherOptions(Single<List<UIPlayer>> players) {
        return bindPitcherDropdown(players, awayBlownSavePitcher);
    }

    @Override
    public Observable<UIPlayer> homeBlownSavePitcherOptions(Single<List<UIPlayer>> players) {
        return bindPitcherDropdown(players, homeBlownSavePitcher);
    }

    @Override
    public Observable<UIPlayer> losingPitcherOptions(Single<List<UIPlayer>> players) {
        return bindPitcherDropdown(players, losingPitcher);
    }

    @Override
    public Observable<UIPlayer> winningPitcherOptions(Single<List<UIPlayer>> players) {
        return bindPitcherDropdown(players, winningPitcher);
    }

    /**
     * Shared by all five dropdowns: the player list is turned into labelled options, stream errors
     * are logged, and every selection relabels the save button.
     */
    private Observable<UIPlayer> bindPitcherDropdown(Single<List<UIPlayer>> players, TextInputDropdownView<UIPlayer> dropdown) {
        return dropdown.bindOptions(players.map(this::buildPlayerOptions))
                .doOnError(Timber::e)
                .doOnNext(player -> saveAndFinalizeButton.setText(R.string.save_and_finalize_game)); //Once they've make a selection show finalize
    }

    @Override
    public void setHomeBlownSaveVisible(boolean visible) {
        setVisible(homeBlownSavePitcher, visible);
    }

    @Override
    public void setLosingPitcherVisible(boolean visible) {
        setVisible(losingPitcher, visible);
    }

    @Override
    public void setSavePitcherVisible(boolean visible) {
        setVisible(savePitcher, visible);
    }

    @Override
    public void setWinningPitcherVisible(boolean visible) {
        setVisible(winningPitcher, visible);
    }

    @Override
    public void setAwayBlownSaveVisible(boolean visible) {
        setVisible(awayBlownSavePitcher, visible);
    }

    private static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setLoading(boolean loading) {
        if (loading) {
            showProgress(getString(R.string.please_wait));
        } else {
            dismissProgress();
        }
    }

    @Override
    public void onFinalized(int innings) {
        // The feedback client is notified only when the game reached more than one inning; for
        // example, 2 innings triggers it and 1 inning does not.
        if (innings > 1)
            GameChangerApp.getInstance(this).getFeedbackClient().onEventOccurred();
        setResult(11);
        finish();
    }

    /**
     * Each player becomes an option labelled by firstDotLastCommaNumber, and a trailing option
     * holding null is appended, so two pitchers yield three options. If that null entry reaches
     * the presenter, the presenter's null checks leave that decision out of the saved events.
     */
    private List<TextInputDropdownView.Option<UIPlayer>> buildPlayerOptions(List<UIPlayer> players) {
        List<TextInputDropdownView.Option<UIPlayer>> options = ListUtils.map(
                players,
                player ->
                        new TextInputDropdownView.Option<>(player.firstDotLastCommaNumber(), player)
        );
        options.add(new TextInputDropdownView.Option<>(getString(R.string.no_player_selected), null));
        return options;
    }



}
