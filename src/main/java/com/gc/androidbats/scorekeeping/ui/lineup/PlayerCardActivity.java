/*
 * Shows one lineup player's card and turns its buttons into presenter calls. The player comes in
 * the intent extra as a wrapped UIPlayer. onCreate finds the views and shows the name at once, but
 * the presenter is only injected, attached and bound in onSessionLaunched, once the scorekeeping
 * component exists. The presenter pushes PlayerCardInfo back through showPlayerCard. It pulls the
 * user's choices as observables: the position and DP/FLEX menus open on each button click and emit
 * the picked value. onDestroy detaches the presenter if one was attached.
 */
package com.gc.androidbats.scorekeeping.ui.lineup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.gc.android.R;
import com.gc.androidbats.scorekeeping.base.ScorekeepingBaseActivity;
import com.gc.androidbats.scorekeeping.injection.ScorekeepingComponent;
import com.gc.androidbats.scorekeeping.ui.mainactivity.ScorekeepingActivity;
import com.gc.androidbats.scorekeeping.ui.model.DpFlexState;
import com.gc.androidbats.scorekeeping.ui.model.PlayerCardInfo;
import com.gc.androidbats.scorekeeping.ui.model.UIPlayer;
import com.gc.androidbats.scorekeeping.ui.substitution.SKAddEditPlayerActivity;
import com.gc.androidbats.shared.ui.addeditplayer.BaseAddEditPlayerActivity;
import com.gc.androidbats.shared.ui.widget.MenuSelector;
import com.gc.sabertooth.baseball.models.enums.Position;

import app.util.RxUtils;
import f.d.a.h.z0.snowplow.SnowplowEvent;

import org.parceler.Parcels;

import java.util.List;

import rx.Observable;

/**
 * Card for one player of the lineup or roster: batting spot, position, DP/FLEX role, with actions
 * to add the player to the lineup, change the position or role, or edit the player.
 */
public class PlayerCardActivity extends ScorekeepingBaseActivity implements PlayerCardView {
    /**
     * Key of the intent extra that holds the player, wrapped with Parcels; onCreate unwraps it.
     */
    public static final String EXTRA_PLAYER_KEY = PlayerCardActivity.class.getSimpleName() + ".EXTRA_PLAYER_KEY";

    /**
     * Stays null until component.inject in onSessionLaunched fills it. The null check there keeps
     * a second launch from attaching and binding twice, and onDestroy uses it to skip detaching.
     */
    PlayerCardPresenter presenter;

