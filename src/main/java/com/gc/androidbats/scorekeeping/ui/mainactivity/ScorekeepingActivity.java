/*
 * Hosts the scorekeeping screen. When the base activity launches a session, it keeps the session's
 * component, injects teams and presenters, builds a five-tab pager and starts the scoring
 * controller only once a session exists and the ready callback has arrived. Menu, dialog and
 * activity-result callbacks pass user choices to the menu controller or the swap-sides controller.
 * A game or lineup change removes the tagged tab fragments and loads the game again. The nested
 * adapter reuses fragments the fragment manager already holds, matching each by the tab title
 * stored as its unique tag.
 */
package com.gc.androidbats.scorekeeping.ui.mainactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.annotation.Keep;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.gc.android.R;
import com.gc.androidbats.application.GameChangerApp;
import com.gc.androidbats.repository.models.basic.Game;
import com.gc.androidbats.repository.models.basic.Stream;
import com.gc.androidbats.repository.models.basic.Team;
import com.gc.androidbats.scorekeeping.ScorekeepingManager;
import com.gc.androidbats.scorekeeping.injection.ScorekeepingComponent;
import com.gc.androidbats.scorekeeping.overflow.OverflowMenuPresenter;
import com.gc.androidbats.scorekeeping.base.ScorekeepingBaseActivity;
import com.gc.androidbats.scorekeeping.base.SubstitutionFragment;
import com.gc.androidbats.scorekeeping.base.ScoringStateRestorer;
import com.gc.androidbats.scorekeeping.base.menu.MenuActionListener;
import com.gc.androidbats.scorekeeping.base.menu.MenuController;
import com.gc.androidbats.scorekeeping.base.menu.OverflowMenuFactory;
import com.gc.androidbats.scorekeeping.session.ScoringSession;
import com.gc.androidbats.scorekeeping.ui.finalizegame.FinalizeGameActivity;
import com.gc.androidbats.scorekeeping.ui.lineup.LineupFragment;
import com.gc.androidbats.scorekeeping.ui.manualoverrides.ManualOverridesActivity;
import com.gc.androidbats.scorekeeping.ui.messagefans.MessageFansActivity;
import com.gc.androidbats.scorekeeping.ui.model.GameLineups;
import com.gc.androidbats.scorekeeping.ui.model.InningOverInfo;
import com.gc.androidbats.scorekeeping.ui.playbyplay.PlayByPlayFragment;
import com.gc.androidbats.scorekeeping.ui.scoring.InningOverDialogFragment;
import com.gc.androidbats.scorekeeping.ui.scoring.ScoringFragment;
import com.gc.androidbats.scorekeeping.ui.stats.ScorekeepingStatsFragment;
import com.gc.androidbats.shared.ui.SwipeLockableViewPager;
import com.gc.androidbats.shared.ui.settings.ScorekeepingSettingsActivity;
import com.google.android.material.tabs.TabLayout;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

import timber.log.Timber;

/**
 * Implements the navigator, menu, scoring and scoring-host callbacks so presenters, the session
 * and fragments can call back into this screen.
 */
public class ScorekeepingActivity extends ScorekeepingBaseActivity implements ScorekeepingNavigator, MenuActionListener, ScoringCallbacks, ScoringFragment.ScoringHost {

    Toolbar toolbar;
    TabLayout tabLayout;
    SwipeLockableViewPager viewPager;

    ImageButton overflowButton;
    StatusView statusView;

    Game game;
    Stream stream;
    Team homeTeam;
    Team awayTeam;
    Team defaultTeam;
    Team myTeam;
    Team opponentTeam;

    InningOverPresenter inningOverPresenter;
    OverflowMenuPresenter playerStore;
    SituationPresenter situationPresenter;
    LineupPresenter lineupPresenter;

    ScoringPresenter scoringPresenter;
    MenuController menuController;
    StatusPresenter statusPresenter;
    SwapSidesController swapController;

    private TabPagerAdapter pagerAdapter;
    private ScoringSession scoringSession;
    private ScorekeepingComponent component;

