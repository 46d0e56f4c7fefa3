/*
 * Hosts the team community page: it inflates the layout, wraps it in a CommunityView, and in
 * onActivityCreated builds a GroupSettingsPresenter from the injected services, passing itself as
 * both the navigator and the attached view. The presenter then drives the screen through the
 * view-contract methods, which mostly forward to the CommunityView. It navigates through the
 * navigator methods, which open activities with request codes 1 to 4 or show dialogs. Only an OK
 * result for request code 3 (user selection) is handled, and its parsed users are queued on the
 * presenter. The selected group index is saved under "selected.group" and reapplied by the first
 * setGroups after restoration.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.community;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.resources.ResourceIds;
import app.game.sync.TeamRepository;
import app.team.membership.TeamAssociationApi;
import app.util.ConditionalKt;
import f.d.a.h.z0.snowplow.SnowplowTracker;

import com.gc.android.R;
import com.gc.androidbats.shared.ui.community.ViewScope;
import com.gc.androidbats.shared.ui.manageplayer.ManagePlayerActivity;
import com.gc.androidbats.shared.ui.selectusers.SelectUsersActivity;
import com.gc.androidbats.shared.ui.selectusers.SelectUsersContract;
import com.gc.androidbats.teammanagement.ui.teamhome.Refreshable;
import com.gc.androidbats.teammanagement.ui.teamhome.TeamHomeFragment;
import com.gc.androidbats.teammanagement.ui.teamhome.TeamHomeModel;
import com.gc.androidbats.teammanagement.ui.teamhome.community.model.CommunityMember;
import com.gc.androidbats.teammanagement.ui.teamhome.community.model.CommunityRequest;
import com.gc.androidbats.teammanagement.ui.teamhome.di.ContextStringProvider;
import com.gc.androidbats.teammanagement.ui.teamhome.di.TeamHomeComponent;
import com.gc.androidbats.teammanagement.ui.teamhome.roster.stats.PlayerStatsActivity;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * Main visible screen for team's community
 */
public final class CommunityFragment extends TeamHomeFragment implements CommunityViewContract, CommunityNavigator {
    /**
     * Created in onCreateView; every rendering method and onSaveInstanceState dereferences it, so
     * they must not run before the view is created.
     */
    private CommunityView ui;

    /**
     * Null until onActivityCreated, which is why the lifecycle callbacks below check it before
     * use.
     */
    private GroupSettingsPresenter presenter;

    /**
     * Shared with the CommunityView so the subscriptions it makes are disposed together in
     * onDestroyView.
     */
    private final ViewScope.DisposableHolder viewContext = new ViewScope.DisposableHolder();
    /**
     * Holds a group index restored from saved state until the next setGroups applies it; null
     * means nothing is pending.
     */
    private Integer pendingGroupIndex;

    @Override
    protected Refreshable getRefreshable() {
        // Returns null before onActivityCreated has built the presenter.
        return presenter;
    }

    /**
     * The three injected services are read by the presenter constructor in onActivityCreated, so
     * injection must happen before then.
     */
    @Inject
    public TeamHomeModel teamHomeService;

    @Inject
    public TeamRepository repository;

    @Inject
    public TeamAssociationApi userAssociationService;

    /**
     * Delegates to the companion's create, which returns a new fragment with no arguments.
     */
    public static final CommunityFragment newInstance() {
        return companion.create();
    }

    /**
     * Navigates to the player stats screen, given their [playerId]
     */
    @Override
    public void showPlayerStats(String playerId) {
        // Request code 4; onActivityResult ignores every code except 3, so nothing returned from
        // this screen is processed here.
        startActivityForResult(
            PlayerStatsActivity.createIntent(
                getContext(), teamHomeService.getTeamId(), playerId
            ), 4

        );
    }

    /**
     * Navigates to the 'add a player' screen, given the [teamId]
     */
    @Override
    public void showAddPlayer(String teamId) {
        ManagePlayerActivity.ManagePlayerIntents intents = ManagePlayerActivity.FACTORY;
        Context context = getContext();
        // getContext is null when the fragment is not attached, so this fails fast rather than
        // building an intent without a context.
        if (context == null) {
            throw new NullPointerException();
        }
        // Request code 1; no player id means a new player.
        startActivityForResult(intents.createIntent(context, teamId, null), 1);
    }

