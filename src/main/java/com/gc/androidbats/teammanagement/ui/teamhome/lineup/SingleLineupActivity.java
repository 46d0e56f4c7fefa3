package com.gc.androidbats.teammanagement.ui.teamhome.lineup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.gc.android.R;
import com.gc.androidbats.core.ui.BaseLoginActivity;
import com.gc.androidbats.scorekeeping.ui.model.PlayerInLineup;
import com.gc.androidbats.shared.ui.lineup.FilledPositionIndicatorView;
import com.gc.androidbats.shared.ui.lineup.PlayerPairing;
import com.gc.sabertooth.baseball.models.enums.Position;

import app.injector.main.MainActivityInjector;
import app.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Single;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

/**
 * Edits one lineup of a team: the batting order (tap a batter to substitute, assign a DH or remove
 * them; tap the position to change it), the fielders who do not bat (tap to substitute, tap the
 * position to move them) and adding players. Every change is saved by the presenter at once.
 */
public class SingleLineupActivity extends BaseLoginActivity implements SingleLineupView {
    private static final String EXTRA_TEAM_ID = "EXTRA_TEAM_ID";
    private static final String EXTRA_LINEUP_INDEX = "EXTRA_LINEUP_INDEX";
    private static final String EXTRA_LINEUP_TITLE = "EXTRA_LINEUP_TITLE";
    private static final int REQUEST_ADD = 1;
    private static final int REQUEST_SUB = 2;
    private static final int REQUEST_ASSIGN_DH = 3;
    private static final int REQUEST_NONHITTER_SUB = 4;

    LineupPresenter presenter;
    Toolbar toolbar;
    FilledPositionIndicatorView filledPositionsView;
    RecyclerView lineupRecyclerView;
    ViewGroup nonHittersGroup;
    RecyclerView nonHittersRecyclerView;

    private String teamId;
    private final PlayerInLineupAdapter lineupAdapter = new PlayerInLineupAdapter();
    private final NonHitterAdapter nonHitterAdapter = new NonHitterAdapter();
    private final PublishSubject<ListUtils.Pair2<PlayerPairing, Position>> fielderPositions = PublishSubject.create();
    private final PublishSubject<ListUtils.Pair2<Integer, Position>> batterPositions = PublishSubject.create();
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private Single<List<Position>> fielderPositionOptions;
    private Single<List<Position>> batterPositionOptions;
    private LineupState shownState;

    /**
     * @param index the lineup's index in the team's lineups, -1 for a new lineup
     */
    public static Intent newIntent(Context context, String teamId, int index, String title) {
        return new Intent(context, SingleLineupActivity.class)
            .putExtra(EXTRA_TEAM_ID, teamId)
            .putExtra(EXTRA_LINEUP_INDEX, index)
            .putExtra(EXTRA_LINEUP_TITLE, title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isFinishing() || presenter == null) {
            return;
        }
        setContentView(R.layout.activity_single_lineup);
        ButterKnife.bind(this);
        teamId = getIntent().getStringExtra(EXTRA_TEAM_ID);
        String title = getIntent().getStringExtra(EXTRA_LINEUP_TITLE);

        toolbar.setTitle(title);
        setupToolbar(toolbar, R.drawable.ic_arrow_back_white_24dp, R.color.white);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> presenter.onDoneClicked());
        toolbar.setOnClickListener(v -> presenter.onLineupNameClicked());

        lineupRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        lineupRecyclerView.setAdapter(lineupAdapter);
        // A batter is dragged by the row's handle; the drop moves them from their slot to the row
        // they were let go on.
        lineupAdapter.enableDragAndSwipe((holder, position) -> presenter.moveBatter(holder.getLineup().lineupSlot, position),
            lineupRecyclerView, holder -> holder.reorderDragHandle);
        lineupAdapter.setOnItemClickListener((batter, position) -> presenter.requestBatterReplacement(batter));
        subscriptions.add(lineupAdapter.secondaryClicks()
            .subscribe(position -> presenter.requestPositionChange(lineupAdapter.getItem(position)), timber.log.Timber::e));

        nonHittersRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        nonHittersRecyclerView.setAdapter(nonHitterAdapter);
        nonHitterAdapter.setOnItemClickListener((fielder, position) -> presenter.requestFielderReplacement(fielder));
        subscriptions.add(nonHitterAdapter.secondaryClicks()
            .subscribe(position -> {
                PlayerPairing fielder = nonHitterAdapter.getItem(position);
                showPositionPicker(fielder, fielder.playerAndPosition.position);
            }, timber.log.Timber::e));

        // The presenter wires the position pickers only when the view is attached at initialize.
        presenter.attachView(this);
        presenter.initialize(teamId, getIntent().getIntExtra(EXTRA_LINEUP_INDEX, -1), title);
    }

    @Override
    protected void onSessionReady(MainActivityInjector mainActivityInjector) {
        mainActivityInjector.inject(this);
    }

    @Override
    protected void onDestroy() {
        subscriptions.unsubscribe();
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        presenter.onDoneClicked();
    }

    public void onAddToLineupClicked() {
        presenter.showLineup();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        String newPlayerId = data.getStringExtra("RETURN EXTRA_NEW_PLAYER_ID");
        switch (requestCode) {
            case REQUEST_ADD:
                ArrayList<String> toAdd = data.getStringArrayListExtra("RETURN_EXTRA_TO_ADD");
                if (toAdd != null) {
                    presenter.addBatters(toAdd);
                }
                break;
            case REQUEST_SUB:
                presenter.replaceBatter(data.getIntExtra("RETURN_EXTRA_SLOT", -1), newPlayerId);
                break;
            case REQUEST_ASSIGN_DH:
                presenter.substituteBatter(data.getIntExtra("RETURN_EXTRA_SLOT", -1), newPlayerId);
                break;
            case REQUEST_NONHITTER_SUB:
                presenter.substitutePlayer(data.getStringExtra("RETURN_EXTRA_OLD_PLAYER_ID"), newPlayerId);
                break;
            default:
                break;
        }
    }

    private Intent subIntent(String action, List<String> lineupIds, String playerName) {
        return new Intent(this, LineupSubActivity.class)
            .setAction(action)
            .putExtra("EXTRA_TEAM_ID", teamId)
            .putStringArrayListExtra("EXTRA_LINEUP", new ArrayList<>(lineupIds))
            .putExtra("EXTRA_PLAYER_NAME", playerName);
    }

    @Override
    public void showLineup(LineupState state) {
        shownState = state;
        toolbar.setTitle(state.lineupName);
        lineupAdapter.setItems(new ArrayList<>(state.batters));
        List<PlayerPairing> fielders = new ArrayList<>(state.positionAssignments.values());
        nonHitterAdapter.setItems(fielders);
        nonHittersGroup.setVisibility(fielders.isEmpty() ? View.GONE : View.VISIBLE);
        List<Position> filled = new ArrayList<>();
        for (PlayerInLineup batter : state.batters) {
            if (batter.playerAndPosition.position != null) {
                filled.add(batter.playerAndPosition.position);
            }
        }
        for (PlayerPairing fielder : fielders) {
            if (fielder.playerAndPosition.position != null) {
                filled.add(fielder.playerAndPosition.position);
            }
        }
        filledPositionsView.setFilledPositions(filled);
    }

    /**
     * Options for a batter: substitute, bat a DH for them, or remove them from the lineup.
     */
    @Override
    public void showStartingPlayerOptions(PlayerInLineup oldPlayer, List<String> options) {
        String name = oldPlayer.getPlayer().firstLastOrNumber();
        String[] choices = {getString(R.string.sub_out_of_lineup), getString(R.string.assign_designated_hitter),
            getString(R.string.remove_from_lineup)};
        new AlertDialog.Builder(this).setTitle(name).setItems(choices, (dialog, which) -> {
            if (which == 0) {
                startActivityForResult(subIntent("ACTION_SUB", options, name)
                    .putExtra("EXTRA_SLOT", oldPlayer.lineupSlot), REQUEST_SUB);
            } else if (which == 1) {
                startActivityForResult(subIntent("ACTION_ASSIGN_DH", options, name)
                    .putExtra("EXTRA_SLOT", oldPlayer.lineupSlot), REQUEST_ASSIGN_DH);
            } else {
                presenter.removeBatter(oldPlayer);
            }
        }).show();
    }

    /**
     * Picks a new fielding position for a batter.
     */
    @Override
    public void showBenchPlayerOptions(PlayerInLineup rawPlayer, List<String> options) {
        pickPosition(rawPlayer.getPlayer().firstLastOrNumber(), batterPositionOptions,
            position -> batterPositions.onNext(ListUtils.Pair2.of(rawPlayer.lineupSlot, position)));
    }

    /**
     * Substitutes a fielder who does not bat.
     */
    @Override
    public void showNonHitterOptions(PlayerPairing playerPairing, List<String> options) {
        String name = playerPairing.playerAndPosition.player.firstLastOrNumber();
        startActivityForResult(subIntent("ACTION_NONHITTER_SUB", options, name)
            .putExtra("EXTRA_PLAYER_ID", playerPairing.getPlayerId()), REQUEST_NONHITTER_SUB);
    }

    /**
     * Picks a new position for a fielder who does not bat (also asked when the position just given
     * to a batter was held by that fielder).
     */
    @Override
    public void showPositionPicker(PlayerPairing playerPairing, Position position) {
        pickPosition(playerPairing.playerAndPosition.player.firstLastOrNumber(), fielderPositionOptions,
            picked -> fielderPositions.onNext(ListUtils.Pair2.of(playerPairing, picked)));
    }

    private void pickPosition(String title, Single<List<Position>> optionsSource, rx.functions.Action1<Position> onPicked) {
        if (optionsSource == null) {
            return;
        }
        subscriptions.add(optionsSource
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(positions -> {
                String[] names = new String[positions.size()];
                for (int i = 0; i < positions.size(); i++) {
                    names[i] = positions.get(i).getValue();
                }
                new AlertDialog.Builder(this).setTitle(title)
                    .setItems(names, (dialog, which) -> onPicked.call(positions.get(which)))
                    .show();
            }, timber.log.Timber::e));
    }

    /**
     * Opens the roster to add players who are not in the lineup yet.
     */
    @Override
    public void showWarnings(List<String> lineupPlayerIds) {
        startActivityForResult(new Intent(this, AddToLineupActivity.class)
            .putExtra("EXTRA_TEAM_ID", teamId)
            .putStringArrayListExtra("EXTRA_LINEUP", new ArrayList<>(lineupPlayerIds)), REQUEST_ADD);
    }

    /**
     * The last batter cannot be removed.
     */
    @Override
    public void showMessage(String lineupName) {
        Toast.makeText(this, R.string.lineup_needs_a_batter, Toast.LENGTH_SHORT).show();
    }

    /**
     * Renames the lineup.
     */
    @Override
    public void showError(String lineupName) {
        new MaterialDialog.Builder(this)
            .title(R.string.lineup_name)
            .inputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)
            .input(null, lineupName, false, (dialog, input) -> presenter.setLineupName(input.toString().trim()))
            .positiveText(R.string.save)
            .negativeText(R.string.dialog_action_cancel)
            .show();
    }

    /**
     * Done with a lineup that has batters: it is saved already, so the screen closes.
     */
    @Override
    public void showTitle(String title) {
        toolbar.setTitle(title);
        finish();
    }

    @Override
    public Observable<ListUtils.Pair2<PlayerPairing, Position>> playerPositionChanges(Single<List<Position>> validator) {
        fielderPositionOptions = validator;
        return fielderPositions.asObservable();
    }

    @Override
    public Observable<ListUtils.Pair2<Integer, Position>> nonHitterPositionChanges(Single<List<Position>> validator) {
        batterPositionOptions = validator;
        return batterPositions.asObservable();
    }

    /**
     * Whether the team plays with a short fielder, which adds that position to the indicator.
     */
    @Override
    public void setLoading(boolean hasShortFielder) {
        filledPositionsView.setShortFielderFilled(hasShortFielder);
    }
}
