/*
 * Shows a team's players as a checklist during team creation and hands the chosen ones back to the
 * hosting activity. onCreate reads the ids from the arguments and builds the presenter from the
 * injected repository. onViewCreated then attaches the view, starts the load, and wires the finish
 * button, the select-all box and the list. The presenter calls back through TeamPlayersView to
 * fill the list, enable finishing and submit the chosen players, which reach the activity through
 * RosterImportActionListener. The select-all box goes through the presenter to the adapter, and
 * the adapter's callback resets the box without re-triggering it.
 */
package com.gc.androidbats.teammanagement.ui.teamcreate;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.ResourceIds;
import app.game.sync.TeamRepository;
import app.team.membership.TeamAssociationManager;
import app.injector.main.MainActivityInjector;

import com.gc.android.R;
import com.gc.androidbats.core.ui.BaseFragment;
import com.gc.androidbats.core.ui.BaseLoginActivity;
import com.gc.androidbats.scorekeeping.ui.model.UIPlayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.List;

public final class RosterSelectionFragment extends BaseFragment implements TeamPlayersView {
    /**
     * Companion factory; newInstance builds this fragment with the three ids it reads in onCreate.
     */
    public static final Factory Companion = new Factory(null);
    private RecyclerView recyclerView;
    private Button finishButton;
    private CheckBox selectAllCheck;
    private RosterSelectionPresenter presenter;
    private RosterImportActionListener actionListener;
    /**
     * Read from the BUNDLE_ID argument and sent back unchanged with the chosen players in
     * submitSelectedPlayers.
     */
    private String fragmentId;
    /**
     * oldTeamId and newTeamId come from the arguments and stay null if none were set. The old id
     * also seeds the association manager, as an empty string when null.
     */
    private String oldTeamId;
    private String newTeamId;
    private HashMap selectionMap;

    /**
     * Bound to the select-all checkbox. A toggle goes through the presenter, which calls back into
     * selectAllPlayers to check or uncheck every row.
     */
    private final Function2<View, Boolean, Unit> selectAllListener = new Function2<View, Boolean, Unit>() {
        @Override
        public Unit invoke(View view, Boolean isChecked) {
            this.onSelectAllChanged(view, isChecked);
            return Unit.INSTANCE;
        }

        // Ignores the view argument; the presenter forwards the flag back to selectAllPlayers only
        // when a view is attached.
        public final void onSelectAllChanged(View view, boolean isChecked) {
            Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
            RosterSelectionPresenter rosterPresenter = getPresenter(RosterSelectionFragment.this);
            rosterPresenter.selectAll(isChecked);
        }
    };

    /**
     * Set by the members injector during onCreate and read right after it to build the presenter;
     * if it is still null there, an uninitialized-property exception is thrown.
     */
    public TeamRepository repository;

    /**
     * Created with the fragment, so one adapter instance backs every view this fragment creates.
     * Its callback resets the select-all box through resetSelectAllCheck.
     */
    private PlayerRosterAdapter rosterAdapter = new PlayerRosterAdapter((Function0) (new Function0<Unit>() {
        @Override
        public Unit invoke() {
            this.resetSelectAll();
            return Unit.INSTANCE;
        }

        public final void resetSelectAll() {
            RosterSelectionFragment.this.resetSelectAllCheck();
        }
    }));

    /**
     * Static accessor for the anonymous listeners; throws an uninitialized-property exception if
     * onCreate has not built the presenter yet.
     */
    public static final RosterSelectionPresenter getPresenter(RosterSelectionFragment fragment) {
        RosterSelectionPresenter rosterPresenter = fragment.presenter;
        if (rosterPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }

        return rosterPresenter;
    }

    /**
     * True enables the finish button. The presenter passes true
     * both after players load and when an id is blank.
     */
    @Override
    public void setFinishEnabled(boolean enabled) {
        Button button = this.finishButton;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("finishButton");
        }

