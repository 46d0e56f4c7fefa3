/*
 * Lists the score streams recorded for one game and hands the one the user taps back to the
 * activity that started it. createIntent puts the game and team ids in the extras. onCreate reads
 * them, injects the repository, binds views and sets up the toolbar. It then calls cancelTimeout,
 * which prepares the list and calls registerNetworkReceiver to load the game's accounts. A tapped
 * item goes through returnResult, and the caller decodes the reply with parseExtras.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.schedule.streamselector;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.gc.android.R;
import com.gc.androidbats.application.GameChangerApp;
import com.gc.androidbats.core.ui.BaseActivity;
import com.gc.androidbats.repository.models.basic.Game;
import com.gc.androidbats.shared.ui.recyclerview.DividerDecoration;

import app.game.sync.StreamSyncer;
import app.game.sync.TeamRepository;
import f.d.a.h.z0.snowplow.SnowplowEvent;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

/**
 * For picking up a score stream of a game
 */
public class StreamSelectorActivity extends BaseActivity {
    public static final String TAG = StreamSelectorActivity.class.getSimpleName();
    public static final String EXTRA_GAME_ID = TAG + ".EXTRA_GAME_ID";
    public static final String EXTRA_TEAM_ID = TAG + ".EXTRA_TEAM_ID";
    public static final String EXTRA_RETURNED_STREAM_ID = TAG + ".EXTRA_RETURNED_STREAM_ID";
    /**
     * Result code passed to setResult when a stream is chosen, so the caller sees this code rather
     * than RESULT_OK.
     */
    private static final int RESULT_TIMEOUT = 10;

    private String gameId;
    private String teamId;

    Toolbar toolbar;
    RecyclerView recyclerView;

    public TeamRepository repository;
    private StreamsAdapter adapter;

    @Override
    protected SnowplowEvent getAnalyticsComponent() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_stream);

        // getExtras() is null for an intent without extras, so this activity has to be started
        // from createIntent or another intent carrying both ids.
        gameId = getIntent().getExtras().getString(EXTRA_GAME_ID);
        teamId = getIntent().getExtras().getString(EXTRA_TEAM_ID);

        // Injection and view binding must come before setupToolbar and cancelTimeout, which use
        // toolbar, recyclerView and repository.
        GameChangerApp.getInstance(this).getSessionComponent().inject(this);
        ButterKnife.bind(this);

        setupToolbar();
        cancelTimeout();
    }

    private void cancelTimeout() {
        // Setup recycler view
        adapter = new StreamsAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        Drawable divider = getDrawable(R.drawable.divider_recycler);
        RecyclerView.ItemDecoration decoration = new DividerDecoration(divider, true);
        recyclerView.addItemDecoration(decoration);

        // A tap returns that item's stream id and closes the screen; the second argument is
        // ignored.
        adapter.setOnItemClickListener((i, p) -> {
            returnResult(i.streamId);
        });

        registerNetworkReceiver();
    }

    private void setupToolbar() {
        toolbar.setTitle(R.string.resume_scoring);
        toolbar.setNavigationIcon(R.drawable.ic_close_white_24dp);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public static Intent createIntent(Context context, String gameId, String teamId) {
        Intent intent = new Intent(context, StreamSelectorActivity.class);
        intent.putExtra(EXTRA_GAME_ID, gameId);
        intent.putExtra(EXTRA_TEAM_ID, teamId);
        return intent;
    }

    /**
     * A null intent yields extras with all three ids null, so isComplete reports false.
     */
    public static StreamSelectorExtras parseExtras(Intent result) {
        if (result == null) {
            return new StreamSelectorExtras(null, null, null);
        }

        String gameId = result.getStringExtra(EXTRA_GAME_ID);
        String teamId = result.getStringExtra(EXTRA_TEAM_ID);
        String streamId = result.getStringExtra(EXTRA_RETURNED_STREAM_ID);
        // The constructor's order is team, game, stream, which these arguments follow.
        return new StreamSelectorExtras(teamId, gameId, streamId);
    }

    public static class StreamSelectorExtras {
        public final String gameId;
        public final String teamId;
        public final String returnedStreamId;

        StreamSelectorExtras(String teamId, String gameId, String streamId) {
            this.gameId = gameId;
            this.teamId = teamId;
            this.returnedStreamId = streamId;
        }

        /**
         * True only when all three ids are non-null.
         */
        public boolean isComplete() {
            return teamId != null && gameId != null && returnedStreamId != null;
        }
    }

    /**
     * Keeps the input order; when an account has no scorer, the first name, last name and email
     * all become "Unknown".
     */
    private List<StreamsAdapter.StreamItem> buildStreamItems(List<Game.Account> accounts) {
        List<StreamsAdapter.StreamItem> items = new ArrayList<>();

        for (Game.Account a : accounts) {
            StreamsAdapter.StreamItem si = new StreamsAdapter.StreamItem(a.streamId,
                    a.homeScore,
                    a.awayScore,
                    a.scorer == null ? "Unknown" : a.scorer.getFirstName(),
                    a.scorer == null ? "Unknown" : a.scorer.getLastName(),
                    a.scorer == null ? "Unknown" : a.scorer.getEmail(),
                    a.inning,
                    a.getHalf());
            items.add(si);
        }

        return items;
    }

    /**
     * Return the given streamId in the activity result
     *
     * @param streamId The stream that was selected
     */
    private void returnResult(String streamId) {
        // The game and team ids are echoed back with the stream id, so the result carries
        // everything parseExtras reads.
        Intent data = new Intent();
        data.putExtra(EXTRA_GAME_ID, gameId);
        data.putExtra(EXTRA_TEAM_ID, teamId);
        data.putExtra(EXTRA_RETURNED_STREAM_ID, streamId);
        setResult(RESULT_TIMEOUT, data);
        finish();
    }

    private void registerNetworkReceiver() {
        // Loads the game's accounts, converts them with StreamSyncer.sabertoothAccounts, and
        // delivers them on the main thread because onNext updates the adapter and onError shows a
        // toast.
        repository.getGameAccounts(gameId)
                .map(StreamSyncer::sabertoothAccounts)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<Game.Account>>() {
                    @Override public void onCompleted() {}

                    // Any failure shows a generic message, logs the error and closes the activity
                    // without setting a result.
                    @Override public void onError(Throwable e) {
                        Toast.makeText(StreamSelectorActivity.this.getApplicationContext(),
                                R.string.something_went_wrong,
                                Toast.LENGTH_SHORT).show();
                        Timber.e(e);
                        finish();
                    }

                    @Override public void onNext(List<Game.Account> accounts) {
                        // Each emission replaces the whole list with the accounts in
                        // StreamSyncer.sortAccounts order.
                        adapter.setItems(buildStreamItems(StreamSyncer.sortAccounts(accounts)));
                    }
                });
    }
}