    /**
     * Navigates to the 'edit player' screen, given the [playerId]
     */
    @Override
    public void showEditPlayer(String playerId) {
        ManagePlayerActivity.ManagePlayerIntents intents =
            ManagePlayerActivity.FACTORY;
        Context context = getContext();
        if (context == null) {
            throw new NullPointerException();
        }
        // The team id comes from the team home model, not from a parameter, and the screen is
        // opened with request code 2.
        String teamId = teamHomeService.getTeamId();
        startActivityForResult(
            intents.createIntent(context, teamId, playerId), 2
        );
    }

    /**
     * Updates the screen to correspond with the given state
     */
    @Override
    public void setState(SettingsState state, boolean isLive, String activityId) {
        ui.setState(state, isLive, activityId);
    }

    /**
     * Asks the admin to confirm removing [user] as an admin, invokes [onConfirm] if they say yes
     */
    @Override
    public void showRemoveAdminWarning(CommunityMember user, kotlin.jvm.functions.Function0<kotlin.Unit> onConfirm) {
        Context context = getContext();
        if (context == null) {
            throw new NullPointerException();
        }
        com.afollestad.materialdialogs.MaterialDialog.Builder builder = new com.afollestad.materialdialogs.MaterialDialog.Builder(context);
        builder.title(R.string.remove_admin_warning_title);
        // The member's name is passed as the format argument for the warning message.
        builder.content(R.string.remove_admin_warning_message, user.getName());
        builder.positiveText(R.string.remove);
        Context context2 = getContext();
        if (context2 == null) {
            throw new NullPointerException();
        }
        // The positive button is colored red.
        builder.positiveColor(ContextCompat.getColor(context2, R.color.red));
        builder.negativeText(R.string.cancel);
        // onConfirm runs only from the positive button; Cancel has no callback and dismisses the
        // dialog without calling it.
        builder.onPositive(new ConfirmClickListener(onConfirm));
        builder.show();
    }

    /**
     * Opens the shared screen for selecting users
     */
    @Override
    public void selectUsers(String singleUserFilter, boolean filterEnabled, int maxUsers) {
        SelectUsersActivity.SelectUsersIntents intents =
            SelectUsersActivity.FACTORY;
        Context context = getContext();
        if (context == null) {
            throw new NullPointerException();
        }
        // The filter actually passed on comes from nullUnless applied to filterEnabled and
        // singleUserFilter.
        String filter = ConditionalKt.nullUnless(filterEnabled, singleUserFilter);
        // Following the default-argument mask pattern, bit 8 marks the fourth argument (the false
        // flag) to take its default; request code 3 is the one onActivityResult handles.
        startActivityForResult(
            SelectUsersActivity.SelectUsersIntents.createIntent$default(intents, context, maxUsers, filter, false, 8, null), 3
        );
    }

    @Override
    public void setRequests(List<CommunityRequest> requests) {
        ui.setRequests(requests);
    }

    /**
     * Warns the user that there are too many admins
     */
    @Override
    public void showTooManyAdminsWarning() {
        Context context = getContext();
        if (context == null) {
            throw new NullPointerException();
        }
        com.afollestad.materialdialogs.MaterialDialog.Builder builder = new com.afollestad.materialdialogs.MaterialDialog.Builder(context);
        builder.title(R.string.too_many_admins_title);
        builder.content(R.string.too_many_admins_message);
        builder.positiveText(R.string.ok);
        // Information-only dialog with a single OK button and no callback.
        builder.show();
    }

    /**
     * Rendercall for groups
     */
    @Override
    public void setGroups(List<String> groups) {
        ui.setGroups(groups);
        Integer pendingGroupIndex = this.pendingGroupIndex;
        // A restored index wins once; otherwise the current selection is reapplied against the new
        // group list. For example, with a saved index of 2, the first call selects 2, and later
        // calls keep whatever the view has selected.
        ui.selectGroup(pendingGroupIndex != null ? pendingGroupIndex : ui.getSelectedGroup());
        // Cleared so the restored index is applied only by the first group update.
        this.pendingGroupIndex = null;
    }

