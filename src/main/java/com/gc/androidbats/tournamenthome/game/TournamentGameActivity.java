/*
 * Hosts the add/edit game screen, passing data in and out as JSON strings in intent extras.
 * Companion.newIntent serializes the teams, locations, optional game and optional initial date.
 * onCreate parses them back, fills in defaults for missing values, builds a GamePresenter2 and
 * adds the form fragment once. The activity then closes through one of three GameResultListener
 * methods, each setting a distinct result code. Callers read that result back with
 * Companion.getGame or getGameId.
 */
package com.gc.androidbats.tournamenthome.game;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.gc.android.R;
import com.gc.androidbats.core.ui.BaseLoginActivity;
import com.google.gson.Gson;

import app.injector.main.MainActivityInjector;
import app.game.sync.TeamRepository;
import app.util.JsonUtilsKt;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Date;
import java.util.List;

/**
 * Activity for adding or editing a tournament game.
 */

public final class TournamentGameActivity extends BaseLoginActivity implements HasPresenter, GameResultListener {
    public static final Companion Companion = new Companion(null);
    public TeamRepository binding;
    /**
     * Replaced with a new GamePresenter2 on every onCreate, including recreations, and returned by
     * getPresenter.
     */
    private GamePresenter presenter;

    @Override
    public GamePresenter getPresenter() {
        return this.presenter;
    }

    /**
     * Result code -1 is Activity.RESULT_OK. The game goes out as JSON under "game", which
     * Companion.getGame parses.
     */
    @Override
    public void returnGame(Game2 game) {
        Intrinsics.checkParameterIsNotNull(game, "game");
        setResult(-1, new Intent().putExtra("game", JsonUtilsKt.toJson(game)));
        finish();
    }

    public void setPresenter(GamePresenter gamePresenter) {
        this.presenter = gamePresenter;
    }

    /**
     * Injection happens only when an injector is supplied; a null injector is skipped.
     */
    @Override
    protected void onSessionReady(MainActivityInjector mainActivityInjector) {
        if (mainActivityInjector != null) {
            mainActivityInjector.inject(this);
        }
    }

    /**
     * Result code 0 is Activity.RESULT_CANCELED, and no data intent is attached.
     */
    @Override
    public void cancel() {
        setResult(0);
        finish();
    }

    /**
     * Result code 1 is Activity.RESULT_FIRST_USER, which keeps it apart from OK (-1) and canceled
     * (0). The caller reads the id back with Companion.getGameId.
     */
    @Override
    public void returnGameId(String gameId) {
        Intrinsics.checkParameterIsNotNull(gameId, "gameId");
        setResult(1, new Intent().putExtra("game_id", gameId));
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_singlefragment);
        String gameJson = getIntent().getStringExtra("game");
        // Gson returns null for a null JSON string, so game is null when no game was supplied.
        Game2 game = (Game2) new Gson().fromJson(gameJson, new GameTypeToken().getType());
        List locations = (List) new Gson().fromJson(getIntent().getStringExtra("locations"), new LocationsTypeToken().getType());
        // A missing "locations" extra becomes an empty list, so the presenter never receives null.
        if (locations == null) {
            locations = CollectionsKt.emptyList();
        }
        List teams = (List) new Gson().fromJson(getIntent().getStringExtra("teams"), new TeamsTypeToken().getType());
        if (teams == null) {
            teams = CollectionsKt.emptyList();
        }
        String dateJson = getIntent().getStringExtra("initial_date");
        Date date = (Date) new Gson().fromJson(dateJson, new DateTypeToken().getType());
        // A missing "initial_date" extra defaults to the current time.
        if (date == null) {
            date = new Date();
        }
        // The presenter is built before the fragment is added, so it already exists when
        // getPresenter is called.
        setPresenter(new GamePresenter2(teams, locations, game, date, this));
        // On recreation the fragment manager restores the existing fragment, so a fresh add here
        // would duplicate it. commitNow applies the transaction before onCreate returns.
        if (bundle == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fragment, AddEditGameFragment.FACTORY.create());
            transaction.commitNow();
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Every value is stored as a JSON string. A null game or date produces a null extra, which
         * onCreate reads back as null and then as the current time for the date.
         */
        public final Intent newIntent(Context context, List<Team2> teams, List<String> locations, Game2 game, Date date) {
            Intrinsics.checkParameterIsNotNull(teams, "teams");
            Intrinsics.checkParameterIsNotNull(locations, "locations");
            Intent putExtra = new Intent(context, TournamentGameActivity.class).putExtra("teams", JsonUtilsKt.toJson(teams)).putExtra("game", game != null ? JsonUtilsKt.toJson(game) : null).putExtra("locations", JsonUtilsKt.toJson(locations)).putExtra("initial_date", date != null ? JsonUtilsKt.toJson(date) : null);
            Intrinsics.checkExpressionValueIsNotNull(putExtra, "Intent(context, Tourname\u2026E, initialDate?.toJson())");
            return putExtra;
        }

        public final String getGameId(Intent intent) {
            if (intent != null) {
                return intent.getStringExtra("game_id");
            }
            return null;
        }

        /**
         * A null intent or a missing "game" extra makes Gson return null.
         */
        public final Game2 getGame(Intent intent) {
            return (Game2) new Gson().fromJson(intent != null ? intent.getStringExtra("game") : null, new GameExtraTypeToken().getType());
        }

        /**
         * Fills defaults from mask bits: 4 means empty locations, 8 a null game, 16 a null date.
         * For example, mask 24 (8 | 16) drops game and date and keeps the given locations.
         */
        public static Intent newIntent(Companion companion, Context context, List teams, List locations, Game2 game, Date date, int mask, Object unused) {
            if ((mask & 4) != 0) {
                locations = CollectionsKt.emptyList();
            }
            if ((mask & 8) != 0) {
                game = null;
            }
            if ((mask & 16) != 0) {
                date = null;
            }
            return companion.newIntent(context, teams, locations, game, date);
        }
    }
}
