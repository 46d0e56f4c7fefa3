/*
 * Team home feed tab, a passive view driven by an injected FeedPresenter through FeedView
 * callbacks. onCreateView inflates and binds the layout, hides most sections through resetViews
 * and builds the news list. onActivityCreated attaches the view to the presenter, wires
 * swipe-to-refresh and starts observing team updates; onDestroyView detaches it again. Presenter
 * callbacks toggle the header, hero game card, empty states, banners and news list, or open
 * dialogs and other screens. Click methods invoked by the view binding forward to presenter
 * methods, so nearly all decisions live in the presenter.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.feed;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.gc.android.R;
import com.gc.androidbats.core.models.enums.AccessLevel;
import com.gc.androidbats.core.network.models.requests.PlayerRelationshipRequest;
import com.gc.androidbats.repository.models.basic.Player;
import com.gc.androidbats.repository.models.basic.TeamAnnouncement;
import com.gc.androidbats.repository.models.basic.UserRole;
import com.gc.androidbats.retirement.BannerEvent;
import com.gc.androidbats.retirement.GCRetirementActivity;
import com.gc.androidbats.retirement.RetirementAnalytics;
import com.gc.androidbats.shared.ui.manageplayer.ManagePlayerActivity;
import com.gc.androidbats.shared.ui.recyclerview.DividerDecoration;
import com.gc.androidbats.shared.ui.widget.ActionSheet;
import com.gc.androidbats.teammanagement.ui.teamcreate.BlockingSeasonRenewalActivity;
import com.gc.androidbats.teammanagement.ui.teamhome.TeamHomeActivity;
import com.gc.androidbats.teammanagement.ui.teamhome.TeamHomeFragment;
import com.gc.androidbats.teammanagement.ui.teamhome.di.TeamHomeComponent;
import com.gc.androidbats.teammanagement.ui.teamhome.schedule.AddEditGameActivity;

import com.afollestad.materialdialogs.MaterialDialog.Builder;

import app.holder.GameWithTeams;
import f.d.a.g.display.PlayerName;
import app.util.ListUtils;
import f.d.a.h.z0.snowplow.SnowplowTracker;

import java.util.List;

import javax.inject.Inject;

public class FeedFragment extends TeamHomeFragment implements FeedView {

    ViewGroup feedGroup;
    TextView season;
    TextView teamLocation;
    TextView teamCommunityPass;
    TextView record;
    TextView currentSeason;
    View topSpace;

    Button followButton;
    Button relationshipButton;

    ViewGroup newSeasonBanner;
    ViewGroup heroGroup;
    ViewGroup emptySchedule;
    ViewGroup emptyRoster;
    ViewGroup emptyNews;
    TextView noAnnouncements;
    Button newAnnouncementButton;
    HeroEventView heroEventView;
    RecyclerView newsRecyclerView;
    ViewGroup retirementBanner;

    /**
     * Recreated in setupNewsList on every onCreateView, so it only lives as long as the current
     * view hierarchy.
     */
    TeamNewsAdapter newsAdapter;
    /**
     * Assigned only by component.inject in bindPresenter; the attach and detach hooks skip their
     * work while it is still null.
     */
    @Inject FeedPresenter presenter;

    public static FeedFragment newInstance() {
        return new FeedFragment();
    }

    private void setupNewsList() {
        newsAdapter = new TeamNewsAdapter();
        // Only the adapter position is passed on; the presenter resolves which feed item that
        // position refers to.
        newsAdapter.setOnItemClickListener((position, i) -> {
            presenter.openFeedItem(position);
        });

        newsRecyclerView.setAdapter(newsAdapter);
        Drawable divider = getContext().getDrawable(R.drawable.divider_recycler);
        DividerDecoration dividerDecoration = new DividerDecoration(divider);
        newsRecyclerView.addItemDecoration(dividerDecoration);
        newsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // With nested scrolling off, the list does not dispatch nested scroll events to a
        // scrolling parent.
        newsRecyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * Starts every section hidden, so only what the presenter explicitly shows appears. The hero
     * card and community-pass listeners are also set here because both only forward to the
     * presenter.
     */
    private void resetViews() {
        feedGroup.setVisibility(View.GONE);
        followButton.setVisibility(View.GONE);
        relationshipButton.setVisibility(View.GONE);
        newSeasonBanner.setVisibility(View.GONE);
        heroGroup.setVisibility(View.GONE);
        topSpace.setVisibility(View.GONE);
        emptySchedule.setVisibility(View.GONE);
        emptyRoster.setVisibility(View.GONE);
        emptyNews.setVisibility(View.GONE);
        heroEventView.setOnClickListener(view -> presenter.openSelectedGame());
        teamCommunityPass.setOnClickListener(view -> presenter.showUpgradePrompt());
    }

    private void updateTopSpace() {
        // The gutter mirrors the hero card's visibility. Every method that changes heroGroup calls
        // this afterwards, so any new one must do the same.
        topSpace.setVisibility(heroGroup.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showNoGames() {
        heroGroup.setVisibility(View.GONE);
        updateTopSpace();
    }

    @Override
    public void showTeamJoined() {
        ((TeamHomeActivity) getActivity()).setTeamJoined(true);
    }

    @Override
    public void showAnnouncement(TeamAnnouncement item) {
        startActivity(AnnouncementActivity.createIntent(getContext(), item));
    }

    @Override
    public void showUserRole(UserRole.Role role) {
        // A null role and NONE are both treated as not belonging to the team, which shows the
        // follow button instead of the badge.
        if (role != null && role != UserRole.Role.NONE) {
            relationshipButton.setVisibility(View.VISIBLE);
            relationshipButton.setText(role.toTeamRelationshipString());

            // For example, ADMIN gets the admin badge and an unclickable button, while any other
            // role gets the regular badge and stays clickable. Only non-admins can therefore reach
            // the unfollow prompt in relationshipClicked.
            boolean adminLevelUser = (role == UserRole.Role.ADMIN);
            relationshipButton.setBackgroundResource(adminLevelUser ? R.drawable.btn_team_relationship_badge_admin : R.drawable.btn_team_relationship_badge);
            relationshipButton.setClickable(!adminLevelUser);

            followButton.setVisibility(View.GONE);
        } else {
            followButton.setVisibility(View.VISIBLE);
            relationshipButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void showUpsell(UpsellType type) {
        // Any type other than PLUS, including null, falls through to the premium dialog layout.
        int layoutId = (type == UpsellType.PLUS) ? R.layout.dialog_team_has_plus : R.layout.dialog_team_has_premium;

        Builder dialog = new Builder(getContext());
        dialog.customView(layoutId, false);

        dialog.build().show();
    }

    @Override
    protected void bindPresenter(TeamHomeComponent component) {
        component.inject(this);
    }

    @Override
    public void showLiveGame(GameWithTeams game) {
        emptySchedule.setVisibility(View.GONE);
        heroGroup.setVisibility(View.VISIBLE);
        heroEventView.setLiveGame(game);
        updateTopSpace();
    }

    @Override
    public void showTeamHeader(String teamName, String season, String record, AccessLevel access) {
        feedGroup.setVisibility(View.VISIBLE);
        this.season.setText(teamName);
        teamLocation.setText(season);
        this.record.setText(record);

        // Switching on a null access level throws a NullPointerException. Each listed case
        // returns, so an unlisted value leaves the pass label as it was.
        switch (access) {
            case FREE:
                teamCommunityPass.setVisibility(View.GONE);
                return;
            case PARTIAL:
                teamCommunityPass.setVisibility(View.VISIBLE);
                teamCommunityPass.setText(R.string.community_plus);
                teamCommunityPass.setTextColor(ContextCompat.getColor(getContext(), R.color.teal));
                return;
            case FULL:
                teamCommunityPass.setVisibility(View.VISIBLE);
                teamCommunityPass.setText(R.string.community_premium);
                teamCommunityPass.setTextColor(ContextCompat.getColor(getContext(), R.color.green));
                return;
        }
    }

    @Override
    public void showFeedItems(List<TeamFeedItem> items, boolean newSeason) {
        // Clears the empty state before filling the list, so a previous showEmptyFeed(true) does
        // not keep the list hidden.
        emptyNews.setVisibility(View.GONE);
        newsRecyclerView.setVisibility(View.VISIBLE);
        newsAdapter.setItems(items);
    }

    @Override
    public void showPlayers(List<Player> players, boolean nonProfessional, PlayerRelationshipRequest.Role role) {
        // An empty list shows an explanatory dialog instead of an empty picker.
        if (players.isEmpty()) {
            Builder dialog = new Builder(getContext());
            dialog.content(R.string.empty_player_list_message);
            dialog.positiveText(R.string.dialog_action_ok);
            dialog.show();
        } else {
            // Names are built in list order, so each dialog index maps back to the same player.
            List<String> playerNames = ListUtils.map(players, (player) -> new PlayerName(player, nonProfessional).getDisplayName());
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle(R.string.player_selection_title);
            // For example, tapping the second name gives which = 1, and the team is joined with
            // players.get(1).getId() under the requested role.
            builder.setItems(playerNames.toArray(new String[0]), (dialog, which) -> presenter.joinTeam(players.get(which).getId(), role));
            builder.setNegativeButton(R.string.dialog_action_cancel, (dialog, which) -> dialog.dismiss());
            builder.show();
        }
    }

    @Override
    public void showStatus(boolean newSeason, String name) {
        newSeasonBanner.setVisibility(newSeason ? View.VISIBLE : View.GONE);
        currentSeason.setText(getString(R.string.current_season, name));
    }

    @Override
    public void showUpcomingGame(GameWithTeams game) {
        emptySchedule.setVisibility(View.GONE);
        heroGroup.setVisibility(View.VISIBLE);
        heroEventView.setUpcomingGame(game);
        updateTopSpace();
    }

    @Override
    public void showShareLink(String link) {
        startActivity(new Intent(getActivity(), AddEditGameActivity.class)
            .setAction("ACTION_ADD_GAME").putExtra("EXTRA_TEAM_ID", link));
    }

    @Override
    public void showEmptyFeed(boolean emptyFeed, boolean canPost) {
        // The two flags are independent. canPost decides whether the new-announcement button or
        // the no-announcements text is shown, and exactly one of them is visible.
        emptyNews.setVisibility(emptyFeed ? View.VISIBLE : View.GONE);
        newsRecyclerView.setVisibility(emptyFeed ? View.GONE : View.VISIBLE);
        newAnnouncementButton.setVisibility(canPost ? View.VISIBLE : View.GONE);
        noAnnouncements.setVisibility(canPost ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showPreviousGame(GameWithTeams game) {
        emptySchedule.setVisibility(View.GONE);
        heroGroup.setVisibility(View.VISIBLE);
        heroEventView.setPreviousGame(game);
        updateTopSpace();
    }

    @Override
    public void setFeatureEnabled(boolean enabled) {
        // Tracks a banner impression each time this is called with true, before the banner is made
        // visible.
        if (enabled) SnowplowTracker.fromContext(getContext()).track(RetirementAnalytics.bannerEvent());
        retirementBanner.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showWelcome() {
        Builder dialog = new Builder(getContext());
        dialog.content(R.string.request_confirmation_title);
        dialog.positiveText(R.string.dialog_action_ok);
        dialog.show();
    }

    @Override
    public FeedPresenter getRefreshable() {
        return presenter;
    }

    public void followTeamClicked() {
        presenter.refreshYouthPlayers();
    }

    @Override
    public void showPlanScreen() {
        startActivity(new Intent(requireContext(), GCRetirementActivity.class));
    }

    @Override
    public void setRosterVisible(boolean emptySchedule) {
        // When the schedule is empty, the hero card is also hidden. When it is not, only the
        // empty-schedule group is hidden and the hero card is left as it is.
        this.emptySchedule.setVisibility(emptySchedule ? View.VISIBLE : View.GONE);
        if (emptySchedule) {
            heroGroup.setVisibility(View.GONE);
            updateTopSpace();
        }
    }

    @Override
    public void showTeamId(String teamId) {
        startActivity(new Intent(getContext(), BlockingSeasonRenewalActivity.class));
    }

    public void newSeasonClicked() {
        presenter.showSelectedTeamName();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Attaching comes before observeTeamUpdates, so the first update already has a view to
        // render into. The swipe layout is handed the presenter as its refresh target.
        if (presenter != null) {
            presenter.attachView(this);
            setupSwipeRefresh((SwipeRefreshLayout) getView().findViewById(R.id.feed_swipe_refresh), presenter);
            presenter.observeTeamUpdates();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the manage-player screen started from showRecord
        if (requestCode == 1 && resultCode == 11) {
            presenter.showTeamRecord();
        }
        // Every result, including the handled one, is still passed to the superclass.
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void onCreateRosterClicked() {
        presenter.showTeamRecord();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_feed, container, false);
        ButterKnife.bind(this, view);
        // Must run after ButterKnife.bind, since resetViews and setupNewsList touch the bound
        // views.
        resetViews();
        setupNewsList();
        return view;
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) {
            // Detaching before the view is torn down stops presenter callbacks from reaching views
            // that are going away.
            presenter.detachView();
        }
        super.onDestroyView();
    }

    public void onNewAnnouncementClicked() {
        presenter.shareTeam();
    }

    public void onScheduleGameClicked() {
        presenter.copyTeamLink();
    }

    @Override
    public void showRecord(String teamId) {
        // Request code 1 matches the check in onActivityResult that reloads the team record when
        // the screen returns.
        startActivityForResult(ManagePlayerActivity.Companion.createIntent(getActivity(), teamId, null), 1);
    }

    @Override
    public void showInviteLink(String link) { }

    @Override
    public void setYouthVisible(boolean emptyRoster) {
        this.emptyRoster.setVisibility(emptyRoster ? View.VISIBLE : View.GONE);
    }

    public void relationshipClicked() {
        Builder dialog = new Builder(getContext());
        dialog.content(R.string.unfollow_team_prompt);
        dialog.positiveText(R.string.unfollow);
        dialog.positiveColorRes(R.color.red);
        dialog.onPositive((dialogInterface, i) -> presenter.refreshFeed());
        dialog.negativeText(R.string.dialog_action_cancel);
        dialog.show();
    }

    @Override
    public void setYouthPlayers(boolean nonPro) {
        // Fan and family are always offered. The self option is added only when nonPro is false,
        // so nonPro true leaves two actions and false leaves three.
        ActionSheet.ActionSheetBuilder builder = new ActionSheet.ActionSheetBuilder();
        builder.setTitle(getString(R.string.membership_request_title_team));
        builder.addAction(R.string.fan_membership_selection, view -> presenter.reloadTeamData());
        builder.addAction(R.string.family_membership_selection, view -> presenter.loadPlayers(PlayerRelationshipRequest.Role.FAMILY));

        if (!nonPro) {
            builder.addAction(R.string.player_membership_selection, view -> presenter.loadPlayers(PlayerRelationshipRequest.Role.SELF));
        }

        // The child fragment manager ties the sheet to this fragment rather than to the host
        // activity.
        builder.build().show(getChildFragmentManager(), ActionSheet.TAG);
    }

    public void retirementBannerClicked() {
        // The tap is tracked before navigation, so the event is sent even if opening the plan
        // screen fails.
        SnowplowTracker.fromContext(getContext()).track(BannerEvent.TAPPED_LEARN_MORE.getEvent());
        presenter.openPlanScreen();
    }
}