    PopupWindow overflowPopup;
    View overflowMenuAnchor;

    /**
     * Set to false in onCreate before any session can load and to true by onScoringReady;
     * startIfReady unboxes it, so it must be assigned before that first call.
     */
    private Boolean isReady;


    /**
     * The injector's first team is the scoring (primary) team, then the away team, then the home
     * team. The screen's presenters wrap the injected ones.
     */
    private void injectDependencies() {
        // The two assignments below run in this order on purpose: myTeam takes the injected
        // homeTeam value before homeTeam is replaced by defaultTeam, and opponentTeam is then
        // chosen by comparing the new homeTeam id with myTeam's id (equal picks awayTeam,
        // otherwise defaultTeam).
        component.inject(this);
        myTeam = homeTeam;
        homeTeam = defaultTeam;
        opponentTeam = isHomeMyTeam() ? awayTeam : defaultTeam;
        // Wrappers are built anew on each call, replacing earlier references; releasePresenters
        // detaches only the set held at that moment.
        scoringPresenter = new ScoringPresenter(inningOverPresenter);
        menuController = new MenuController(playerStore);
        statusPresenter = new StatusPresenter(situationPresenter);
        swapController = new SwapSidesController(lineupPresenter);
    }

    /**
     * When false, setupViewPager falls back to generic tab titles and fixed lineup flags.
     */
    private boolean hasTeams() {
        return myTeam != null && opponentTeam != null;
    }

    private void initPresenters() {
        injectDependencies();
        // Attaching here, before setupViewPager and startIfReady, lets the presenters receive
        // callbacks before scoring starts.
        scoringPresenter.attach(this);
        menuController.attach(this);
        statusPresenter.attach(statusView);
        swapController.attach(this);
    }

