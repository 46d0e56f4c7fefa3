package com.gc.androidbats.teammanagement.ui.teamhome;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.gc.android.R;
import com.gc.androidbats.application.GameChangerApp;
import com.gc.androidbats.core.ui.BaseLoginActivity;
import com.gc.androidbats.teammanagement.ui.teamhome.community.CommunityFragment;
import com.gc.androidbats.teammanagement.ui.teamhome.di.TeamHomeComponent;
import com.gc.androidbats.teammanagement.ui.teamhome.feed.FeedFragment;
import com.gc.androidbats.teammanagement.ui.teamhome.lineup.LineupsFragment;
import com.gc.androidbats.teammanagement.ui.teamhome.schedule.ScheduleFragment;
import com.gc.androidbats.teammanagement.ui.teamhome.stats.TeamSeasonStatsFragment;
import com.gc.androidbats.teammanagement.ui.teaminfo.TeamSettingsLandingActivity;
import com.google.android.material.tabs.TabLayout;

import app.game.sync.TeamRepository;
import app.injector.main.MainActivityInjector;

import java.util.ArrayList;
import java.util.List;

/**
 * Team home: toolbar with the team name and a tab per team screen (feed, schedule, lineups for
 * admins, team community, and season stats once the team has stat access and players). The tabs
 * share the team-home component built for this team id.
 */
public class TeamHomeActivity extends BaseLoginActivity implements TeamHomeScreen {
    /**
     * Result extra: true asks the screen that opened team home (team search) to close as well.
     */
    public static final String EXTRA_CLOSE_CALLER = "EXTRA_CLOSE_CALLER";
    /**
     * Result code sent with {@link #EXTRA_CLOSE_CALLER}.
     */
    public static final int RESULT_TEAM_JOINED = 101;

    private static final String EXTRA_TEAM_ID = "EXTRA_TEAM_ID";
    private static final String EXTRA_TEAM_NAME = "EXTRA_TEAM_NAME";
    private static final String EXTRA_IS_ADMIN = "EXTRA_IS_ADMIN";
    private static final String STATE_SELECTED_TAB = "STATE_SELECTED_TAB";

    private static final String TAB_FEED = "feed";
    private static final String TAB_SCHEDULE = "schedule";
    private static final String TAB_LINEUPS = "lineups";
    private static final String TAB_TEAM = "team";
    private static final String TAB_STATS = "stats";

    TeamHomePresenter presenter;
    TeamRepository repository;

    private String teamId;
    private boolean isAdmin;
    private boolean statsShown;
    private int playerCount;
    private String selectedTab = TAB_FEED;
    private Toolbar toolbar;
    private TabLayout tabLayout;
    private final List<String> tabKeys = new ArrayList<>();

    public static Intent createIntent(Context context, String teamId, String name, boolean isAdmin) {
        return new Intent(context, TeamHomeActivity.class)
            .putExtra(EXTRA_TEAM_ID, teamId)
            .putExtra(EXTRA_TEAM_NAME, name)
            .putExtra(EXTRA_IS_ADMIN, isAdmin);
    }

    public static Intent newIntent(Context context, String teamId, String name, boolean isAdmin) {
        return createIntent(context, teamId, name, isAdmin);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        teamId = intent.getStringExtra(EXTRA_TEAM_ID);
        isAdmin = intent.getBooleanExtra(EXTRA_IS_ADMIN, false);
        if (savedInstanceState != null) {
            selectedTab = savedInstanceState.getString(STATE_SELECTED_TAB, TAB_FEED);
        }
        // The team-home component must exist before the tab fragments attach: they read it from
        // getTeamHomeComponent() in onActivityCreated.
        super.onCreate(savedInstanceState);
        if (isFinishing()) {
            return;
        }
        setContentView(R.layout.activity_team_home);
        toolbar = findViewById(R.id.toolbar_team_home);
        toolbar.setTitle(intent.getStringExtra(EXTRA_TEAM_NAME));
        setupToolbar(toolbar, R.drawable.ic_arrow_back_white_24dp, R.color.white);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());

