/*
 * Shows one practice and routes the user's actions on it. onCreate reads the practice and team
 * ids, builds a toolbar, a "when" line and an EventDetailsView, and wires a presenter to an RSVP
 * service and team associations made from the injected repository. The presenter is attached and
 * refreshed on every resume, detached on pause, and calls back showEvent or close. Actions from
 * the details view go to handleEventAction, which opens the editor, maps or the invitee list, or
 * updates an RSVP. A team refresh requested in onCreate triggers one more presenter refresh when
 * it ends, and onDestroy releases subscriptions, the RSVP service and the associations.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.schedule.practice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.gc.android.R;
import com.gc.androidbats.core.services.rsvp.RSVPService;
import com.gc.androidbats.core.services.rsvp.RSVPServiceImpl;
import com.gc.androidbats.core.ui.BaseLoginActivity;
import com.gc.androidbats.gamestream.ui.eventdetails.EventDetails;
import com.gc.androidbats.gamestream.ui.eventdetails.EventDetailsAction;
import com.gc.androidbats.gamestream.ui.eventdetails.EventDetailsView;
import com.gc.androidbats.shared.ui.eventinvitees.EventInviteesActivity;
import com.gc.androidbats.teammanagement.ui.teamhome.schedule.AddEditGameActivity;

import app.game.sync.TeamRepository;
import app.team.refresh.TeamRefreshService.RefreshStatus;
import app.injector.main.MainActivityInjector;
import app.team.membership.TeamAssociationManager;
import app.util.MapIntents;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Details of one practice (time, location, notes, RSVPs) with the team's edit rights; admins can
 * edit it, members answer its RSVP. Closes itself when the practice is deleted.
 */
public class PracticeEventDetailsActivity extends BaseLoginActivity implements PracticeEventDetailsView {
    public static final Companion Companion = new Companion();

    /**
     * Extra keys shared by createIntent and onCreate.
     */
    private static final String EXTRA_PRACTICE_ID = "EXTRA_PRACTICE_ID";
    private static final String EXTRA_TEAM_ID = "EXTRA_TEAM_ID";
    /**
     * Request code for the practice editor; only its result triggers an RSVP refresh.
     */
    private static final int EDIT_PRACTICE_REQUEST = 1;

    /**
     * Package-private so the members injector can set it.
     */
    TeamRepository repository;

    private PracticeEventPresenter presenter;
    private RSVPService rsvpService;
    private TeamAssociationManager associations;
    private EventDetailsView eventDetailsView;
    private TextView whenView;
    private Subscription actionSubscription;
    private Subscription teamRefresh;
    private String practiceId;
    private String teamId;
    /**
     * The last event given to showEvent, read for directions; null until the first showEvent.
     */
    private EventDetails shownEvent;

    public static final class Companion {
        private Companion() {
        }

        /**
         * Delegates to createIntent, since an Activity is a Context.
         */
        public Intent newIntent(Activity activity, String practiceId, String teamId) {
            return createIntent(activity, practiceId, teamId);
        }

