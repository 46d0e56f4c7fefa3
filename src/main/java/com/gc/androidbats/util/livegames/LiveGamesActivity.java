/*
 * Screen that lists live games and opens one as a game stream. onCreate inflates the layout, binds
 * the views, injects the TeamRepository, sets up the toolbar and list, then subscribes to the
 * repository's live games. Each emitted list replaces the adapter's items on the main thread, and
 * errors are logged through ThrowableLogFunction. Tapping a row starts the stream screen for that
 * game and closes this one.
 */
package com.gc.androidbats.util.livegames;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.gc.android.R;
import com.gc.androidbats.application.GameChangerApp;
import com.gc.androidbats.core.models.enums.Sport;
import com.gc.androidbats.core.ui.BaseActivity;
import com.gc.androidbats.gamestream.GameStreamActivity;
import com.gc.androidbats.repository.models.basic.LiveGame;
import com.gc.androidbats.shared.ui.recyclerview.BaseListAdapter;
import com.gc.androidbats.shared.ui.recyclerview.GenericAdapter;
import com.gc.androidbats.shared.ui.recyclerview.ItemViewHolder;

import app.di3.AppComponent;
import app.game.sync.TeamRepository;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class LiveGamesActivity extends BaseActivity {

    /**
     * LiveGamesActivityMembersInjector fills repository, and LiveGamesActivity_ViewBinding fills
     * toolbar and recyclerView. A read through the methods below before then throws an
     * uninitialized-property exception rather than a bare NullPointerException.
     */
    public TeamRepository repository;
    public Toolbar toolbar;
    public RecyclerView recyclerView;

    /**
     * A row reads "<away> at <home>", with the game id as detail text and the sport's display name
     * as accessory text. The display name is resolved with the RecyclerView's context, obtained
     * through cancelTimeout().
     */
    private final GenericAdapter<LiveGame> adapter = new GenericAdapter<LiveGame>(){
        @Override public void onBindViewHolder(ItemViewHolder holder, int position) {
            Intrinsics.checkParameterIsNotNull(holder, "holder");
            super.onBindViewHolder(holder, position);
            LiveGame game = getItem(position);
            holder.setText(game.getAwayName() + " at " + game.getHomeName());
            holder.setDetailText(game.getGameId());
            holder.setAccessoryText(Sport.displayValue(game.getSport(), LiveGamesActivity.this.cancelTimeout().getContext()));
        }
    };

    private final void subscribeToGames() {
        TeamRepository teamRepository = repository;
        if (teamRepository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("repository");
            throw null;
        }
        // Observes on the AndroidSchedulers.mainThread() scheduler before the adapter is touched.
        rx.Observable gameListObservable = teamRepository.getLiveGames().observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
        // Each emitted list replaces the adapter's whole item set; registerNetworkReceiver()
        // returns that adapter.
        rx.functions.Action1 itemsAction = new rx.functions.Action1<List<LiveGame>>() {
            @Override
            public final void call(List<LiveGame> list) {
                LiveGamesActivity.this.registerNetworkReceiver().setItems(list);
            }
        };
        // INSTANCE is a non-null static, so the error handler is always the adapter, which logs
        // the Throwable and drops the Unit result.
        ThrowableLogFunction errorFunction = ThrowableLogFunction.INSTANCE;
        Object errorAction = errorFunction;
        if (errorFunction != null) {
            errorAction = new FunctionActionAdapter(errorFunction);
        }

        // With an error handler supplied, a failing repository stream is logged instead of raising
        // OnErrorNotImplementedException.
        gameListObservable.subscribe(itemsAction, (rx.functions.Action1) errorAction);
    }

    /**
     * The LinearLayoutManager uses its default vertical orientation, and row clicks go to
     * startGameStream with the clicked game.
     */
    private final void setupRecyclerView() {
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            throw null;
        } else {
            recyclerView.setAdapter(this.adapter);
            recyclerView = this.recyclerView;
            if (recyclerView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                throw null;
            } else {
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
                this.adapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener<LiveGame>() {
                    @Override
                    public final void onItemClick(LiveGame game, int position) {
                        LiveGamesActivity activity = LiveGamesActivity.this;
                        Intrinsics.checkExpressionValueIsNotNull(game, "game");
                        LiveGamesActivity.startGameStream(activity, game);
                    }
                });
            }
        }
    }

    /**
     * Sets the live games title on the toolbar and installs the toolbar as the activity's action
     * bar.
     */
    private final void setupToolbar() {
        Toolbar toolbar = this.toolbar;
        if (toolbar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
            throw null;
        } else {
            toolbar.setTitle(R.string.live_games);
            toolbar = this.toolbar;
            if (toolbar == null) {
                Intrinsics.throwUninitializedPropertyAccessException("toolbar");
                throw null;
            } else {
                this.setSupportActionBar(toolbar);
            }
        }
    }

    /**
     * Opens the stream screen through a deep-link intent that carries only the game id. finish()
     * then closes this list, so Back from the stream does not return here.
     */
    private void startGameStream(LiveGame liveGame) {
        startActivity(GameStreamActivity.createDeepLinkIntent(this,
                liveGame.getGameId(), null));
        finish();
    }

    /**
     * Static entry point that the click listener uses to reach the private instance method.
     */
    public static final void startGameStream(LiveGamesActivity activity, LiveGame game) {
        activity.startGameStream(game);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_live_games);
        ButterKnife.bind(this);
        // If the session component is null, injection is skipped, repository stays null, and
        // subscribeToGames below throws.
        GameChangerApp application = GameChangerApp.getInstance(this);
        Intrinsics.checkExpressionValueIsNotNull(application, "GameChangerApp.get(this)");
        AppComponent component = application.getSessionComponent();
        if (component != null) {
            component.inject(this);
        }
        // The order matters: views must be bound before setup, and the adapter must be attached
        // before any items arrive.
        this.setupToolbar();
        this.setupRecyclerView();
        this.subscribeToGames();
    }

    public final GenericAdapter<LiveGame> registerNetworkReceiver() {
        return this.adapter;
    }

    /**
     * Returns the bound RecyclerView and throws if binding has not run yet.
     */
    public final RecyclerView cancelTimeout() {
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            throw null;
        }

        return recyclerView;
    }
}
