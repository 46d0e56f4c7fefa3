/*
 * Builds the invitees screen in code (a toolbar, three response tabs and a list) and runs it as
 * the view half of an EventInviteesPresenter. Tab selections and answer edits from list rows all
 * go into one PublishSubject, which the presenter reads through getEventsMonitor. The presenter
 * draws back through showGroup, updateTabCounts and showInvites. The team id, event id and group
 * come from the intent built by Companion.createIntent. onCreate builds the association manager,
 * RSVP service and presenter from the repository, which onSessionReady has injected by then, and
 * onDestroy releases them in reverse order.
 */
package com.gc.androidbats.shared.ui.eventinvitees;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.gc.android.R;
import com.gc.androidbats.core.services.rsvp.RSVPService;
import com.gc.androidbats.core.services.rsvp.RSVPServiceImpl;
import com.gc.androidbats.core.ui.BaseLoginActivity;
import com.gc.androidbats.shared.ui.community.CommunityMemberView;
import com.google.android.material.tabs.TabLayout;

import app.game.sync.TeamRepository;
import app.injector.main.MainActivityInjector;
import app.team.membership.TeamAssociationManager;

import java.util.List;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Lists the invitees of one event for one group (families or players), one tab per answer; admins
 * can change an answer from a row's options.
 */
public class EventInviteesActivity extends BaseLoginActivity implements EventInviteesView {
    public static final Companion Companion = new Companion();
    private static final String EXTRA_TEAM_ID = "team_id";
    private static final String EXTRA_EVENT_ID = "event_id";
    private static final String EXTRA_FAMILY_GROUP = "family_group";
    /**
     * Maps tab position to response: index 0 is GOING, 1 is NOT_GOING and 2 is NO_ANSWER. onCreate
     * makes one tab per entry and updateTabCounts writes titles by the same indices, so any
     * reordering here must be matched there.
     */
    private static final RSVPService.Invite.Response[] TAB_RESPONSES = {
            RSVPService.Invite.Response.GOING, RSVPService.Invite.Response.NOT_GOING, RSVPService.Invite.Response.NO_ANSWER};

    TeamRepository repository;
    /**
     * The single stream of view events for the presenter; a PublishSubject delivers only to
     * current subscribers, so anything emitted before a subscription exists is dropped.
     */
    private final PublishSubject<EventInviteesEvent> events = PublishSubject.create();
    private Toolbar toolbar;
    private TabLayout tabs;
    private InviteesAdapter adapter;
    private TeamAssociationManager associations;
    private RSVPService rsvpService;
    private EventInviteesPresenter presenter;

    public static final class Companion {
        private Companion() {
        }

        /**
         * The group travels as a boolean because the extra only has to tell the two Group
         * singletons apart: true for GroupFamily, false for GroupPlayers. onCreate maps it back
         * and falls back to players when the extra is missing.
         */
        public final Intent createIntent(Activity activity, String teamId, String eventId, EventInviteesContract.Group group) {
            return new Intent(activity, EventInviteesActivity.class)
                    .putExtra(EXTRA_TEAM_ID, teamId)
                    .putExtra(EXTRA_EVENT_ID, eventId)
                    .putExtra(EXTRA_FAMILY_GROUP, group instanceof EventInviteesContract.Group.GroupFamily);
        }
    }

