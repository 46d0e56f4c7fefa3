package com.gc.androidbats.scorekeeping.ui.substitution;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gc.android.R;
import com.gc.androidbats.scorekeeping.base.ScorekeepingBaseActivity;
import com.gc.androidbats.scorekeeping.injection.ScorekeepingComponent;
import com.gc.androidbats.scorekeeping.model.PlayerReadStore;
import com.gc.androidbats.scorekeeping.model.ScorekeepingUpdate;
import com.gc.androidbats.scorekeeping.model.ScorekeepingUpdateAccessor;
import com.gc.androidbats.scorekeeping.presenter.ScorekeepingView;
import com.gc.androidbats.scorekeeping.ui.mainactivity.ScorekeepingActivity;
import com.gc.androidbats.scorekeeping.ui.model.PlayerAndPosition;
import com.gc.androidbats.scorekeeping.ui.model.UIPlayer;
import com.gc.androidbats.shared.ui.lineup.LineupPlayerAdapter;
import com.gc.sabertooth.baseball.models.event.BaseballEvent;
import com.gc.sabertooth.baseball.models.state.ScorekeepingState;

import f.d.a.h.z0.snowplow.SnowplowEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the scorer skip over batters: lists the batting team's order and moves the current batter
 * to the tapped spot.
 */
public class SkipBatterActivity extends ScorekeepingBaseActivity {

    ScorekeepingUpdateAccessor updateAccessor;

    ScorekeepingView repository;

    private TextView prompt;
    private LineupPlayerAdapter adapter;
    private final List<Integer> slots = new ArrayList<>();
    private String teamId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skip_batter);
        Toolbar toolbar = findViewById(R.id.toolbar_skip_batter);
        prompt = findViewById(R.id.tv_skip_batter_prompt);
        RecyclerView recyclerView = findViewById(R.id.rv_skip_batter);

        toolbar.setTitle(R.string.skip_batter_title);
        setupToolbar(toolbar, R.drawable.ic_arrow_back_white_24dp, R.color.white);
        toolbar.setNavigationOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });

        adapter = new LineupPlayerAdapter(this);
        adapter.setOnItemClickListener((playerAndPosition, i) -> gotoSlot(slots.get(i)));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        showProgressIfNotReady();
    }

    @Override
    protected void onSessionLaunched(ScorekeepingComponent component, ScorekeepingActivity.LaunchReason reason) {
        if (component != null) {
            component.inject(this);
            showLineup(updateAccessor.lastUpdate());
        }
    }

    /**
     * Every batting spot except the current one is offered, starting after the current batter.
     */
    private void showLineup(ScorekeepingUpdate update) {
        if (update == null) {
            prompt.setText(R.string.skip_batter_none);
            return;
        }
        ScorekeepingState state = update.getState();
        PlayerReadStore players = update.getPlayerReadStore();
        teamId = state.battingTeamId();
        Integer length = state.lineupLength(teamId);
        Integer current = state.currentBatterIndex(teamId);
        if (length == null || length == 0) {
            prompt.setText(R.string.skip_batter_none);
            return;
        }
        int start = current != null ? current : 0;
        prompt.setText(getString(R.string.skip_batter_prompt, start + 1));
        List<PlayerAndPosition> items = new ArrayList<>();
        slots.clear();
        for (int offset = 1; offset < length; offset++) {
            int slot = (start + offset) % length;
            String playerId = state.batterAtIndex(teamId, slot);
            UIPlayer player = playerId != null ? players.getPlayer(playerId) : null;
            if (player != null) {
                slots.add(slot);
                items.add(new PlayerAndPosition(player, state.positionOfPlayer(teamId, playerId)));
            }
        }
        adapter.setItems(items);
    }

    private void gotoSlot(int slot) {
        repository.addEvent(new BaseballEvent.GotoLineupIndex(teamId, slot));
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected SnowplowEvent getAnalyticsComponent() {
        return null;
    }
}