    private UIPlayer player;
    private TextView name;
    private TextView batting;
    private TextView dh;
    private Button positionButton;
    private Button dpFlexButton;
    private Button swapButton;
    private Button addToLineupButton;
    /**
     * Last DP/FLEX state received in showPlayerCard; it is NEITHER until the first info arrives.
     */
    private DpFlexState dpFlexState = DpFlexState.NEITHER;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player_card);
        // A missing extra leaves player null: the name stays empty and onSessionLaunched returns
        // without binding anything.
        player = Parcels.unwrap(getIntent().getParcelableExtra(EXTRA_PLAYER_KEY));

        Toolbar toolbar = findViewById(R.id.toolbar_player_card);
        toolbar.setTitle(R.string.player_card_title);
        setupToolbar(toolbar, R.drawable.ic_arrow_back_white_24dp, R.color.white);
        toolbar.setNavigationOnClickListener(v -> finish());

        name = findViewById(R.id.tv_player_card_name);
        batting = findViewById(R.id.tv_player_card_batting);
        dh = findViewById(R.id.tv_player_card_dh);
        positionButton = findViewById(R.id.btn_player_card_position);
        dpFlexButton = findViewById(R.id.btn_player_card_dp_flex);
        swapButton = findViewById(R.id.btn_player_card_swap_dp_flex);
        addToLineupButton = findViewById(R.id.btn_player_card_add_to_lineup);
        if (player != null) {
            name.setText(player.firstDotLastCommaNumber());
        }

        showProgressIfNotReady();
    }

    @Override
    protected void onSessionLaunched(ScorekeepingComponent component, ScorekeepingActivity.LaunchReason reason) {
        // Returns early in three cases: when there is no component yet, when a presenter was
        // already injected (so a repeat launch binds nothing twice), or when no player came in the
        // intent.
        if (component == null || presenter != null || player == null) {
            return;
        }
        component.inject(this);
        presenter.attachView(this);
        // setPlayer runs before the bind calls, which work on this player's id and team.
        presenter.setPlayer(player.id, player.teamId);
        presenter.bindDpFlexState();
        presenter.bindPositions();
        // Click listeners are set only here, so before the session launches these buttons do
        // nothing.
        swapButton.setOnClickListener(v -> presenter.swapDpFlex());
        addToLineupButton.setOnClickListener(v -> presenter.addToLineup());
        findViewById(R.id.btn_player_card_edit).setOnClickListener(v -> presenter.showPlayerDetails());
    }

    @Override
    protected void onDestroy() {
        // Null when the session never launched, in which case there is nothing to detach.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void showPlayerCard(PlayerCardInfo info) {
        if (info.player != null) {
            name.setText(info.player.firstDotLastCommaNumber());
        }
        // lineupIndex is zero-based, so index 0 shows as batting 1; null means the player is not
        // in the batting order.
        batting.setText(info.lineupIndex != null
                ? getString(R.string.player_card_batting, info.lineupIndex + 1)
                : getString(R.string.player_card_not_batting));
        // Adding to the lineup is offered only to a player who is not already batting.
        addToLineupButton.setVisibility(info.lineupIndex == null ? View.VISIBLE : View.GONE);
        positionButton.setText(info.position != null ? info.position.getValue() : getString(R.string.player_card_position));
        dpFlexState = info.dpFlexState;
        dpFlexButton.setText(dpFlexState == DpFlexState.DP ? R.string.dp
                : dpFlexState == DpFlexState.FLEX ? R.string.flex : R.string.not_dp_nor_flex);
        swapButton.setVisibility(info.dpFlexSwapAvailable ? View.VISIBLE : View.GONE);
        // The DH line appears only when info carries a dhPlayer, whose name fills the string;
        // otherwise the line is removed from the layout.
        if (info.dhPlayer != null) {
            dh.setVisibility(View.VISIBLE);
            dh.setText(getString(R.string.player_card_dh_for, info.dhPlayer.firstDotLastCommaNumber()));
        } else {
            dh.setVisibility(View.GONE);
        }
    }

    @Override
    public Observable<DpFlexState> observeDpFlexState() {
        // Each click opens a fresh three-item menu anchored on the button. concatMap holds later
        // clicks until the current menu's observable completes, and emits whatever state is
        // picked.
        return RxUtils.clicks(dpFlexButton).concatMap(v -> {
            MenuSelector<DpFlexState> menu = new MenuSelector<>(dpFlexButton);
            menu.addItem(R.string.neither, DpFlexState.NEITHER);
            menu.addItem(R.string.dp, DpFlexState.DP);
            menu.addItem(R.string.flex, DpFlexState.FLEX);
            return menu.show();
        });
    }

    @Override
    public Observable<DpFlexDialogs.DpFlexChoice> validateDpFlexState(DpFlexState dpFlexState) {
        // Returns the dialog's observable as it is; the presenter acts on the choice.
        return DpFlexDialogs.createRemoveDpFlexDialog(this, dpFlexState);
    }

    @Override
    public void showDhRestriction() {
        Toast.makeText(this, R.string.player_card_dh_restriction, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showPlayerDetails(UIPlayer player) {
        // Opens the shared player editor in quick-entry mode; only the player's id goes in the
        // intent.
        startActivity(new Intent(this, SKAddEditPlayerActivity.class)
                .setAction(BaseAddEditPlayerActivity.ACTION_QUICK_ENTRY)
                .putExtra(BaseAddEditPlayerActivity.EXTRA_PLAYER_ID, player.id));
    }

    @Override
    public Observable<Position> observeAllowedPositions(List<Position> positions) {
        // Works like observeDpFlexState, but the items are the positions the presenter passes in,
        // each labelled by its value. An empty list gives an empty menu.
        return RxUtils.clicks(positionButton).concatMap(v -> {
            MenuSelector<Position> menu = new MenuSelector<>(positionButton);
            for (Position position : positions) {
                menu.addItem(position.getValue(), position);
            }
            return menu.show();
        });
    }

    @Override
    protected SnowplowEvent getAnalyticsComponent() {
        return null;
    }
}
