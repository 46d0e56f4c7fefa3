/*
 * Lets the scorer pick roster players to add to one team's lineup, then sends a FillLineup event
 * for each. Once the scorekeeping component arrives, it reads the latest state to list eligible
 * players. It also records the lineup length and whether the team has a current batter. Choices
 * are kept by player id in a map, so they survive list refreshes. Players created in the add/edit
 * screen come back through onActivityResult already selected. On confirm, events are sent at most
 * once and the activity finishes.
 */
package com.gc.androidbats.scorekeeping.ui.substitution;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.gc.android.R;
import com.gc.androidbats.scorekeeping.base.ScorekeepingBaseActivity;
import com.gc.androidbats.scorekeeping.injection.ScorekeepingComponent;
import com.gc.androidbats.scorekeeping.model.RosterUtils;
import com.gc.androidbats.scorekeeping.model.ScorekeepingUpdateAccessor;
import com.gc.androidbats.scorekeeping.presenter.ScorekeepingView;
import com.gc.androidbats.scorekeeping.ui.mainactivity.ScorekeepingActivity;
import com.gc.androidbats.scorekeeping.ui.model.PlayerAndPosition;
import com.gc.androidbats.scorekeeping.ui.model.UIPlayer;
import com.gc.androidbats.shared.ui.addeditplayer.BaseAddEditPlayerActivity;
import com.gc.androidbats.shared.ui.lineup.AddToLineupView;
import com.gc.sabertooth.baseball.models.event.BaseballEvent;
import com.gc.sabertooth.baseball.models.state.ScorekeepingState;

import app.util.DefaultValues;
import f.d.a.h.z0.snowplow.SnowplowEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.parceler.Parcels;

public class AddToLineupActivity extends ScorekeepingBaseActivity implements AddToLineupView.UserActionHandler {

    // Constants =================================================================================================

    private static final int SK_ADD_EDIT_PLAYER = 1;
    /**
     * Result codes accepted from the add/edit player screen; RESULT_OK_ADD_ANOTHER also reopens
     * that screen.
     */
    private static final int RESULT_OK_EDIT = 10;
    private static final int RESULT_OK_ADD_ANOTHER = 11;

    // UI ========================================================================================================

    AddToLineupView addToLineupView;

    // State =====================================================================================================
    private String teamId;
    /**
     * needsGotoIndex and lineupLength are recomputed from the latest state on every refresh.
     */
    private boolean needsGotoIndex;
    private int lineupLength;
    /**
     * Guards against sending the lineup events twice if confirm fires again before the activity is
     * gone.
     */
    private boolean handled;

    ScorekeepingUpdateAccessor updateAccessor;

    ScorekeepingView eventSender;

    /**
     * Maps player id to chosen flag; an id with no entry counts as unselected.
     */
    private Map<String, Boolean> selections;

    // Lifecycle =================================================================================================

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_to_lineup);
        teamId = getIntent().getStringExtra("EXTRA_TEAM_ID");

        ButterKnife.bind(this);
        handled = false;

        selections = new HashMap<>();
        addToLineupView.setUserActionHandler(this);

        // The player list is filled later, in onSessionLaunched, once the component is available.
        showProgressIfNotReady();
    }

    @Override
    protected SnowplowEvent getAnalyticsComponent() {
        return null;
    }

    // User Input ================================================================================================

    @Override
    public void onPlayerSelected(PlayerAndPosition player, boolean selected) {
        // A later toggle for the same player overwrites the earlier choice.
        selections.put(player.player.id, selected);
    }

    @Override
    public void onPlayersConfirmed(List<PlayerAndPosition> playersAndPositions) {

        if (!handled) {
            // If we've had an event already, we don't create a new event, we just close out.
            handled = true;
            List<BaseballEvent> events = new ArrayList<>();
            // One FillLineup event per confirmed player, in the order the view passed them.
            for (PlayerAndPosition player : playersAndPositions) {
                events.add(new BaseballEvent.FillLineup(teamId, player.player.id));
            }
            // only move to the new lineup spot when there is no current batter
            if (needsGotoIndex) {
                // Uses the lineup length read at the last refresh as the target index; for
                // example, a 9-player lineup yields index 9.
                events.add(new BaseballEvent.GotoLineupIndex(teamId, lineupLength));
            }

            eventSender.addEvents(events);
        }

        // Finishes even when events were already sent, so a repeat confirm just closes the screen.
        finish();
    }

    @Override
    protected void onSessionLaunched(ScorekeepingComponent component, ScorekeepingActivity.LaunchReason reason) {
        // Without a component nothing is injected, and the list stays empty.
        if (component != null) {
            component.inject(this);
            refreshLineup();
        }
    }

    @Override
    public void onNavigateBack() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the add/edit player request is handled; other request codes are ignored.
        switch (requestCode) {
            case SK_ADD_EDIT_PLAYER:
                if (resultCode == RESULT_OK_EDIT || resultCode == RESULT_OK_ADD_ANOTHER) {
                    // add another player as well
                    if (resultCode == RESULT_OK_ADD_ANOTHER) {
                        // The add screen is reopened before this player is recorded, so the
                        // returned player is still marked as selected.
                        onAddPlayerClicked();
                    }

                    UIPlayer addedPlayer = Parcels.unwrap(data.getParcelableExtra(BaseAddEditPlayerActivity.RESULT_EXTRA_PLAYER));
                    // Preselects the returned player so it appears checked in the refreshed list.
                    selections.put(addedPlayer.id, true);
                }

                // Refreshes for every result, including a cancel, so the roster and lineup state
                // are re-read.
                refreshLineup();

                break;
        }
    }

    private void refreshLineup() {
        // Requires updateAccessor to be injected, so it may run only after onSessionLaunched.
        ScorekeepingState state = updateAccessor.lastUpdate().getState();
        updateLineupState(state);
        addToLineupView.setPlayers(eligiblePlayers(state));
    }

    private List<PlayerAndPosition> eligiblePlayers(ScorekeepingState state) {

        List<PlayerAndPosition> players =
                RosterUtils.getPlayersEligibleForLineupEntry(teamId,
                        updateAccessor.lastUpdate().getPlayerReadStore().getRoster(teamId), state);

        for (PlayerAndPosition player : players) {
            // A player with no recorded choice defaults to unselected.
            player.selected = DefaultValues.orDefault(selections.get(player.player.id), false);
        }

        return players;
    }

    private void updateLineupState(ScorekeepingState state) {
        // A team with no current batter index needs the GotoLineupIndex event on confirm.
        needsGotoIndex = state.currentBatterIndex(teamId) == null;
        lineupLength = state.lineupLength(teamId);
    }

    @Override
    public void onAddPlayerClicked() {
        final Intent intent = new Intent(AddToLineupActivity.this, SKAddEditPlayerActivity.class)
                .setAction(BaseAddEditPlayerActivity.ACTION_FULL_ENTRY)
                .putExtra(BaseAddEditPlayerActivity.EXTRA_TEAM_ID, teamId);
        // The result comes back in onActivityResult under SK_ADD_EDIT_PLAYER.
        startActivityForResult(intent, SK_ADD_EDIT_PLAYER);
    }
}
