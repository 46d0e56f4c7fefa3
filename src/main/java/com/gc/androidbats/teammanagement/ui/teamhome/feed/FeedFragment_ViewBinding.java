/*
 * Butter Knife view binding for FeedFragment. The constructor looks up each view field by id in
 * the inflated root and assigns it directly, which needs the fragment's fields to be non-private.
 * It also attaches debounced click listeners that call the fragment's click methods. Four ids only
 * get a listener and are not stored: schedule game, create roster, new season and learn more. Both
 * the retirement banner and the learn-more button route to retirementBannerClicked. unbind nulls
 * the stored fields.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.feed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gc.android.R;

public class FeedFragment_ViewBinding implements Unbinder {
  private FeedFragment target;

    /**
     * target is final because the anonymous listener classes below capture it.
     */
    public FeedFragment_ViewBinding(final FeedFragment target, View source) {
    this.target = target;
        // Each lookup throws an IllegalStateException naming the quoted description if the id is
        // missing or the view has the wrong type.
        target.feedGroup = Utils.findRequiredViewAsType(source, R.id.feed_view_group, "field 'feedGroup'", ViewGroup.class);
        target.season = Utils.findRequiredViewAsType(source, R.id.tv_team_season, "field 'season'", TextView.class);
        target.teamLocation = Utils.findRequiredViewAsType(source, R.id.tv_team_location, "field 'teamLocation'", TextView.class);
        target.teamCommunityPass = Utils.findRequiredViewAsType(source, R.id.tv_team_community_pass, "field 'teamCommunityPass'", TextView.class);
        target.record = Utils.findRequiredViewAsType(source, R.id.tv_team_record, "field 'record'", TextView.class);
        target.currentSeason = Utils.findRequiredViewAsType(source, R.id.tv_current_season, "field 'currentSeason'", TextView.class);
        // topSpace is a plain View, so it is stored without a type cast.
        target.topSpace = Utils.findRequiredView(source, R.id.view_gutter, "field 'topSpace'");
        // Looked up as a View and then cast, so the same reference can receive the click listener.
        // The description names both the field and the method for error messages.
        View view = Utils.findRequiredView(source, R.id.btn_follow, "field 'followButton' and method 'followTeamClicked'");
        target.followButton = Utils.castView(view, R.id.btn_follow, "field 'followButton'", Button.class);
        // The debouncing listener drops further clicks until the pending one has been handled, so
        // a rapid double tap calls followTeamClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.followTeamClicked();
            }
        });
        // The local view variable is reused for each view that needs both a field and a listener.
        view = Utils.findRequiredView(source, R.id.btn_relationship, "field 'relationshipButton' and method 'relationshipClicked'");
        target.relationshipButton = Utils.castView(view, R.id.btn_relationship, "field 'relationshipButton'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.relationshipClicked();
            }
        });
        target.newSeasonBanner = Utils.findRequiredViewAsType(source, R.id.vg_new_season_banner, "field 'newSeasonBanner'", ViewGroup.class);
        target.heroGroup = Utils.findRequiredViewAsType(source, R.id.group_hero_event, "field 'heroGroup'", ViewGroup.class);
        target.emptySchedule = Utils.findRequiredViewAsType(source, R.id.group_empty_schedule, "field 'emptySchedule'", ViewGroup.class);
        target.emptyRoster = Utils.findRequiredViewAsType(source, R.id.group_empty_roster, "field 'emptyRoster'", ViewGroup.class);
        target.emptyNews = Utils.findRequiredViewAsType(source, R.id.group_empty_news, "field 'emptyNews'", ViewGroup.class);
        target.noAnnouncements = Utils.findRequiredViewAsType(source, R.id.tv_empty_news, "field 'noAnnouncements'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_new_announcement, "field 'newAnnouncementButton' and method 'onNewAnnouncementClicked'");
        target.newAnnouncementButton = Utils.castView(view, R.id.btn_new_announcement, "field 'newAnnouncementButton'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onNewAnnouncementClicked();
            }
        });
        // Cast to the custom HeroEventView type; a layout using a different view class at this id
        // would throw here.
        target.heroEventView = Utils.findRequiredViewAsType(source, R.id.hero_event, "field 'heroEventView'", HeroEventView.class);
        target.newsRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_team_news, "field 'newsRecyclerView'", RecyclerView.class);
        // The banner is both stored, so setFeatureEnabled can show or hide it, and clickable as a
        // whole.
        view = Utils.findRequiredView(source, R.id.retirement_banner, "field 'retirementBanner' and method 'retirementBannerClicked'");
        target.retirementBanner = Utils.castView(view, R.id.retirement_banner, "field 'retirementBanner'", ViewGroup.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.retirementBannerClicked();
            }
        });
        // Not stored in any field; only its click is forwarded.
        Utils.findRequiredView(source, R.id.btn_schedule_game, "method 'onScheduleGameClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onScheduleGameClicked();
            }
        });
        Utils.findRequiredView(source, R.id.btn_create_roster, "method 'onCreateRosterClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onCreateRosterClicked();
            }
        });
        Utils.findRequiredView(source, R.id.btn_new_season, "method 'newSeasonClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.newSeasonClicked();
            }
        });
        // A second entry point to retirementBannerClicked, so tapping the button or the banner
        // both tracks the tap and opens the plan screen.
        Utils.findRequiredView(source, R.id.learn_more_button, "method 'retirementBannerClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.retirementBannerClicked();
            }
        });
    }

  @Override
  public void unbind() {
    // Clears all nineteen stored fields; the click listeners set in the constructor are not
    // removed.
    FeedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its fragment reference first, so any later unbind call hits the null check
    // and throws.
    this.target = null;
    target.feedGroup = null;
    target.season = null;
    target.teamLocation = null;
    target.teamCommunityPass = null;
    target.record = null;
    target.currentSeason = null;
    target.topSpace = null;
    target.followButton = null;
    target.relationshipButton = null;
    target.newSeasonBanner = null;
    target.heroGroup = null;
    target.emptySchedule = null;
    target.emptyRoster = null;
    target.emptyNews = null;
    target.noAnnouncements = null;
    target.newAnnouncementButton = null;
    target.heroEventView = null;
    target.newsRecyclerView = null;
    target.retirementBanner = null;
  }
}