    /**
     * remove all existing tab fragments so that the pager adapter recreates the tab fragments
     * for the newly loaded game
     */
    private void removeTabFragments() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        for (Fragment fragment : fm.getFragments()) {
            // Only fragments carrying a unique tag are removed; TabPagerAdapter.addTab gives that
            // tag to every tab fragment it creates, so other fragments stay.
            if (fragment instanceof SubstitutionFragment && ((SubstitutionFragment) fragment).getUniqueTag() != null) {
                transaction.remove(fragment);
            }
        }
        // commitNow applies the removal at once, so findFragmentByTitle during the next
        // setupViewPager cannot find the old game's fragments.
        transaction.commitNow();
    }

    private void releasePresenters() {
        // Each check lets onDestroy run safely when no session ever loaded and the presenters were
        // never built.
        if (scoringPresenter != null) {
            scoringPresenter.detach();
        }

        if (menuController != null) {
            menuController.detach();
        }

        if (statusPresenter != null) {
            statusPresenter.detach();
        }

        if (swapController != null) {
            swapController.detach();
        }
    }

    private boolean isHomeMyTeam() {
        // Compares ids with equals, so both teams and homeTeam's id must be non-null here.
        return homeTeam.getId().equals(myTeam.getId());
    }

    private void confirmDoubleSwap() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title(R.string.are_you_sure);
        builder.content(R.string.swap_sides_double_content);
        builder.negativeText(R.string.dialog_action_cancel);
        builder.negativeColorRes(R.color.blue);
        builder.positiveText(R.string.swap_sides);
        builder.positiveColorRes(R.color.red);
        // Sides are swapped only after this second positive answer; cancelling either dialog
        // leaves them unchanged.
        builder.onPositive((dialog, which) -> swapController.swapSides());
        builder.show();
    }


    private void startIfReady() {
        // Called both after a session loads and when scoring is ready, so whichever happens last
        // starts the controller; for example, if onScoringReady comes first, isReady is true but
        // the session is null, and the start waits for onScoringLoaded.
        if (isReady && scoringSession != null) {
            scoringSession.getController().start();
        }
    }

    private void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        // The navigation icon and up arrow are removed; backing out goes through onBackPressed
        // instead.
        toolbar.setNavigationIcon(null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
    }

    private void setupViewPager(ViewPager viewPager) {

        boolean hasTeams = hasTeams();
        // The two lineup tabs get opposite flags: with myTeamIsHome true, my team's lineup gets
        // true and the opponent's false; without teams they get true and false.
        boolean myTeamIsHome = isHomeMyTeam();
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());

        // Tab positions are fixed as 0 score, 1 my team, 2 opponent, 3 plays, 4 stats;
        // getCurrentTabView and onBackPressed rely on these indices.
        pagerAdapter.addTab(getString(R.string.tab_score), ScoringFragment::newInstance);
        pagerAdapter.addTab(hasTeams ? myTeam.getName() : getString(R.string.tab_my_team),
                () -> LineupFragment.newInstance(hasTeams ? myTeamIsHome : true));
        pagerAdapter.addTab(hasTeams ? opponentTeam.getName() : getString(R.string.tab_opponent),
                () -> LineupFragment.newInstance(hasTeams ? !myTeamIsHome : false));
        pagerAdapter.addTab(getString(R.string.tab_plays), PlayByPlayFragment::newInstance);
        pagerAdapter.addTab(getString(R.string.tab_stats), ScorekeepingStatsFragment::newInstance);

        viewPager.setAdapter(pagerAdapter);
        // With five tabs, an offscreen limit of 4 keeps every page alive once it has been created.
        viewPager.setOffscreenPageLimit(4);
    }

    private void onScoringLoaded(ScoringSession session, boolean promptHomeAway) {

        // Stored before startIfReady so the controller can be started in this call.
        scoringSession = session;

        // Hidden in onCreate and shown only once a session has loaded.
        statusView.setVisibility(View.VISIBLE);

        // This activity receives the session's scoring callbacks, including onScoringReady and
        // onScoringDone.
        session.setListener(this);
        // Presenters are attached before the pager, which needs the injected teams, and before
        // scoring starts.
        initPresenters();
        setupToolbar(toolbar);
        setupViewPager(viewPager);
        tabLayout.setupWithViewPager(viewPager);
        startIfReady();

        // onScoringStarted passes true only for NEW_SCORING, so resumed or restarted sessions skip
        // the picker.
        if (promptHomeAway) {
            showHomeAwayPicker();
        }
    }

    private void showHomeAwayPicker() {

        // A true result swaps sides; false keeps the current sides and calls onSidesConfirmed;
        // errors are only logged.
        HomeAwayPicker
                .newInstance(homeTeam.getName(), isHomeMyTeam())
                .showAndObserve(getSupportFragmentManager(), HomeAwayPicker.TAG)
                .subscribe(
                        isHomeTeam -> {
                            if (isHomeTeam) {
                                swapController.swapSides();
                            } else {
                                onSidesConfirmed();
                            }
                        },
                        Timber::e);
    }

    @Override
    protected boolean allowsExitWithoutConfirm() {
        return false;
    }

    public void dismissOverflowMenu() {
        // Cleared after dismissal so overflowButtonPressed builds a fresh popup next time.
        if (overflowPopup != null) {
            overflowPopup.dismiss();
            overflowPopup = null;
        }
    }

    public void showExitDialog() {

        ExitScorekeepingDialogFragment dlg = ExitScorekeepingDialogFragment.newInstance();

        dlg.showAndObserve(getSupportFragmentManager(), ExitScorekeepingDialogFragment.TAG)
                .subscribe(
                        action -> {
                            // Any other choice only closes the dialog.
                            if (action == ExitScorekeepingDialogFragment.ExitChoice.EXIT) {
                                menuController.exitScorekeeping();
                            }
                            dlg.dismiss();
                        },
                        Timber::e);
    }


    @Override
    public void openSettings() {
        Intent intent = new Intent(this, ScorekeepingSettingsActivity.class);
        // Request code 1 has no branch in onActivityResult and falls through to the superclass.
        startActivityForResult(intent, 1);
    }

    @Override
    public void openFanMessages() {
        Intent intent = MessageFansActivity.createIntent(this);
        startActivity(intent);
    }

    @Override
    public Observable<Boolean> showInningOverDialog(InningOverInfo inningOverInfo) {
        return InningOverDialogFragment
                .newInstance(inningOverInfo)
                .showAndObserve(getSupportFragmentManager(), InningOverDialogFragment.TAG);
    }

    @Override
    public void onLineupsChanged(String gameId, GameLineups lineups) {
        // Tab fragments are removed first so the reload builds new ones for the changed lineups.
        removeTabFragments();
        loadGame(gameId, lineups);
    }

    @Override
    protected void onSessionLaunched(ScorekeepingComponent component, LaunchReason launchReason) {
        // Stored before onScoringStarted because injectDependencies, reached through
        // onScoringLoaded, injects from this component.
        this.component = component;
        onScoringStarted(new ScoringSession(component), launchReason);
    }

    protected void onScoringStarted(ScoringSession session, LaunchReason launchReason) {
        onScoringLoaded(session, launchReason == LaunchReason.NEW_SCORING);
        // The practice extra takes precedence over the launch reason; RESTARTED logs nothing in
        // either branch.
        if (getIntent().getBooleanExtra("EXTRA_IS_PRACTICE_SCOREKEEPING", false)) {
            GameChangerApp.getAppDependencies().logPracticeStart();
        } else {
            switch (launchReason) {
                case NEW_SCORING:
                    GameChangerApp.getAppDependencies().logStartScorekeeping();
                    break;
                case RESUMED_SCORING:
                    GameChangerApp.getAppDependencies().logResumeScorekeeping();
                    break;
            }
        }
    }

    @Override
    public void showMessage(String message) {
        super.showMessage(message);
    }

    @Override
    protected View getCurrentTabView() {
        if (pagerAdapter != null && viewPager != null) {
            int selectedIndex = viewPager.getCurrentItem();
            // plays and stats tabs use the default view
            if (selectedIndex == 3 || selectedIndex == 4) {
                return super.getCurrentTabView();
            } else {
                // The cast holds because addTab only stores SubstitutionFragment instances;
                // getItem returns the stored instance rather than creating one.
                SubstitutionFragment fragment = (SubstitutionFragment) pagerAdapter.getItem(selectedIndex);
                if (fragment != null) {
                    return fragment.getRootView();
                }
            }
        }
        return super.getCurrentTabView();
    }

    @Override
    public void onGameLoaded(String gameId) {
        // Same path as onLineupsChanged, but with no lineups passed to loadGame.
        removeTabFragments();
        loadGame(gameId, null);
    }

    public void setInteractionEnabled(boolean isEnabled) {

        overflowButton.setEnabled(isEnabled);
        // Disabling blocks swiping as well as the overflow button, so the user can only leave the
        // current tab when this is true.
        viewPager.setSwipeable(isEnabled);

        LinearLayout tabStrip = (LinearLayout) tabLayout.getChildAt(0);
        tabStrip.setEnabled(false);
        // Each tab view's clickability follows isEnabled, so tab taps are blocked along with
        // swiping.
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            View tabView = tabStrip.getChildAt(i);
            tabView.setClickable(isEnabled);
        }
    }

    @Override
    public void onScoringReady() {
        // Combined with a loaded session, this is the second condition startIfReady needs.
        isReady = true;
        startIfReady();
    }

    @Override
    public void openFinalizeGame() {
        Intent intent = new Intent(this, FinalizeGameActivity.class);
        // Request code 11 is matched in onActivityResult; a result code of 11 then closes this
        // screen.
        startActivityForResult(intent, 11);
    }

    @Override
    public void onScoringDone() {
        openFinalizeGame();
    }

    @Override
    public void exitScoring() {
        // The stored session is cleared before finishing so the next launch does not treat it as
        // ongoing.
        ScorekeepingManager.clearSession(this);
        finish();
    }

    /**
     * Handle results from finalize game and manual overrides
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the exact request and result pairs act: 11/11 finishes, 12/10 tells the swap
        // controller that manual overrides changed; every other pair goes to the superclass.
        if (requestCode == 11 && resultCode == 11) {
            finish();
        } else if (requestCode == 12 && resultCode == 10) {
            swapController.onManualOverridesChanged();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Back from any tab first returns to the scoring tab; only on tab 0 does it ask to exit.
        if (viewPager.getCurrentItem() != 0) {
            viewPager.setCurrentItem(0);
        } else {
            showExitDialog();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scorekeeping);

        // Assigned before loadScorekeeping so startIfReady never unboxes a null flag.
        isReady = false;

        ButterKnife.bind(this);

        statusView.setVisibility(View.GONE);

        loadScorekeeping();
    }

    @Override
    public void onDestroy() {
        // Presenters are detached before the superclass tears down the activity.
        releasePresenters();
        super.onDestroy();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Runs after the superclass restores state, so the fragment manager already holds the
        // restored fragments.
        ScoringStateRestorer.instance.restore(getSupportFragmentManager());
    }

    public void overflowButtonPressed() {
        // A second press while the popup is showing closes it instead of opening another.
        if (overflowPopup != null && overflowPopup.isShowing()) {
            dismissOverflowMenu();
        } else {
            overflowPopup = OverflowMenuFactory.show(ScorekeepingActivity.this, overflowMenuAnchor, menuController);
        }
    }


    @Override
    public void showSwapSidesDialog() {

        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title(R.string.swap_sides_title);
        // The opponent's name is filled into the dialog text, so opponentTeam must be set by then.
        builder.content(R.string.swap_sides_content, opponentTeam.getName());
        builder.negativeText(R.string.dialog_action_cancel);
        builder.negativeColorRes(R.color.blue);
        builder.positiveText(R.string.swap_sides);
        builder.positiveColorRes(R.color.red);
        // The positive button leads to a second confirmation rather than swapping directly.
        builder.onPositive((dialog, which) -> confirmDoubleSwap());
        builder.show();
    }

    @Override
    public void openManualOverrides() {
        startActivityForResult(
                ManualOverridesActivity.createIntent(this),
                12
        );
    }

    /**
     * Keep stops code shrinking from removing or renaming these constants.
     */
    @Keep
    public enum LaunchReason {
        NEW_SCORING,
        RESUMED_SCORING,
        RESTARTED
    }

    /**
     * Holds tab titles and fragments in two parallel lists in addTab order, so position i in one
     * matches position i in the other.
     */
    static class TabPagerAdapter extends FragmentPagerAdapter {

        private FragmentManager fragmentManager;
        private List<String> tabTitles = new ArrayList<>();
        private List<SubstitutionFragment> tabFragments = new ArrayList<>();

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
            fragmentManager = fm;
        }

        /**
         * Returns the first managed fragment whose unique tag equals the title, or null when none
         * matches.
         */
        private SubstitutionFragment findFragmentByTitle(String tabTitle) {

            for (Fragment frag : fragmentManager.getFragments()) {
                if (frag instanceof SubstitutionFragment) {
                    SubstitutionFragment tabFrag = (SubstitutionFragment) frag;
                    if (tabTitle.equals(tabFrag.getUniqueTag())) {
                        return tabFrag;
                    }
                }
            }

            return null;
        }

        @Override
        public int getCount() {
            return tabFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles.get(position);
        }

        public void addTab(String name, kotlin.jvm.functions.Function0<SubstitutionFragment> fragmentFactory) {
            tabTitles.add(name);

            // After a restore the fragment manager still holds the old tab fragments, so the
            // existing instance is reused instead of creating a duplicate.
            SubstitutionFragment fragment = findFragmentByTitle(name);
            if (fragment == null) {
                fragment = fragmentFactory.invoke();
                // Only new fragments get the tag; reused ones already carry it from an earlier
                // addTab.
                fragment.setUniqueTag(name);
            }

            tabFragments.add(fragment);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the same stored instance every time, which getCurrentTabView also depends
            // on.
            return tabFragments.get(position);
        }
    }
}
