/*
 * Builds the picker layout in code, injects userSourceFactory from the session component, and
 * builds the source list from the launching intent's extras. It then hands the root view, the
 * limit, the sources and the shared disposable holder to SelectUsersComponent. The finish button
 * copies component.getSelectedUsers into an extra and returns RESULT_OK; SelectUsersIntents builds
 * the launching intent and reads that extra back. The extra keys are private, so callers go
 * through FACTORY for both directions. A permission result re-runs the component's search, and
 * onDestroy disposes everything held in the shared holder.
 */
package com.gc.androidbats.shared.ui.selectusers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gc.android.R;
import com.gc.androidbats.application.GameChangerApp;
import com.gc.androidbats.shared.ui.community.ViewScope;
import com.gc.androidbats.shared.ui.selectusers.sources.ContactsUserSource;
import com.gc.androidbats.shared.ui.selectusers.sources.UserSourceFactory;

import app.di3.AppComponent;
import app.resources.ResourceIds;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Screen for picking users from the team community and the phone contacts, or by typing e-mail
 * addresses. The picked users go back to the caller with RESULT_OK; read them with
 * FACTORY.parseResult.
 */
public final class SelectUsersActivity extends AppCompatActivity {
    /**
     * Uses the public marker constructor because the no-argument one is private; the marker
     * argument is ignored.
     */
    public static final SelectUsersIntents FACTORY = new SelectUsersIntents(null);
    private static final String EXTRA_MAX_USERS = "max_users";
    private static final String EXTRA_TEAM_ID = "team_id";
    private static final String EXTRA_TEAM_ONLY = "team_only";
    private static final String EXTRA_SELECTED_USERS = "selected_users";

    public UserSourceFactory userSourceFactory;
    /**
     * Created with the activity rather than in onCreate, so onDestroy can call disposeAll even
     * when onCreate returned before the component existed.
     */
    private final ViewScope.DisposableHolder disposables = new ViewScope.DisposableHolder();
    private SelectUsersComponent component;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout inputRow = new LinearLayout(this);
        // The views get ids from ResourceIds; only root is passed on to SelectUsersComponent.
        TokenInputView searchView = new TokenInputView(this);
        searchView.setId(ResourceIds.search_view);
        inputRow.addView(searchView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        ImageButton finishButton = new ImageButton(this);
        finishButton.setId(ResourceIds.finish_button);
        finishButton.setImageResource(R.drawable.ic_check_circle_black_24_px);
        inputRow.addView(finishButton, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        root.addView(inputRow, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        RecyclerView usersList = new RecyclerView(this);
        usersList.setId(ResourceIds.users_list);
        root.addView(usersList, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        AppComponent sessionComponent = GameChangerApp.getInstance(this).getSessionComponent();
        // Without a session nothing can be injected, so the screen closes at once.
        if (sessionComponent == null) {
            finish();
            return;
        }
        sessionComponent.inject(this);

        Intent intent = getIntent();
        String teamId = intent.getStringExtra(EXTRA_TEAM_ID);
        List<DataSourceConfig> sources = new ArrayList<>();
        // The team source, when there is one, always comes before contacts. Example: teamId "t"
        // with teamOnly false gives [team, contacts]; a null teamId with teamOnly true gives an
        // empty source list.
        if (teamId != null) {
            sources.add(new DataSourceConfig(getString(R.string.tab_team), userSourceFactory.createTeamSource(teamId)));
        }
        if (!intent.getBooleanExtra(EXTRA_TEAM_ONLY, false)) {
            sources.add(new DataSourceConfig(getString(R.string.contacts), userSourceFactory.createContactsSource()));
            // Permission is requested only when contacts are a source; its answer arrives in
            // onRequestPermissionsResult.
            ContactsUserSource.permissions.requestPermission(this);
        }
        // A missing extra reads as -1, the same no-limit value createIntent uses by default.
        component = new SelectUsersComponent(disposables, root,
                intent.getIntExtra(EXTRA_MAX_USERS, -1), sources);
        finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The copy is an ArrayList so it can be stored as a Serializable extra, which
                // parseResult reads back.
                setResult(RESULT_OK, new Intent().putExtra(EXTRA_SELECTED_USERS,
                        new ArrayList<>(component.getSelectedUsers())));
                finish();
            }
        });
    }

    /**
     * Contacts can be read once the permission is granted, so the lists are loaded again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // component is null when onCreate returned early for lack of a session.
        if (component != null) {
            component.refreshSearch();
        }
    }

    @Override
    protected void onDestroy() {
        disposables.disposeAll();
        super.onDestroy();
    }

    public static final class SelectUsersIntents {
        private SelectUsersIntents() {
        }

        /**
         * The marker is never used; it only gives this constructor a different signature from the
         * private one.
         */
        public SelectUsersIntents(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * maxUsers below zero means no limit; teamId adds the team's community as a source (null
         * leaves it out); teamOnly leaves the phone contacts out.
         */
        public final Intent createIntent(Context context, int maxUsers, String teamId, boolean teamOnly) {
            return new Intent(context, SelectUsersActivity.class)
                    .putExtra(EXTRA_MAX_USERS, maxUsers)
                    .putExtra(EXTRA_TEAM_ID, teamId)
                    .putExtra(EXTRA_TEAM_ONLY, teamOnly);
        }

        /**
         * Calls createIntent, using the default value for every argument whose bit is set in the
         * mask.
         */
        public static Intent createIntent$default(SelectUsersIntents intents, Context context, int maxUsers,
                String teamId, boolean teamOnly, int mask, Object marker) {
            // Bit 1 stands for context, which has no default; bits 2, 4 and 8 stand for maxUsers,
            // teamId and teamOnly. Example: mask 6 gives createIntent(context, -1, null,
            // teamOnly). The marker is ignored.
            return intents.createIntent(context,
                    (mask & 2) != 0 ? -1 : maxUsers,
                    (mask & 4) != 0 ? null : teamId,
                    (mask & 8) != 0 ? false : teamOnly);
        }

        /**
         * The picked users, or an empty list when the result holds none.
         */
        @SuppressWarnings("unchecked")
        public final List<SelectUsersContract.User> parseResult(Intent data) {
            // A null intent, as a cancelled screen can deliver, or a missing extra gives an empty
            // list; the unchecked cast relies on the extra having been written by the finish
            // button.
            Object users = data != null ? data.getSerializableExtra(EXTRA_SELECTED_USERS) : null;
            return users != null ? (List<SelectUsersContract.User>) users : Collections.<SelectUsersContract.User>emptyList();
        }
    }
}