        button.setEnabled(enabled);
    }

    /**
     * Checks or unchecks every row in the adapter.
     */
    @Override
    public void selectAllPlayers(boolean selected) {
        this.rosterAdapter.selectAll(selected);
    }

    public void clearSelections() {
        HashMap map = this.selectionMap;
        if (map != null) {
            map.clear();
        }

    }

    /**
     * Unchecks the select-all box without side effects. The listener is removed first because
     * setChecked(false) would otherwise run selectAllListener, which sends selectAll(false)
     * through the presenter and unchecks every row. A fresh adapter around the same function is
     * attached afterwards.
     */
    public void resetSelectAllCheck() {
        CheckBox checkBox = this.selectAllCheck;
        if (checkBox == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectAllCheck");
        }

        checkBox.setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener) null);
        checkBox = this.selectAllCheck;
        if (checkBox == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectAllCheck");
        }

        checkBox.setChecked(false);
        checkBox = this.selectAllCheck;
        if (checkBox == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectAllCheck");
        }

        Function2 listener = this.selectAllListener;
        checkBox.setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener) (listener != null ? new CheckedChangeListenerAdapter(listener) : listener));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_team_create_roster_selection, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        RosterSelectionPresenter rosterPresenter = this.presenter;
        if (rosterPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }

        // Registers this fragment as the presenter's view so its load and import callbacks can
        // reach it.
        rosterPresenter.attachView(this);
        rosterPresenter = this.presenter;
        if (rosterPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }

        // Starts the player load; results come back through showPlayers and setFinishEnabled.
        rosterPresenter.loadPlayers(this.oldTeamId, this.newTeamId);
        View found = view.findViewById(ResourceIds.btn_next_team_create_roster);
        Intrinsics.checkNotNullExpressionValue(found, "view.btn_next_team_create_roster");
        this.finishButton = (Button) found;
        found = view.findViewById(ResourceIds.recycler_players);
        Intrinsics.checkNotNullExpressionValue(found, "view.recycler_players");
        this.recyclerView = (RecyclerView) found;
        found = view.findViewById(ResourceIds.cb_select_all);
        Intrinsics.checkNotNullExpressionValue(found, "view.cb_select_all");
        this.selectAllCheck = (CheckBox) found;
        Button button = this.finishButton;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("finishButton");
        }

        // Finishing goes through the presenter, which records role assignments for the checked
        // players and then calls submitSelectedPlayers.
        button.setOnClickListener((Button.OnClickListener) (new Button.OnClickListener() {
            @Override
            public final void onClick(View clickedView) {
                RosterSelectionPresenter clickPresenter = RosterSelectionFragment.getPresenter(RosterSelectionFragment.this);
                clickPresenter.importSelectedPlayers();
            }
        }));
        CheckBox checkBox = this.selectAllCheck;
        if (checkBox == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectAllCheck");
        }

        Function2 listener = this.selectAllListener;
        // Uses the same wrapping as resetSelectAllCheck, so toggling the box reaches
        // selectAllListener.
        checkBox.setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener) (listener != null ? new CheckedChangeListenerAdapter(listener) : listener));
        RecyclerView list = this.recyclerView;
        if (list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
        }

        // A LinearLayoutManager with default settings lays the rows out as one vertical list.
        list.setLayoutManager(new LinearLayoutManager(this.getContext()));
        list = this.recyclerView;
        if (list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
        }

        list.setAdapter((RecyclerView.Adapter) this.rosterAdapter);
    }

    @Override
    public void onDestroyView() {
        // Detaches from the presenter before the base class tears down the view, then clears the
        // selection map if one exists.
        RosterSelectionPresenter rosterPresenter = this.presenter;
        if (rosterPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }

        rosterPresenter.detachView();
        super.onDestroyView();
        this.clearSelections();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement RosterImportActionListener; otherwise a
        // ClassCastException names the context. The listener is kept for submitSelectedPlayers.
        RosterImportActionListener listener = context instanceof RosterImportActionListener ? (RosterImportActionListener) context : null;
        if (listener == null) {
            StringBuilder message = new StringBuilder();
            message.append(context != null ? context.toString() : null);
            message.append(" must implement RosterImportActionListener");
            throw new ClassCastException(message.toString());
        } else {
            this.actionListener = listener;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection needs a BaseLoginActivity host whose session holder is non-null; any other
        // host gets a ClassCastException built from the activity's string.
        FragmentActivity activity = this.getActivity();
        BaseLoginActivity loginActivity = activity instanceof BaseLoginActivity ? (BaseLoginActivity) activity : null;
        MainActivityInjector injector = loginActivity != null ? loginActivity.getSessionHolder() : null;
        if (injector != null) {
            injector.inject(this);
            // With no arguments, all three ids stay null.
            Bundle arguments = this.getArguments();
            if (arguments != null) {
                this.fragmentId = arguments.getString("BUNDLE_ID");
                this.oldTeamId = arguments.getString("OLD_TEAM_ID");
                this.newTeamId = arguments.getString("NEW_TEAM_ID");
            }

            TeamRepository teamRepository = this.repository;
            if (teamRepository == null) {
                Intrinsics.throwUninitializedPropertyAccessException("repository");
            }

            // The manager is bound to the old team id, with null turned into an empty string, and
            // is handed to the presenter as its association service.
            TeamAssociationManager associationManager = new TeamAssociationManager(teamRepository, this.oldTeamId == null ? "" : this.oldTeamId);
            this.presenter = new RosterSelectionPresenter(teamRepository, associationManager);
        } else {
            StringBuilder message = new StringBuilder();
            FragmentActivity currentActivity = this.getActivity();
            message.append(currentActivity != null ? currentActivity.toString() : null);
            String text = message.append(" must extends BaseLoggedInActivity").toString();
            throw new ClassCastException(text);
        }
    }

    @Override
    public void submitSelectedPlayers(List<? extends UIPlayer> players) {
        Intrinsics.checkNotNullParameter(players, "players");
        // Forwards the chosen players to the host together with this fragment's BUNDLE_ID value.
        RosterImportActionListener listener = this.actionListener;
        if (listener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("actionListener");
        }

        listener.onRosterSelected(this.fragmentId, players);
    }

    @Override
    public void showPlayers(List<? extends UIPlayer> players) {
        Intrinsics.checkNotNullParameter(players, "players");
        // Hands the adapter the same list object that the presenter keeps for
        // importSelectedPlayers.
        this.rosterAdapter.setPlayers(players);
    }

    /**
     * Implemented by the host activity and checked in onAttach; receives the fragment's id and the
     * players chosen for import.
     */
    public interface RosterImportActionListener {
        void onRosterSelected(String id, List<? extends UIPlayer> players);
    }

    public static final class Factory {
        /**
         * All three ids must be non-null; they are stored under the argument keys that onCreate
         * reads back.
         */
        public final RosterSelectionFragment newInstance(String fragmentId, String oldTeamId, String newTeamId) {
            Intrinsics.checkNotNullParameter(fragmentId, "fragmentId");
            Intrinsics.checkNotNullParameter(oldTeamId, "oldTeamId");
            Intrinsics.checkNotNullParameter(newTeamId, "newTeamId");
            RosterSelectionFragment selectionFragment = new RosterSelectionFragment();
            Bundle bundle = new Bundle();
            bundle.putString("BUNDLE_ID", fragmentId);
            bundle.putString("OLD_TEAM_ID", oldTeamId);
            bundle.putString("NEW_TEAM_ID", newTeamId);
            selectionFragment.setArguments(bundle);
            return selectionFragment;
        }

        private Factory() {
        }

        /**
         * Takes a marker argument it ignores; Companion is built through it with null.
         */
        public Factory(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
