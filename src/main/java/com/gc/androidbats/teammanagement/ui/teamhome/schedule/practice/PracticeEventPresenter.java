/*
 * Drives the practice details screen. refresh merges the user's RSVP access, the practice's RSVP
 * event, the practice record and the user's team role into one pair of details and admin flag,
 * then either shows it or closes the view. updateRsvp sends a response and, once it completes,
 * calls refresh again so the screen is rebuilt. Each subscription is handed to the base
 * presenter's compositeSubscription through disposedBy. Emissions that arrive while no view is
 * attached are dropped.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.schedule.practice;

import com.gc.androidbats.core.services.rsvp.RSVPService;
import com.gc.androidbats.core.ui.BasePresenter;
import com.gc.androidbats.gamestream.ui.eventdetails.EventDetails;
import com.gc.androidbats.repository.models.basic.Practice;
import com.gc.androidbats.repository.models.basic.Team;
import com.gc.androidbats.repository.models.location.Location;
import com.gc.androidbats.shared.ui.community.CommunityMemberView.RsvpChoice;

import app.game.sync.TeamRepository;
import app.holder.UserTeamRole;
import app.util.RxExtensionsKt;

import kotlin.Pair;
import kotlin.jvm.functions.Function4;

import rx.Completable;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;

import java.util.Date;
import java.util.List;

public final class PracticeEventPresenter extends BasePresenter<PracticeEventDetailsView> {
    private final TeamRepository repository;
    private final RSVPService rsvpService;
    private final String teamId;
    private final String practiceId;

    public PracticeEventPresenter(TeamRepository repository, RSVPService rsvpService, String teamId,
            String practiceId) {
        super();
        this.repository = repository;
        this.rsvpService = rsvpService;
        this.teamId = teamId;
        this.practiceId = practiceId;
    }

    // A deleted practice yields no details, which makes the view close.
    private Pair<EventDetails, Boolean> buildTeamEvent(RSVPService.AccessStatus eventAccess,
            RSVPService.Event event, Practice practice, UserTeamRole teamManagement) {
        // The deleted check comes first, so none of the other inputs is read for such a practice.
        // The false in the returned pair matters because onNext unboxes the second value even when
        // the details are null.
        if (practice.getStatus() == Practice.Status.DELETED) {
            return new Pair<>(null, false);
        }
        Team team = teamManagement.team;
        String teamName = team.getName();
        Date startTime = practice.getStartDate();
        List<RSVPService.Invite> invites = event.getInvites();
        EventDetails.RsvpState rsvpState = new EventDetails.RsvpState(eventAccess, invites);
        String note = practice.getNote();
        Location location = practice.getGeocodedLocation();
        // The cast narrows whatever getDuration returns to the int that EventDetails takes as the
        // minute count.
        int durationMinutes = (int) practice.getDuration();
        EventDetails eventDetails = new EventDetails(EventDetails.GamePhase.PRACTICE, teamName, startTime,
                rsvpState, note, location, durationMinutes);
        // The admin flag comes from the team role and travels in the same pair, so showEvent gets
        // details and flag from a single emission.
        return new Pair<>(eventDetails, teamManagement.isAdmin());
    }

    public final void updateRsvp(RSVPService.Invite invite, RsvpChoice changeTo) {
        // Nothing is sent until the subscribe call below; the choice is reduced to the service's
        // response value here.
        Completable response = rsvpService.respond(invite, changeTo.getResponse());
        Action0 onComplete = new Action0() {
            @Override
            public final void call() {
                // Re-running refresh builds a fresh combined stream, so the screen reflects the
                // state after the response.
                refresh();
            }
        };
        Subscription subscription = response.subscribe(onComplete,
                new Action1Adapter2(ThrowableLogFunction.INSTANCE));
        RxExtensionsKt.disposedBy(subscription, compositeSubscription);
    }

    public final void refresh() {
        // Combiner of the four sources: builds the shown details from them.
        Function4<RSVPService.AccessStatus, RSVPService.Event, Practice, UserTeamRole, Pair<? extends EventDetails, ? extends Boolean>> buildTeamEvent =
                new Function4<RSVPService.AccessStatus, RSVPService.Event, Practice, UserTeamRole, Pair<? extends EventDetails, ? extends Boolean>>() {
            @Override
            public Pair<EventDetails, Boolean> invoke(RSVPService.AccessStatus accessStatus,
                    RSVPService.Event rsvpEvent, Practice practice, UserTeamRole teamManagement) {
                return PracticeEventPresenter.this.buildTeamEvent(accessStatus, rsvpEvent, practice, teamManagement);
            }
        };
        // combineLatest waits until all four sources have emitted at least once. After that, it
        // rebuilds the pair whenever any one of them emits again, so a later change to the
        // practice or RSVP state redraws the screen.
        Observable observable = Observable.combineLatest(
                rsvpService.getEventAccess(),
                rsvpService.getEvent(practiceId),
                repository.getPractice(practiceId),
                repository.getTeamRole(teamId),
                new Func4Adapter(buildTeamEvent))
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Func1<Pair<EventDetails, Boolean>, Boolean>() {
                    @Override
                    public Boolean call(Pair<EventDetails, Boolean> pair) {
                        // Pairs that arrive after the view detaches stop here, so onNext only
                        // touches the view while isViewAttached holds.
                        return isViewAttached();
                    }
                });
        Action1<Pair<EventDetails, Boolean>> onNext = new Action1<Pair<EventDetails, Boolean>>() {
            @Override
            public void call(Pair<EventDetails, Boolean> pair) {
                EventDetails eventDetails = pair.getFirst();
                // This is unboxed before the null check, so every pair buildTeamEvent returns,
                // including the deleted case, must carry a non-null flag.
                boolean isAdmin = pair.getSecond().booleanValue();
                if (eventDetails != null) {
                    getView().showEvent(eventDetails, isAdmin);
                } else {
                    getView().close();
                }
            }
        };
        Subscription subscription = observable.subscribe(onNext,
                new Action1Adapter2(ThrowableLogFunctionAlt.INSTANCE));
        RxExtensionsKt.disposedBy(subscription, compositeSubscription);
    }

    public final String getPracticeId() {
        return practiceId;
    }

    public final String getTeamId() {
        return teamId;
    }
}
