package com.gc.androidbats.scorekeeping.ui.substitution;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.gc.android.R;
import com.gc.androidbats.scorekeeping.base.ScorekeepingBaseActivity;
import com.gc.androidbats.scorekeeping.injection.ScorekeepingComponent;
import com.gc.androidbats.scorekeeping.ui.mainactivity.ScorekeepingActivity;
import com.gc.androidbats.scorekeeping.ui.model.PlayerAndPosition;
import com.gc.androidbats.scorekeeping.ui.model.UIPlayer;
import com.gc.androidbats.shared.ui.addeditplayer.BaseAddEditPlayerActivity;
import com.gc.androidbats.shared.ui.lineup.LineupPlayerAdapter;
import com.gc.sabertooth.baseball.models.enums.Base;
import com.gc.sabertooth.baseball.models.enums.Position;

import f.d.a.h.z0.snowplow.SnowplowEvent;

import java.util.List;

/**
 * Substitution screen. The intent action picks the kind of change (batter, fielder, runner, DP/FLEX,
 * DH); the presenter fills the option groups and the tapped player is the one who comes in. The
 * screen closes once the presenter has sent its events.
 */
public class SubstitutionActivity extends ScorekeepingBaseActivity implements SubstitutionView {
    private static final int REQUEST_POSITION = 1;
    private static final int REQUEST_CREATE_PLAYER = 2;

    SubstitutionPresenterImpl presenter;

    Toolbar toolbar;
    TextView prompt;
    ViewGroup leaveEmptyGroup;
    TextView partiallyAssignedPlayersTitle;
    ViewGroup partiallyAssignedPlayersGroup;
    RecyclerView partiallyAssignedPlayersRecyclerView;
    ViewGroup nonHittingFieldersGroup;
    RecyclerView nonHittingFieldersRecyclerView;
    ViewGroup fieldersGroup;
    RecyclerView fieldersRecyclerView;
    ViewGroup benchGroup;
    RecyclerView benchRecyclerView;

    private LineupPlayerAdapter partiallyAssignedAdapter;
    private LineupPlayerAdapter nonHittingFieldersAdapter;
    private LineupPlayerAdapter fieldersAdapter;
    private LineupPlayerAdapter benchAdapter;

