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
import com.gc.androidbats.userhome.model.AlertSettingRequest;

import app.injector.main.MainActivityInjector;
import app.network.wiring.ApiService;

import java.util.ArrayList;
import java.util.List;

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

    private final RolesAdapter adapter = new RolesAdapter();

    @Override
    protected void onSessionReady(MainActivityInjector injector) {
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
        showProgress(getString(R.string.loading));
        compositeSubscription.add(apiService.getAlertRoles()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(roles -> {
                    dismissProgress();
                    adapter.setRoles(roles);
                }, throwable -> {
                    Timber.e(throwable);
                    dismissProgress();
                    showError(getString(R.string.network_error));
                }));
    }

    private void saveAlerts(UserRoleResponse role, boolean receivesAlerts) {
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

        void setRoles(List<UserRoleResponse> newRoles) {
            roles.clear();
            roles.addAll(newRoles);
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
            holder.name.setText(role.entityType + " " + role.entityId);
            holder.alerts.setOnCheckedChangeListener(null);
            holder.alerts.setChecked(role.receivesAlerts == null || role.receivesAlerts);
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
            name = itemView.findViewById(R.id.tv_alert_entity_name);
            alerts = itemView.findViewById(R.id.switch_alert_entity);
        }
    }
}
