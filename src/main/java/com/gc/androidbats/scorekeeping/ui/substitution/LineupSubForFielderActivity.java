package com.gc.androidbats.scorekeeping.ui.substitution;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gc.android.R;
import com.gc.androidbats.scorekeeping.base.ScorekeepingBaseActivity;
import com.gc.androidbats.scorekeeping.injection.ScorekeepingComponent;
import com.gc.androidbats.scorekeeping.model.PlayerReadStore;
import com.gc.androidbats.scorekeeping.ui.mainactivity.ScorekeepingActivity;
import com.gc.androidbats.scorekeeping.ui.model.UIPlayer;
import com.gc.androidbats.shared.ui.lineup.LineupPlayerAdapter;

import f.d.a.h.z0.snowplow.SnowplowEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the roster player who replaces a fielder. The chosen id comes back in
 * RESULT_EXTRA_PLAYER_ID together with the replaced fielder's id.
 */
public class LineupSubForFielderActivity extends ScorekeepingBaseActivity {
    public static final String TAG = LineupSubForFielderActivity.class.getSimpleName();

    public static final String EXTRA_TEAM_ID = TAG + ".EXTRA_TEAM_ID";
    public static final String EXTRA_PLAYER_ID = TAG + ".EXTRA_PLAYER_ID";
    public static final String RESULT_EXTRA_PLAYER_ID = TAG + ".RESULT_EXTRA_PLAYER_ID";
    public static final String RESULT_EXTRA_OLD_PLAYER_ID = TAG + ".RESULT_EXTRA_OLD_PLAYER_ID";

    PlayerReadStore playerReadStore;

    private TextView prompt;
    private TextView emptyState;
    private LineupPlayerAdapter adapter;
    private String teamId;
    private String playerId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lineup_sub);
        teamId = getIntent().getStringExtra(EXTRA_TEAM_ID);
        playerId = getIntent().getStringExtra(EXTRA_PLAYER_ID);

        Toolbar toolbar = findViewById(R.id.toolbar_lineup_sub);
        prompt = findViewById(R.id.prompt_lineup_sub);
        emptyState = findViewById(R.id.tv_empty_lineup_sub);
        RecyclerView roster = findViewById(R.id.rv_lineup_sub);

        toolbar.setTitle(R.string.sub_out_of_lineup);
        setupToolbar(toolbar, R.drawable.ic_arrow_back_white_24dp, R.color.white);
        toolbar.setNavigationOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });

        adapter = new LineupPlayerAdapter(this);
        adapter.setOnItemClickListener((playerAndPosition, i) -> {
            setResult(RESULT_OK, new Intent()
                    .putExtra(RESULT_EXTRA_PLAYER_ID, playerAndPosition.player.id)
                    .putExtra(RESULT_EXTRA_OLD_PLAYER_ID, playerId));
            finish();
        });
        roster.setLayoutManager(new LinearLayoutManager(this));
        roster.setAdapter(adapter);

        showProgressIfNotReady();
    }

    @Override
    protected void onSessionLaunched(ScorekeepingComponent component, ScorekeepingActivity.LaunchReason reason) {
        if (component != null) {
            component.inject(this);
            showRoster();
        }
    }

    private void showRoster() {
        UIPlayer fielder = playerId != null ? playerReadStore.getPlayer(playerId) : null;
        if (fielder != null) {
            prompt.setText(getString(R.string.whos_replacing, fielder.firstDotLastCommaNumber()));
        }
        List<UIPlayer> players = new ArrayList<>();
        for (UIPlayer player : playerReadStore.getRoster(teamId)) {
            if (!player.id.equals(playerId)) {
                players.add(player);
            }
        }
        adapter.setPlayers(players);
        emptyState.setVisibility(players.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected SnowplowEvent getAnalyticsComponent() {
        return null;
    }
}
