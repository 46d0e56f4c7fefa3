/*
 * Settings screen opened during scorekeeping. When the session launches with a component,
 * injection fills the fields and stopUiHelper binds the current game's GameSettings to
 * GameSettingsView. Each emitted change may first ask for confirmation of a game clock reset, is
 * then applied to the running game and to the clock's count mode, and, when a team repository was
 * found in onCreate, is saved to both the home and the away team. onCreate itself only sets up the
 * layout, the repository and the toolbar.
 */
package com.gc.androidbats.shared.ui.settings;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.gc.android.R;
import com.gc.androidbats.application.GameChangerApp;
import com.gc.androidbats.repository.models.basic.Team;
import com.gc.androidbats.scorekeeping.base.ScorekeepingBaseActivity;
import com.gc.androidbats.scorekeeping.injection.ScorekeepingComponent;
import com.gc.androidbats.scorekeeping.model.ScorekeepingUpdateAccessor;
import com.gc.androidbats.scorekeeping.presenter.ScorekeepingView;
import com.gc.androidbats.scorekeeping.ui.gameclock.GameClockPresenter;
import com.gc.androidbats.scorekeeping.ui.mainactivity.ScorekeepingActivity;
import com.gc.androidbats.scorekeeping.ui.model.ScorekeepingSettings;
import com.gc.androidbats.shared.ui.settings.GameSettings.GameClockSetting;

import app.di3.AppComponent;
import app.game.sync.TeamRepository;
import f.d.a.h.z0.snowplow.SnowplowEvent;

import com.afollestad.materialdialogs.MaterialDialog;

import rx.Observable;
import rx.Single;
import rx.functions.Action1;
import rx.functions.Actions;
import rx.observables.ConnectableObservable;

public class ScorekeepingSettingsActivity extends ScorekeepingBaseActivity {

    Toolbar toolbar;

    GameSettingsView gameSettingsView;

    Team homeTeam;

    Team awayTeam;

    ScorekeepingView settingsSaver;

    ScorekeepingUpdateAccessor scorekeepingUpdates;

    GameClockPresenter gameClock;

    private TeamRepository teamRepository;


    @Override
    protected void onSessionLaunched(ScorekeepingComponent component,
                                     ScorekeepingActivity.LaunchReason reason) {

        // With a null component nothing is injected or bound, so the settings view stays unbound.
        if (component != null) {
            component.inject(this);
            stopUiHelper();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_scorekeeping_settings);
        ButterKnife.bind(this);

        AppComponent sessionComponent = GameChangerApp.getInstance(this).getSessionComponent();

        if (sessionComponent != null) {
            // teamRepository stays null when there is no session component; team saves are then
            // filtered out, but settings still apply to the running game.
            teamRepository = sessionComponent.getAppConfig();
        }

        dismissReloginDialog();
        showProgressIfNotReady();
    }

    private void stopUiHelper() {
        // A snapshot of the latest update, taken once; updates arriving while the screen is open
        // do not refresh the pickers.
        ScorekeepingSettings currentSettings = scorekeepingUpdates.lastUpdate()
                .getScorekeepingSettings();
        ConnectableObservable<GameSettings> publishedSettings =
                Observable.just(currentSettings)
                        .map(ScorekeepingSettings::getGameSettings)
                        .publish();

        // Order per change: confirm a clock reset if one is needed, apply to the game, set the
        // clock mode, skip team saves when the repository is null, then save both teams in
        // parallel through merge. The first combined value is the unchanged stored settings, so
        // this chain also runs once when binding starts.
        gameSettingsView.bind(publishedSettings)
                .flatMap(settings -> resetClockIfNeeded(settings).toObservable())
                .doOnNext(settings -> settingsSaver.applySettings(
                        new ScorekeepingSettings(settings)))
                .doOnNext(settings ->
                        gameClock.setCountMode(settings.getGameClockSetting()))
                .doOnError(timber.log.Timber::e)
                .filter(settings -> teamRepository != null)
                .flatMap(gameSettings -> Observable.merge(
                        teamRepository.saveTeamWithListener(homeTeam.getId(), buildTeamUpdater(gameSettings)),
                        teamRepository.saveTeamWithListener(awayTeam.getId(), buildTeamUpdater(gameSettings))
                ))
                .subscribe(Actions.empty(), timber.log.Timber::e);

        // Called after bind has subscribed every branch, so they all receive the snapshot.
        publishedSettings.connect();
    }

    private void dismissReloginDialog() {
        toolbar.setTitle(R.string.action_settings);
        setupToolbar(toolbar, R.drawable.ic_arrow_back_white_24dp, R.color.white);
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    protected SnowplowEvent getAnalyticsComponent() {
        return null;
    }

    private Single<Boolean> dismissProgressDialog() {
        // Emits true on Continue and false on Cancel or when the dialog is cancelled, so each of
        // those ways of closing it ends the Single once.
        return Single.fromEmitter(emitter -> {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
            builder.title("Are you sure?");
            builder.content("This will reset your current game clock.");
            builder.positiveText("Continue");
            builder.negativeText("Cancel");
            builder.onPositive((dialog, which) -> emitter.onSuccess(true));
            builder.onNegative((dialog, which) -> emitter.onSuccess(false));
            builder.cancelListener(dialog -> emitter.onSuccess(false));
            builder.show();
        });
    }


    /**
     * Confirmation is only asked when changesCountMode is true for the chosen setting; otherwise
     * the settings pass through untouched.
     */
    private Single<GameSettings> resetClockIfNeeded(GameSettings settings) {
        // Confirmation is asked only when changesCountMode returns true for the chosen setting.
        if (gameClock.changesCountMode(settings.getGameClockSetting())) {
            return dismissProgressDialog()
                    .map(continueWithClockReset -> {
                        if (continueWithClockReset) {
                            return settings;
                        }
                        // On decline the current count mode is put back in both the picker and the
                        // settings; for example, a running clock in mode A with B picked and
                        // Cancel pressed continues with A, and setCountMode then receives A again.
                        GameClockSetting current = gameClock.getCountMode();
                        gameSettingsView.setGameClockValue(current);
                        GameSettings.Builder builder = settings.toBuilder();
                        builder.setGameClockSetting(current);
                        return builder.build();
                    });
        }

        return Single.just(settings);
    }

    /**
     * Writes the same four team fields as GameSettingsActivity; the game clock setting is not
     * written to either team.
     */
    private Action1<Team> buildTeamUpdater(GameSettings gameSettings) {
        return team -> {
            team.setInningsPerGame(gameSettings.getInningsPerGame());
            team.setShortFielderType(gameSettings.getShortFielderType());
            team.setPitchLimit1(gameSettings.getPitchLimit1());
            team.setPitchLimit2(gameSettings.getPitchLimit2());
        };
    }
}
