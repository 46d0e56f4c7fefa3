/*
 * Screen for editing one team's game settings outside of scorekeeping. onCreate inflates and binds
 * the layout, hides the scorekeeper controls, sets up the toolbar and then links the cached team
 * to GameSettingsView. The team is mapped to GameSettings and shown in the view, and every
 * combined value the view emits is written back to the team through the repository. The code needs
 * repository to be injected through onSessionReady by the time onCreate reaches showReloginDialog.
 */
package com.gc.androidbats.shared.ui.settings;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.gc.android.R;
import com.gc.androidbats.core.ui.BaseLoginActivity;

import app.injector.main.MainActivityInjector;
import app.game.sync.TeamRepository;
import f.d.a.h.z0.snowplow.SnowplowEvent;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Actions;
import rx.observables.ConnectableObservable;

public class GameSettingsActivity extends BaseLoginActivity {

    Toolbar toolbar;

    GameSettingsView gameSettingsView;

    TeamRepository repository;

    @Override
    protected void onSessionReady(MainActivityInjector injector) {
        injector.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_game_settings);
        ButterKnife.bind(this);
        // Scorekeeper-only controls are hidden on this screen, so only the team-level settings are
        // visible.
        gameSettingsView.scorekeeperSeparator.setVisibility(View.GONE);
        gameSettingsView.scorekeeperGroup.setVisibility(View.GONE);

        initSession();
        // The team id comes from the "EXTRA_TEAM_ID" intent extra and is null when the extra is
        // absent.
        showReloginDialog(getIntent().getStringExtra("EXTRA_TEAM_ID"));
    }

    private void initSession() {
        toolbar.setTitle(R.string.game_settings);
        setupToolbar(toolbar, R.drawable.ic_arrow_back_white_24dp, R.color.white);
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    private void showReloginDialog(String teamId) {
        // publish shares one upstream subscription; the branches inside bind all subscribe first,
        // and nothing is emitted until connect() is called below.
        ConnectableObservable<GameSettings> publishedSettings = repository.getTeamCached(teamId)
                .map(t -> {
                    GameSettings.Builder builder = GameSettings.builder();
                    builder.fromTeam(t);
                    return builder.build();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .publish();

        gameSettingsView.bind(publishedSettings)
                .flatMap(gameSettings -> repository.saveTeamWithListener(teamId, team -> {
                    team.setInningsPerGame(gameSettings.getInningsPerGame());
                    team.setShortFielderType(gameSettings.getShortFielderType());
                    team.setPitchLimit1(gameSettings.getPitchLimit1());
                    team.setPitchLimit2(gameSettings.getPitchLimit2());
                }))
                .subscribe(Actions.empty(), timber.log.Timber::e);

        // connect must run after bind has subscribed; the branches then receive the same emission
        // together.
        publishedSettings.connect();
    }

    @Override
    protected SnowplowEvent getAnalyticsComponent() {
        // No analytics event for this screen.
        return null;
    }
}
