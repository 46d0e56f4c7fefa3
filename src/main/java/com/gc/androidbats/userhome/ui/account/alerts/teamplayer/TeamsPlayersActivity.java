/*
 * Lists the user's roles, each as a row with a label and an alerts switch. onCreate wires up the
 * list and calls loadRoles, which fills the adapter and then starts one name lookup per role; each
 * lookup later replaces the row's placeholder label with the real name. Switching a row updates
 * the role object the adapter holds and sends the new setting. All requests are added to
 * compositeSubscription and their results are handled on the main thread.
 */
package com.gc.androidbats.userhome.ui.account.alerts.teamplayer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gc.android.R;
import com.gc.androidbats.core.network.models.responses.UserRoleResponse;
import com.gc.androidbats.core.ui.BaseLoginActivity;
import com.gc.androidbats.repository.models.basic.Team;
import com.gc.androidbats.repository.models.basic.Tournament;
import com.gc.androidbats.userhome.model.AlertSettingRequest;

import app.game.sync.TeamRepository;
import app.injector.main.MainActivityInjector;
import app.network.wiring.ApiService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

/**
 * Per team and per player alerts: one switch for each of the user's roles from v2/roles; a toggle
 * is saved at once through PUT v2/roles/{entityId}.
 */
public class TeamsPlayersActivity extends BaseLoginActivity {
    /**
     * Set by the session injector.
     */
    ApiService apiService;

    /**
     * Set by the session injector; holds the players of the user's teams.
     */
    TeamRepository teamRepository;

    /**
     * Created with the activity, so loadRoles and loadName can feed it whether or not the
     * RecyclerView is already bound.
     */
    private final RolesAdapter adapter = new RolesAdapter();

    @Override
    protected void onSessionReady(MainActivityInjector injector) {
        // loadRoles needs apiService, so this injection must have happened by the time onCreate
        // calls it.
        injector.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // BaseLoginActivity finishes when there is no session.
        if (isFinishing()) {
            return;
        }
        setContentView(R.layout.activity_teams_players);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
        RecyclerView recyclerView = findViewById(R.id.rv_teams_players);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        loadRoles();
    }

    private void loadRoles() {
        // The progress stays until the request succeeds or fails; both paths dismiss it.
        showProgress(getString(R.string.loading));
        compositeSubscription.add(apiService.getAlertRoles()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(roles -> {
                    dismissProgress();
                    // Rows appear at once with placeholder labels, and names arrive later, one
                    // lookup per role.
                    adapter.setRoles(roles);
                    for (UserRoleResponse role : roles) {
                        loadName(role);
                    }
                }, throwable -> {
                    Timber.e(throwable);
                    dismissProgress();
                    // On failure the list stays as it was and only an error is shown.
                    showError(getString(R.string.network_error));
                }));
    }

    /**
     * A row shows its team's, tournament's or player's name once the repository has it.
     */
    private void loadName(UserRoleResponse role) {
        Observable<String> name;
        // Teams and tournaments are fetched through the API; any other entity type is looked up as
        // a player id in the repository.
        switch (role.entityType) {
            case TEAM:
                name = apiService.getTeam(role.entityId, true).map(Team::getName);
                break;
            case TOURNAMENT:
                name = apiService.getTournament(role.entityId, true).map(Tournament::getName);
                break;
            default:
                // First and last name joined by one space, so first name A and last name B give "A
                // B".
                name = teamRepository.getPlayer(role.entityId)
                        .map(player -> player.getFirstName() + " " + player.getLastName());
        }
        // first() takes one name and ends the subscription. An empty source fails with
        // NoSuchElementException, which is only logged, and the row keeps its placeholder.
        compositeSubscription.add(name.first()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(found -> adapter.setName(role.entityId, found), Timber::e));
    }

    private void saveAlerts(UserRoleResponse role, boolean receivesAlerts) {
        // The role is changed before the request so that a rebind of the row shows the new state.
        role.receivesAlerts = receivesAlerts;
        // Success needs no action, because the switch already shows the new value.
        compositeSubscription.add(apiService.updateEntityAlertSettings(role.entityId, new AlertSettingRequest(receivesAlerts))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                }, throwable -> {
                    Timber.e(throwable);
                    showError(getString(R.string.network_error));
                }));
    }

    private class RolesAdapter extends RecyclerView.Adapter<RoleHolder> {
        private final List<UserRoleResponse> roles = new ArrayList<>();
        /**
         * Keyed by entity id, so roles with the same entity id share one name.
         */
        private final Map<String, String> names = new HashMap<>();

        void setRoles(List<UserRoleResponse> newRoles) {
            roles.clear();
            roles.addAll(newRoles);
            // The whole list is redrawn, and positions follow the order of the server's list.
            notifyDataSetChanged();
        }

        void setName(String entityId, String name) {
            names.put(entityId, name);
            // Every row is redrawn, because rows are not looked up by entity id.
            notifyDataSetChanged();
        }

        @Override
        public RoleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_team_player_alert, parent, false);
            return new RoleHolder(view);
        }

        @Override
        public void onBindViewHolder(RoleHolder holder, int position) {
            UserRoleResponse role = roles.get(position);
            String name = names.get(role.entityId);
            // Until a name arrives, the label is the entity type and id, for example TEAM 42.
            holder.name.setText(name != null ? name : role.entityType + " " + role.entityId);
            // Removed first so that setting the checked state of a recycled holder does not call
            // saveAlerts for the role it showed before.
            holder.alerts.setOnCheckedChangeListener(null);
            // A role with no receivesAlerts value shows as on; only an explicit false shows as
            // off.
            holder.alerts.setChecked(role.receivesAlerts == null || role.receivesAlerts);
            // The listener is bound to this position's role, so a toggle saves the right entity.
            holder.alerts.setOnCheckedChangeListener((button, checked) -> saveAlerts(role, checked));
        }

        @Override
        public int getItemCount() {
            return roles.size();
        }
    }

    private static class RoleHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final SwitchCompat alerts;

        RoleHolder(View itemView) {
            super(itemView);
            // The views are looked up once per holder and reused on every bind.
            name = itemView.findViewById(R.id.tv_alert_entity_name);
            alerts = itemView.findViewById(R.id.switch_alert_entity);
        }
    }
}