    private String teamId;
    private boolean started;
    // The fielder being replaced; the option lists leave him out.
    private UIPlayer replaced;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_substitution);
        ButterKnife.bind(this);
        teamId = getIntent().getStringExtra("EXTRA_TEAM_ID");

        toolbar.setTitle(R.string.substitution_title);
        setupToolbar(toolbar, R.drawable.ic_arrow_back_white_24dp, R.color.white);
        toolbar.setNavigationOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });

        partiallyAssignedAdapter = setupList(partiallyAssignedPlayersRecyclerView);
        nonHittingFieldersAdapter = setupList(nonHittingFieldersRecyclerView);
        fieldersAdapter = setupList(fieldersRecyclerView);
        benchAdapter = setupList(benchRecyclerView);
        leaveEmptyGroup.setOnClickListener(v -> presenter.selectPlayer(null));
        hideGroups();

        showProgressIfNotReady();
    }

    private LineupPlayerAdapter setupList(RecyclerView recyclerView) {
        LineupPlayerAdapter adapter = new LineupPlayerAdapter(this);
        adapter.setOnItemClickListener((playerAndPosition, i) -> {
            if (presenter != null) {
                presenter.selectPlayer(playerAndPosition.player);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        return adapter;
    }

    private void hideGroups() {
        leaveEmptyGroup.setVisibility(View.GONE);
        partiallyAssignedPlayersGroup.setVisibility(View.GONE);
        nonHittingFieldersGroup.setVisibility(View.GONE);
        fieldersGroup.setVisibility(View.GONE);
        benchGroup.setVisibility(View.GONE);
    }

    @Override
    protected void onSessionLaunched(ScorekeepingComponent component, ScorekeepingActivity.LaunchReason reason) {
        if (component == null || started) {
            return;
        }
        started = true;
        component.inject(this);
        presenter.attachView(this);
        startAction(getIntent());
    }

    /**
     * Maps the intent built by SubstitutionFragment / LineupFragment onto the presenter call.
     */
    private void startAction(Intent intent) {
        String action = intent.getAction() != null ? intent.getAction() : "";
        String playerId = intent.getStringExtra("EXTRA_PLAYER_ID");
        switch (action) {
            case "ACTION_PLACE_RUNNER":
                presenter.selectRunnerBase(teamId, (Base) intent.getSerializableExtra("EXTRA_BASE"));
                break;
            case "ACTION_SUB_FIELDER":
                presenter.selectFielder(teamId, (Position) intent.getSerializableExtra("EXTRA_POSITION"));
                break;
            case "ACTION_SUB_BATTER":
                presenter.selectBatter(teamId, intent.getIntExtra("EXTRA_BATTER_INDEX", 0));
                break;
            case "ACTION_COURTESY_RUNNER":
                presenter.selectCourtesyRunner(teamId, playerId);
                break;
            case "ACTION_PINCH_RUNNER":
                presenter.selectPinchRunner(teamId, playerId);
                break;
            case "ACTION_ASSIGN_DP":
                showPrompt(getString(R.string.substitution_prompt_dp_flex));
                presenter.assignDp(teamId);
                break;
            case "ACTION_ASSIGN_FLEX":
                showPrompt(getString(R.string.substitution_prompt_dp_flex));
                presenter.assignFlex(teamId);
                break;
            case "ACTION_ASSIGN_DHEE":
                presenter.assignDhee(teamId, playerId);
                break;
            case "ACTION_ASSIGN_DH":
                presenter.assignDh(teamId, playerId);
                break;
            default:
                presenter.substituteAll(teamId, playerId);
                break;
        }
    }

    public void onCreatePlayerButtonClicked() {
        startActivityForResult(new Intent(this, SKAddEditPlayerActivity.class)
                .setAction(BaseAddEditPlayerActivity.ACTION_FULL_ENTRY)
                .putExtra(BaseAddEditPlayerActivity.EXTRA_TEAM_ID, teamId), REQUEST_CREATE_PLAYER);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_POSITION) {
            if (resultCode == RESULT_OK && data != null) {
                presenter.selectPosition((Position) data.getSerializableExtra(FieldingPositionActivity.RESULT_EXTRA_POSITION));
            } else {
                presenter.unlockSelectionOnCancel();
            }
        } else if (requestCode == REQUEST_CREATE_PLAYER && resultCode != RESULT_CANCELED) {
            // The roster changed; the options are built again from the new roster.
            hideGroups();
            startAction(getIntent());
        }
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    protected SnowplowEvent getAnalyticsComponent() {
        return null;
    }

    // SubstitutionView ==========================================================================

    private void showPrompt(String text) {
        prompt.setText(text);
    }

    private String nameOf(UIPlayer player) {
        return player != null ? player.firstDotLastCommaNumber() : "";
    }

    private List<PlayerAndPosition> playersOnly(List<UIPlayer> players) {
        return app.util.ListUtils.map(players, player -> new PlayerAndPosition(player, null));
    }

    @Override
    public void showIneligiblePlayer(UIPlayer selected) {
        showPrompt(getString(R.string.whos_replacing, nameOf(selected)));
    }

    @Override
    public void showPartiallyAssignedPlayers(List<UIPlayer> players) {
        partiallyAssignedAdapter.setItems(playersOnly(players));
        partiallyAssignedPlayersGroup.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPartiallyAssignedPlayer(UIPlayer fielder) {
        showPrompt(getString(R.string.assign_dh_prompt, nameOf(fielder)));
    }

    @Override
    public void showNoSubstitution() {
        leaveEmptyGroup.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNonHittingFielders(List<PlayerAndPosition> fielders) {
        nonHittingFieldersAdapter.setItems(fielders);
        nonHittingFieldersGroup.setVisibility(View.VISIBLE);
    }

    @Override
    public void showFielders(List<PlayerAndPosition> fielders) {
        fieldersAdapter.setItems(fielders);
        fieldersGroup.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPlayerAtPosition(UIPlayer player, Position position) {
        replaced = player;
        showPrompt(player != null
                ? getString(R.string.whos_replacing, nameOf(player))
                : getString(R.string.substitution_prompt_position, position.getValue()));
    }

    @Override
    public void showBench(List<UIPlayer> players) {
        benchAdapter.setPlayers(players);
        benchGroup.setVisibility(View.VISIBLE);
    }

    /**
     * Sent after the presenter has submitted its events: the substitution is done.
     */
    @Override
    public void showEmptyLineup() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showLineupPositions(List<PlayerAndPosition> positions) {
        fieldersAdapter.setItems(positions);
        fieldersGroup.setVisibility(View.VISIBLE);
    }

    @Override
    public void showBattingOrderAt(UIPlayer player, int battingOrder) {
        showPrompt(player != null
                ? getString(R.string.whos_replacing, nameOf(player))
                : getString(R.string.substitution_prompt_batting_order, battingOrder));
    }

    /**
     * Enabled: the chosen player is not fielding yet and needs a position first. Disabled: the
     * player cannot take the role.
     */
    @Override
    public void setPlayerEnabled(String playerId, boolean enabled) {
        if (enabled) {
            startActivityForResult(new Intent(this, FieldingPositionActivity.class)
                    .putExtra(FieldingPositionActivity.EXTRA_PLAYER_ID, playerId), REQUEST_POSITION);
        } else {
            UIPlayer player = presenter != null ? findPlayer(playerId) : null;
            Toast.makeText(this, getString(R.string.substitution_player_not_eligible,
                    player != null ? nameOf(player) : ""), Toast.LENGTH_SHORT).show();
            presenter.unlockSelection();
        }
    }

    private UIPlayer findPlayer(String playerId) {
        for (LineupPlayerAdapter adapter : new LineupPlayerAdapter[] {partiallyAssignedAdapter,
                nonHittingFieldersAdapter, fieldersAdapter, benchAdapter}) {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                UIPlayer player = adapter.getItem(i).player;
                if (player != null && player.id.equals(playerId)) {
                    return player;
                }
            }
        }
        return replaced != null && replaced.id.equals(playerId) ? replaced : null;
    }

    @Override
    public void highlightBase(Base base) {
        showPrompt(getString(R.string.substitution_prompt_base, base.name()));
    }

    @Override
    public void showPlayerDetails(UIPlayer player) {
        showPrompt(getString(R.string.whos_replacing, nameOf(player)));
    }

    @Override
    public void showSelectedPlayer(UIPlayer player) {
        showPrompt(getString(R.string.substitution_prompt_courtesy, nameOf(player)));
    }

    @Override
    public void showEditPlayer(UIPlayer player) {
        showPrompt(getString(R.string.assign_dh_prompt, nameOf(player)));
    }

    /**
     * A bench player replaces a fielder who bats: ask whether the new player also takes the
     * batting spot (sub only) or only fields (the spot is cleared).
     */
    @Override
    public void showRunnerAdvance(String playerID, String runnerID, int base) {
        UIPlayer in = findPlayer(playerID);
        String inName = in != null ? nameOf(in) : "";
        new MaterialDialog.Builder(this)
                .title(getString(R.string.substitution_runner_advance_title, inName, nameOf(findPlayer(runnerID))))
                .content(getString(R.string.substitution_runner_advance_content, inName, base + 1))
                .positiveText(R.string.substitution_bats_in_spot)
                .negativeText(R.string.substitution_fielding_only)
                .onPositive((dialog, which) -> presenter.submitSubPlayersOnly())
                .onNegative((dialog, which) -> presenter.confirmSubstitution())
                .cancelListener(dialog -> presenter.unlockSelectionOnCancel())
                .show();
    }
}
