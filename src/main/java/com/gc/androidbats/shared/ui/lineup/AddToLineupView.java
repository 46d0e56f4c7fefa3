/*
 * A screen panel that lists players as checkable rows and lets the user confirm a set of them.
 * Toggling a row passes through the adapter's selection listener, which records the change in the
 * adapter's selected list, tells the UserActionHandler, and enables or disables Done depending on
 * whether anything is selected. Done hands the adapter's selected list to the handler, while the
 * toolbar's back arrow and the add-player button only notify it. setUserActionHandler has to be
 * called before any row's checkbox can change, because the listener calls the handler without a
 * null check.
 */
package com.gc.androidbats.shared.ui.lineup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.gc.android.R;
import com.gc.androidbats.scorekeeping.ui.model.PlayerAndPosition;
import com.gc.androidbats.shared.ui.recyclerview.BaseListAdapter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class AddToLineupView extends CoordinatorLayout {

    Toolbar toolbar;
    TextView emptyState;
    RecyclerView recyclerView;
    Button doneButton;
    FloatingActionButton addPlayerFab;

    BenchPlayerAdapter benchAdapter;
    private UserActionHandler actionHandler;

    public AddToLineupView(Context context) {
        this(context, null);
    }

    /**
     * The steps depend on order: the binding fills the view fields from the inflated layout, and
     * the setup methods after it dereference those fields.
     */
    public AddToLineupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.partial_add_to_lineup, this);
        ButterKnife.bind(this);
        setUpToolbar();
        setUpRecyclerView();
        // Done starts disabled and is enabled only through onSelectionChanged.
        disableDoneButton();
    }

    private void disableDoneButton() {
        this.doneButton.setEnabled(false);
    }

    private void setUpRecyclerView() {
        benchAdapter = new BenchPlayerAdapter(new BenchPlayerAdapter.SelectionListener() {
            @Override
            public void onPlayerChecked(PlayerAndPosition item, boolean checked) {
                // actionHandler is read when the event fires, so a handler set after this listener
                // is built is still the one called.
                actionHandler.onPlayerSelected(item, checked);
            }

            @Override
            public void onSelectionChanged(boolean hasSelection) {
                doneButton.setEnabled(hasSelection);
            }
        });
        recyclerView.setAdapter(benchAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private void setUpToolbar() {
        toolbar.setTitle(R.string.add_to_lineup);
        ViewUtils.setTintedNavigationIcon(getContext(), toolbar, R.drawable.ic_arrow_back_white_24dp, R.color.white);
    }

    public void setPlayers(List<PlayerAndPosition> players) {
        // An empty list changes only the visibility, so the adapter keeps its earlier items and
        // selection behind the empty state.
        if (players.size() > 0) {
            benchAdapter.setItems(players);
            emptyState.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            emptyState.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    public void setUserActionHandler(UserActionHandler userActionHandler) {
        this.actionHandler = userActionHandler;
        toolbar.setNavigationOnClickListener(v -> userActionHandler.onNavigateBack());
        // The adapter's own list is passed, not a copy, so later check changes alter the list the
        // handler received.
        doneButton.setOnClickListener(v -> userActionHandler.onPlayersConfirmed(benchAdapter.getSelectedPlayers()));
        addPlayerFab.setOnClickListener(v -> userActionHandler.onAddPlayerClicked());
    }

    /**
     * The whole row and its checkbox share one toggle path: a tap on the row flips the box, and
     * the box's checked-change listener does the rest.
     */
    static class BenchPlayerHolder extends RecyclerView.ViewHolder {

        TextView playerName;
        TextView position;
        CheckBox checkBox;

        BenchPlayerHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(v -> checkBox.setChecked(!checkBox.isChecked()));
        }

        void setCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener){
            checkBox.setOnCheckedChangeListener(listener);
        }

        void bind(PlayerAndPosition playerAndPosition) {
            playerName.setText(playerAndPosition.player.firstDotLastCommaNumber());
            // A null position means the player is on the bench. Otherwise the in-game text is
            // formatted from positionString().
            if (playerAndPosition.position == null) {
                position.setText(R.string.on_bench);
            } else {
                position.setText(position.getResources().getString(R.string.in_game_as, playerAndPosition.positionString()));
            }

        }

        void setChecked(boolean b) {
            checkBox.setChecked(b);
        }
    }

    /**
     * Lists bench players and keeps track of which ones are checked.
     */
    private static class BenchPlayerAdapter extends BaseListAdapter<PlayerAndPosition, BenchPlayerHolder> {

        /**
         * Kept in the order players were checked. The calls to contains and remove rely on
         * PlayerAndPosition equality.
         */
        private List<PlayerAndPosition> selectedPlayers = new ArrayList<>();
        private SelectionListener listener;

        BenchPlayerAdapter(SelectionListener listener) {
            this.listener = listener;
        }

        /**
         * Selecting a player already in the list adds no duplicate, and unselecting one that is
         * absent does nothing.
         */
        private void updateSelection(PlayerAndPosition playerAndPosition, boolean selected) {
            if (selected && !selectedPlayers.contains(playerAndPosition)) {
                selectedPlayers.add(playerAndPosition);
            } else if (!selected) {
                selectedPlayers.remove(playerAndPosition);
            }
        }

        @Override
        public void onBindViewHolder(BenchPlayerHolder holder, int position) {
            PlayerAndPosition playerAndPosition = getItem(position);
            holder.bind(playerAndPosition);
            // The listener is replaced on every bind, so a recycled holder reports changes for the
            // player it now shows.
            holder.setCheckedChangeListener((button, checked) -> {
                updateSelection(playerAndPosition, checked);
                listener.onPlayerChecked(playerAndPosition, checked);
                // Checked after updateSelection, so unchecking the last player reports false and
                // Done is disabled.
                listener.onSelectionChanged(selectedPlayers.size() != 0);
            });
            // The listener is attached before this call, so if the box's state changes here it
            // also fires. The handler can therefore get onPlayerSelected during binding as well as
            // on taps.
            holder.setChecked(selectedPlayers.contains(playerAndPosition));
        }

        @Override
        public void setItems(List<PlayerAndPosition> items) {
            for (PlayerAndPosition playerAndPosition : items) {
                // This seeds the selection from each item's selected flag before the rows are
                // bound, so onBindViewHolder checks those boxes. Selections for players missing
                // from the new list stay in the list.
                updateSelection(playerAndPosition, playerAndPosition.selected);
            }
            super.setItems(items);
        }

        List<PlayerAndPosition> getSelectedPlayers() {
            return selectedPlayers;
        }

        @Override
        public BenchPlayerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bench, parent, false);
            return new BenchPlayerHolder(view);
        }

        /**
         * Each check change calls onPlayerChecked first, then onSelectionChanged.
         */
        interface SelectionListener {
            void onPlayerChecked(PlayerAndPosition playerAndPosition, boolean checked);

            void onSelectionChanged(boolean hasSelection);
        }
    }

    public interface UserActionHandler {
        void onPlayerSelected(PlayerAndPosition playerAndPosition, boolean selected);

        void onPlayersConfirmed(List<PlayerAndPosition> players);

        void onNavigateBack();

        void onAddPlayerClicked();
    }

}