    @Override
    protected void onSessionReady(MainActivityInjector mainActivityInjector) {
        mainActivityInjector.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If super.onCreate has already finished the activity, no views or presenter are built;
        // the null checks in onDestroy cover that case.
        if (isFinishing()) {
            return;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        toolbar = new Toolbar(this);
        root.addView(toolbar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        tabs = new TabLayout(this);
        for (int i = 0; i < TAB_RESPONSES.length; i++) {
            tabs.addTab(tabs.newTab());
        }
        root.addView(tabs, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        RecyclerView list = new RecyclerView(this);
        // A height of 0 with weight 1 makes the list take all the space left below the toolbar and
        // the tabs.
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        toolbar.setBackgroundResource(R.color.colorPrimary);
        setupToolbar(toolbar, R.drawable.ic_arrow_back_white_24dp, R.color.white);
        toolbar.setNavigationOnClickListener(v -> finish());

        adapter = new InviteesAdapter(list);
        // Only an EditRsvpEvent with a non-null invite is forwarded, as a ChangeInviteResponse
        // carrying the chosen response; every other adapter event is ignored. The error handler
        // passes failures to Timber, so an error on the stream doesn't become an unhandled Rx
        // error.
        adapter.getEvents().subscribe(event -> {
            if (event instanceof BaseInviteAdapter.InviteEvent.EditRsvpEvent) {
                BaseInviteAdapter.InviteEvent.EditRsvpEvent edit = (BaseInviteAdapter.InviteEvent.EditRsvpEvent) event;
                if (edit.getInvite() != null) {
                    events.onNext(new EventInviteesEvent.ChangeInviteResponse(edit.getInvite(), edit.getChangeTo().getResponse()));
                }
            }
        }, timber.log.Timber::e);
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // For example, selecting the second tab sends ResponseFilterChanged(NOT_GOING).
                // The first tab was selected automatically when it was added, before this listener
                // existed, so no event is sent for it and the presenter starts from its own
                // default filter.
                events.onNext(new EventInviteesEvent.ResponseFilterChanged(TAB_RESPONSES[tab.getPosition()]));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        Intent intent = getIntent();
        String teamId = intent.getStringExtra(EXTRA_TEAM_ID);
        EventInviteesContract.Group group = intent.getBooleanExtra(EXTRA_FAMILY_GROUP, false)
                ? EventInviteesContract.Group.GroupFamily.INSTANCE
                : EventInviteesContract.Group.GroupPlayers.INSTANCE;
        // The manager and the RSVP service are scoped to this team and handed to the presenter;
        // onDestroy tears each of them down.
        associations = new TeamAssociationManager(repository, teamId);
        rsvpService = new RSVPServiceImpl(repository, teamId, associations);
        presenter = new EventInviteesPresenterImpl(repository, rsvpService, teamId, intent.getStringExtra(EXTRA_EVENT_ID), group);
        // Attached last, once every view and field exists, because the presenter may call back
        // into this view as soon as it is attached.
        presenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        // Each of these can still be null when onCreate returned early.
        if (presenter != null) {
            presenter.release();
        }
        if (rsvpService != null) {
            rsvpService.tearDown();
        }
        if (associations != null) {
            associations.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void showGroup(EventInviteesContract.Group group) {
        toolbar.setTitle(group instanceof EventInviteesContract.Group.GroupFamily ? R.string.event_invitees_families : R.string.event_invitees_players);
    }

    @Override
    public Observable<EventInviteesEvent> getEventsMonitor() {
        return events.asObservable();
    }

    @Override
    public void updateTabCounts(int going, int notGoing, int noAnswer) {
        // Indices follow TAB_RESPONSES, and each count is passed to its string as text; for
        // example, going = 3 fills the going-count string with "3".
        tabs.getTabAt(0).setText(getString(R.string.rsvp_going_count, String.valueOf(going)));
        tabs.getTabAt(1).setText(getString(R.string.rsvp_not_going_count, String.valueOf(notGoing)));
        tabs.getTabAt(2).setText(getString(R.string.rsvp_no_answer_count, String.valueOf(noAnswer)));
    }

    @Override
    public void showInvites(List<RSVPService.Invite> invites, boolean editable) {
        // Set before the new list arrives, so the rows bound for that list see the current
        // editability.
        adapter.setSelectable(editable);
        adapter.setInvites(invites);
    }

    /**
     * One row per invite, marked with its answer.
     */
    private static final class InviteesAdapter extends BaseInviteAdapter {
        InviteesAdapter(RecyclerView view) {
            super(view);
        }

        @Override
        public void bindItem(CommunityMemberView view, RSVPService.Invite invite) {
            // GOING and NOT_GOING show fixed attendance markers; any other response, NO_ANSWER
            // included, shows an EditableRsvp status built from the invitee's own status details.
            RSVPService.Invite.Details details = invite.getInvitee().getDetails();
            CommunityMemberView.MemberStatus status;
            switch (invite.getResponse()) {
                case GOING:
                    status = CommunityMemberView.MemberStatus.Attending.INSTANCE;
                    break;
                case NOT_GOING:
                    status = CommunityMemberView.MemberStatus.NotAttending.INSTANCE;
                    break;
                default:
                    status = new CommunityMemberView.MemberStatus.EditableRsvp(details.getStatus());
                    break;
            }
            view.bind(details.getInitials(), details.getTitle(), details.getSubtitle(), false, status);
        }
    }
}
