/*
 * Asks the scorer to choose a fielding position for one player and returns the choice as a result
 * extra. onCreate reads the player id and the F10 flag and lists the Position values, leaving out
 * designated and extra hitter, and F10 when it is excluded. Tapping a row finishes with RESULT_OK
 * and that Position; toolbar navigation finishes with RESULT_CANCELED. The prompt naming the
 * player is filled only after the component injects the player store.
 */
package com.gc.androidbats.scorekeeping.ui.substitution;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.gc.android.R;
import com.gc.androidbats.scorekeeping.base.ScorekeepingBaseActivity;
import com.gc.androidbats.scorekeeping.injection.ScorekeepingComponent;
import com.gc.androidbats.scorekeeping.model.PlayerReadStore;
import com.gc.androidbats.scorekeeping.ui.mainactivity.ScorekeepingActivity;
import com.gc.androidbats.scorekeeping.ui.model.UIPlayer;
import com.gc.androidbats.shared.ui.recyclerview.GenericAdapter;
import com.gc.androidbats.shared.ui.recyclerview.ItemViewHolder;
import com.gc.sabertooth.baseball.models.enums.Position;

import app.util.ListUtils;
import f.d.a.h.z0.snowplow.SnowplowEvent;

import java.util.Arrays;
import java.util.List;

public class FieldingPositionActivity extends ScorekeepingBaseActivity {
    public static final String TAG = FieldingPositionActivity.class.getSimpleName();

    public static final String EXTRA_INCLUDE_F10 = TAG + ".EXTRA_INCLUDE_F10";
    public static final String EXTRA_PLAYER_ID = TAG + ".EXTRA_PLAYER_ID";
    /**
     * The Position enum is stored through the Serializable putExtra overload.
     */
    public static final String RESULT_EXTRA_POSITION = TAG + ".RESULT_EXTRA_POSITION";

    class PositionAdapter extends GenericAdapter<Position> {

        @Override
        public void onBindViewHolder(final ItemViewHolder holder, int i) {
            // Each row's click listener captures its own position, so a tap returns the item at
            // that row.
            final Position p = getItem(i);
            holder.setText(p.getValue());

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    returnPosition(p);
                }
            });
        }
    }

    boolean includeF10;

    Toolbar toolbar;

    TextView prompt;

    RecyclerView recyclerView;

    PositionAdapter adapter;

    PlayerReadStore playerReadStore;

    String playerId;

    private void updatePrompt() {
        // playerReadStore is set only by injection, which is why this is called from
        // onSessionLaunched and not from onCreate.
        UIPlayer player = playerReadStore.getPlayer(playerId);
        prompt.setText(getString(R.string.fielding_position_prompt, player.firstDotLastCommaNumber()));
    }

    private void setupRecyclerView() {
        adapter = new PositionAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The filter keeps the declaration order of Position.values().
        List<Position> positions = ListUtils.filter(
                Arrays.asList(Position.values()),
                new ListUtils.Predicate<Position>() {
                    @Override
                    public boolean test(Position input) {
                        // For example, with includeF10 false the F10 row is dropped; with true it
                        // stays.
                        if (!includeF10 && input == Position.F10) {
                            return false;
                        }
                        // Designated and extra hitter are never offered, whatever the flag says.
                        if (input == Position.DESIGNATED_HITTER || input == Position.EXTRA_HITTER) {
                            return false;
                        }

                        return true;
                    }
                });
        adapter.setItems(positions);
    }

    private void configureToolbar() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        toolbar.setTitle(R.string.fielding_position);
        setupToolbar(toolbar, R.drawable.ic_arrow_back_white_24dp, R.color.white);
    }

    private void returnPosition(Position position) {
        setResult(RESULT_OK, new Intent().putExtra(RESULT_EXTRA_POSITION, position));
        finish();
    }

    @Override
    protected void onSessionLaunched(ScorekeepingComponent component, ScorekeepingActivity.LaunchReason reason) {
        // Without a component the prompt is never filled.
        if (component != null) {
            component.inject(this);
            updatePrompt();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fielding_position);
        ButterKnife.bind(this);

        configureToolbar();

        playerId = getIntent().getStringExtra(EXTRA_PLAYER_ID);
        // An absent extra means F10 is included.
        includeF10 = getIntent().getBooleanExtra(EXTRA_INCLUDE_F10, true);

        setupRecyclerView();

        showProgressIfNotReady();
    }

    @Override
    protected SnowplowEvent getAnalyticsComponent() {
        return null;
    }
}