        public Intent createIntent(Context context, String eventId, String teamId) {
            return new Intent(context, PracticeEventDetailsActivity.class)
                .putExtra(EXTRA_PRACTICE_ID, eventId)
                .putExtra(EXTRA_TEAM_ID, teamId);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Either id is null if the intent lacks that extra; both are passed to everything built
        // below.
        practiceId = getIntent().getStringExtra(EXTRA_PRACTICE_ID);
        teamId = getIntent().getStringExtra(EXTRA_TEAM_ID);
        super.onCreate(savedInstanceState);
        // If the base class finished the activity, no views or services are built, and the null
        // checks in onResume, onPause and onDestroy then skip their work.
        if (isFinishing()) {
            return;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Toolbar toolbar = new Toolbar(this);
        toolbar.setTitle(R.string.practice);
        root.addView(toolbar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        whenView = new TextView(this);
        whenView.setId(R.id.tv_practice_when);
        // 16 dp rounded to pixels, e.g. 48 at density 3; the bottom padding is left at 0.
        int padding = Math.round(16 * getResources().getDisplayMetrics().density);
        whenView.setPadding(padding, padding, padding, 0);
        root.addView(whenView);
        eventDetailsView = new EventDetailsView(this, null);
        // Zero height with weight 1 lets the details view fill the space below the toolbar and the
        // when line.
        root.addView(eventDetailsView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        toolbar.setBackgroundResource(R.color.colorPrimary);
        setupToolbar(toolbar, R.drawable.ic_arrow_back_white_24dp, R.color.white);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());

        // Built in dependency order: the associations feed the RSVP service, and both the service
        // and the repository feed the presenter.
        associations = new TeamAssociationManager(repository, teamId);
        rsvpService = new RSVPServiceImpl(repository, teamId, associations);
        presenter = new PracticeEventPresenter(repository, rsvpService, teamId, practiceId);
        actionSubscription = eventDetailsView.get().subscribe(this::handleEventAction, timber.log.Timber::e);
        // As team home does when it opens: the team's refresh brings a practice this device has not
        // read yet (one opened from its notification) into the store, and the details load again.
        teamRefresh = repository.getHelper().requestTeamRefresh(teamId)
            .first(status -> status == RefreshStatus.SUCCESS || status == RefreshStatus.ERROR)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(status -> {
                // first() lets only the first SUCCESS or ERROR status through and then completes,
                // so this causes one extra refresh at most; it applies only while a view is
                // attached, and otherwise the next onResume refreshes anyway.
                if (presenter.isViewAttached()) {
                    presenter.refresh();
                }
            }, timber.log.Timber::e);
    }

    @Override
    protected void onSessionReady(MainActivityInjector mainActivityInjector) {
        mainActivityInjector.inject(this);
    }

    @Override
    protected void onResume() {
        // Attaching and then refreshing on every resume reloads the practice after returning from
        // the editor or the invitee list.
        super.onResume();
        if (presenter != null) {
            presenter.attachView(this);
            presenter.refresh();
        }
    }

    @Override
    protected void onPause() {
        // Detached before super.onPause, so presenter callbacks stop reaching a paused screen.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (actionSubscription != null) {
            actionSubscription.unsubscribe();
            teamRefresh.unsubscribe();
        }
        // The RSVP service and associations exist only if onCreate got past its early return.
        if (rsvpService != null) {
            rsvpService.tearDown();
        }
        if (associations != null) {
            associations.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for any result code from the editor; the practice itself reloads through the
        // refresh in onResume.
        if (requestCode == EDIT_PRACTICE_REQUEST && rsvpService != null) {
            rsvpService.refresh();
        }
    }

    private void handleEventAction(EventDetailsAction action) {
        // Editing and adding a location both open the same practice editor under
        // EDIT_PRACTICE_REQUEST.
        if (action instanceof EventDetailsAction.EditAction) {
            startActivityForResult(AddEditGameActivity.editPracticeIntent(this, practiceId, teamId), EDIT_PRACTICE_REQUEST);
        } else if (action instanceof EventDetailsAction.AddLocationAction) {
            startActivityForResult(AddEditGameActivity.editPracticeIntent(this, practiceId, teamId), EDIT_PRACTICE_REQUEST);
        } else if (action instanceof EventDetailsAction.GetDirectionsAction) {
            // Ignored until an event with a location has been shown.
            if (shownEvent != null && shownEvent.getLocation() != null) {
                MapIntents.openInMaps(this, shownEvent.getLocation());
            }
        } else if (action instanceof EventDetailsAction.ViewInvitedAction) {
            // Opens the invitee list for the group carried by the action.
            startActivity(EventInviteesActivity.Companion.createIntent(this, teamId, practiceId,
                ((EventDetailsAction.ViewInvitedAction) action).getGroup()));
        } else if (action instanceof EventDetailsAction.UpdateInviteAction) {
            EventDetailsAction.UpdateInviteAction update = (EventDetailsAction.UpdateInviteAction) action;
            // A null invite has nothing to answer.
            if (update.getInvite() != null) {
                presenter.updateRsvp(update.getInvite(), update.getChangeTo());
            }
        }
    }

    @Override
    public void showEvent(EventDetails eventDetails, boolean isAdmin) {
        shownEvent = eventDetails;
        // As the team feed shows an event's start ("SAT 6/1, 7:05pm"), then the practice's length.
        String when = DateFormat.format("EEE M/d, ", eventDetails.getDate()).toString().toUpperCase()
            + DateFormat.format("h:mma", eventDetails.getDate()).toString().toLowerCase();
        // A count above zero is shown as the practice length after the start, e.g. 90 gives the
        // start, ", " and minutes_format filled with 90; zero or less shows the start alone.
        whenView.setText(eventDetails.getCount() > 0
            ? when + ", " + getString(R.string.minutes_format, eventDetails.getCount()) : when);
        // isAdmin is passed on so the details view can decide what admins get to edit.
        eventDetailsView.setEvent(eventDetails, isAdmin);
    }

    @Override
    public void close() {
        finish();
    }
}