        tabLayout = findViewById(R.id.tabs_team_home);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showTab((String) tab.getTag());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        buildTabs();
    }

    @Override
    protected void onSessionReady(MainActivityInjector mainActivityInjector) {
        GameChangerApp app = GameChangerApp.getInstance(this);
        TeamHomeComponent component = app.getTeamHomeComponent();
        // A component left from another team is replaced by one for this team.
        if (component == null || !teamId.equals(component.getTeamHomeModel().getTeamId())) {
            app.initTeamHomeComponent(teamId);
            component = app.getTeamHomeComponent();
        }
        if (component == null) {
            finish();
            return;
        }
        component.inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.attachView(this);
            presenter.subscribeToTeam();
            presenter.checkStatAccess();
            presenter.updateAdminControls();
        }
    }

    @Override
    protected void onPause() {
        if (presenter != null) {
            presenter.detachView();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The component is shared with the screens opened from here; it ends with team home.
        if (isFinishing()) {
            GameChangerApp.getInstance(this).tearDownTeamHome();
        }
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STATE_SELECTED_TAB, selectedTab);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (isAdmin) {
            getMenuInflater().inflate(R.menu.menu_team_home, menu);
            return true;
        }
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_team_settings) {
            if (presenter != null) {
                presenter.onTeamSettingsClicked();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public TeamHomeComponent getTeamHomeComponent() {
        return GameChangerApp.getInstance(this).getTeamHomeComponent();
    }

    /**
     * Called once the user has joined (followed) the team; the screen that opened team home is
     * asked to close so back returns past it.
     */
    public void setTeamJoined(boolean joined) {
        setResult(RESULT_TEAM_JOINED, new Intent().putExtra(EXTRA_CLOSE_CALLER, joined));
    }

    @Override
    public void showStats() {
        if (!statsShown) {
            statsShown = true;
            buildTabs();
        }
    }

    @Override
    public void showPlayerCount(int count) {
        playerCount = count;
        TabLayout.Tab tab = findTab(TAB_TEAM);
        if (tab != null) {
            tab.setText(tabTitle(TAB_TEAM));
        }
    }

    @Override
    public void showTeamName(String name) {
        toolbar.setTitle(name);
        // The user's role on the team arrives with the team data, after onResume asked for it.
        presenter.updateAdminControls();
    }

    @Override
    public void openSettings() {
        startActivity(TeamSettingsLandingActivity.createIntent(this, teamId));
    }

    @Override
    public void showAdminActions() {
        setAdmin(true);
    }

    @Override
    public void hideAdminActions() {
        setAdmin(false);
    }

    private void setAdmin(boolean admin) {
        if (isAdmin != admin) {
            isAdmin = admin;
            invalidateOptionsMenu();
            buildTabs();
        }
    }

    /**
     * Rebuilds the tab row for the current admin/stats state and keeps the selected tab when it is
     * still there, else selects the feed.
     */
    private void buildTabs() {
        tabKeys.clear();
        tabKeys.add(TAB_FEED);
        tabKeys.add(TAB_SCHEDULE);
        if (isAdmin) {
            tabKeys.add(TAB_LINEUPS);
        }
        tabKeys.add(TAB_TEAM);
        if (statsShown) {
            tabKeys.add(TAB_STATS);
        }
        String keep = tabKeys.contains(selectedTab) ? selectedTab : TAB_FEED;
        tabLayout.removeAllTabs();
        for (String key : tabKeys) {
            tabLayout.addTab(tabLayout.newTab().setTag(key).setText(tabTitle(key)), key.equals(keep));
        }
    }

    private TabLayout.Tab findTab(String key) {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null && key.equals(tab.getTag())) {
                return tab;
            }
        }
        return null;
    }

    private String tabTitle(String key) {
        switch (key) {
            case TAB_SCHEDULE:
                return getString(R.string.tab_schedule);
            case TAB_LINEUPS:
                return getString(R.string.tab_lineups);
            case TAB_TEAM:
                return playerCount > 0 ? getString(R.string.tab_team_count, playerCount) : getString(R.string.tab_team);
            case TAB_STATS:
                return getString(R.string.tab_stats);
            default:
                return getString(R.string.tab_feed);
        }
    }

    /**
     * Shows the fragment for the tab; each tab's fragment is created once and kept (detached while
     * another tab is shown) so its state survives tab switches. The team tab's fragment starts with
     * team home and is only hidden, as a pager keeps its pages: its presenter loads the team's
     * members, which the tab's count and the screens opened from the schedule read.
     */
    private void showTab(String key) {
        if (key == null) {
            return;
        }
        selectedTab = key;
        androidx.fragment.app.FragmentManager manager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
        for (String other : new String[]{TAB_FEED, TAB_SCHEDULE, TAB_LINEUPS, TAB_TEAM, TAB_STATS}) {
            Fragment fragment = manager.findFragmentByTag(other);
            if (fragment != null && !other.equals(key) && !fragment.isDetached()) {
                if (TAB_TEAM.equals(other)) {
                    transaction.hide(fragment);
                } else {
                    transaction.detach(fragment);
                }
            }
        }
        if (!TAB_TEAM.equals(key) && manager.findFragmentByTag(TAB_TEAM) == null) {
            Fragment team = createFragment(TAB_TEAM);
            transaction.add(R.id.team_home_container, team, TAB_TEAM).hide(team);
        }
        Fragment fragment = manager.findFragmentByTag(key);
        if (fragment == null) {
            transaction.add(R.id.team_home_container, createFragment(key), key);
        } else {
            transaction.attach(fragment).show(fragment);
        }
        transaction.commitAllowingStateLoss();
    }

    private Fragment createFragment(String key) {
        switch (key) {
            case TAB_SCHEDULE:
                return ScheduleFragment.newInstance();
            case TAB_LINEUPS:
                return LineupsFragment.newInstance();
            case TAB_TEAM:
                return CommunityFragment.newInstance();
            case TAB_STATS:
                return TeamSeasonStatsFragment.newInstance();
            default:
                return FeedFragment.newInstance();
        }
    }
}