    /**
     * Rendercall for group selection on/off
     */
    @Override
    public void setSelectionMode(boolean enabled) {
        ui.setInSelectionMode(enabled);
    }

    /**
     * Stops the swipe refresh indicator
     */
    @Override
    public void resetSelectionMode() {
        // Only the swipe-refresh indicator is stopped; the selection-mode flag in the view is not
        // changed here.
        setRefreshing(false);
    }

    @Override
    public rx.Observable<CommunityAction> getRequestEvents() {
        return ui.getRequestEvents();
    }

    @Override
    protected void bindPresenter(TeamHomeComponent component) {
        if (component != null) {
            // A null component skips injection, leaving the injected services null for the
            // presenter constructor.
            component.inject(this);
        }
    }

    public void clearViewCache() {
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    private HashMap viewCache;

    /**
     * Lazily creates the cache, then looks views up by id in the fragment's root view. Returns
     * null without caching when the root view does not exist yet.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            View view2 = this.getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            // A null findViewById result is stored too, but get returns null for it, so the next
            // call looks the id up again.
            this.viewCache.put(i, view);
        }
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Context context = getContext();
        if (context == null) {
            throw new NullPointerException();
        }
        GroupSettingsPresenter presenter = new GroupSettingsPresenter(
            teamHomeService,
            userAssociationService,
            repository,
            this,
            new ContextStringProvider(context),
            SnowplowTracker.fromContext(getContext())
        );
        // The fragment is passed to the constructor as the navigator and attached here as the
        // view, so the presenter reaches both roles through the same object.
        presenter.attachView(this);
        this.presenter = presenter;
        if (savedInstanceState != null) {
            // Missing keys default to index 0; the value is held until setGroups applies it.
            pendingGroupIndex = savedInstanceState.getInt("selected.group", 0);
        }
        // Requires the view from onCreateView; the presenter is the target the swipe refresh
        // calls.
        setupSwipeRefresh((SwipeRefreshLayout) findCachedView(ResourceIds.community_swipe_refresh), this.presenter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results and every other request code are ignored.
        if (resultCode != Activity.RESULT_OK || requestCode != 3) {
            return;
        }

        List<SelectUsersContract.User> users = SelectUsersActivity.FACTORY.parseResult(data);
        GroupSettingsPresenter presenter = this.presenter;
        if (presenter != null) {
            // A result that arrives before the presenter exists is dropped.
            presenter.queueUserSelection(users);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_team_community, container, false);
        ViewScope.DisposableHolder disposableHolder = this.viewContext;
        // The view registers its subscriptions in this holder, tying their lifetime to the view
        // rather than to the fragment.
        this.ui = new CommunityView(disposableHolder, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        GroupSettingsPresenter presenter = this.presenter;
        if (presenter != null) {
            // The presenter is released first, then every view subscription is disposed, so no
            // event reaches a released presenter through this view.
            presenter.release();
        }
        this.viewContext.disposeAll();
        super.onDestroyView();
        // Clearing the cache after the view is destroyed stops a later view from getting views
        // found in the destroyed one.
        clearViewCache();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written under the same key onActivityCreated reads; requires ui to be non-null.
        outState.putInt("selected.group", ui.getSelectedGroup());
    }

    @Override
    public void setUserVisibleHint(boolean isVisible) {
        super.setUserVisibleHint(isVisible);
        GroupSettingsPresenter presenter = this.presenter;
        if (presenter != null) {
            // Visibility changes before the presenter exists are not forwarded and are not
            // replayed later.
            presenter.setVisible(isVisible);
        }
    }

    @Override
    public rx.Observable<CommunityAction> getSelectionEvents() {
        return ui.getSelectionEvents();
    }

    @Override
    public rx.Observable<CommunityAction> getActionEvents() {
        return ui.getActionEvents();
    }

    /**
     * Single companion instance; its create is what newInstance calls.
     */
    public static final Companion companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public final CommunityFragment create() {
            return new CommunityFragment();
        }
    }
}
