/*
 * Keeps a team's membership state in sync. Contact changes are saved as pending association
 * requests, and each refresh commits those requests and then reloads a TeamMembers snapshot from
 * four repository streams. Every snapshot that getAssociations produces is pushed into a
 * BehaviorSubject, which getSnapshots, hasUser and the commit path read, so they see nothing until
 * a first load. Refresh calls go through a throttled subject that one subscription, created in the
 * constructor, drives until dispose is called. Before a request is committed, an email-based one
 * is rewritten to a user id from the latest snapshot.
 */
package app.team.membership;

import com.gc.androidbats.core.network.models.requests.CoregisterRequest;
import com.gc.androidbats.repository.models.basic.TeamCommunityRole;
import com.gc.androidbats.repository.models.basic.TeamCommunityUser;
import com.gc.androidbats.repository.models.basic.User;
import com.gc.androidbats.repository.models.basic.UserAssociationRequest;
import com.gc.androidbats.shared.ui.manageplayer.ManagePlayerContract.Contact;

import app.game.sync.TeamRepository;
import app.util.RxExtensionsKt;

import kotlin.collections.CollectionsKt;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Completable;
import rx.Observable;
import rx.Single;
import rx.Subscription;
import rx.functions.Func1;

import timber.log.Timber;

public final class TeamAssociationManager implements TeamAssociationApi {
    /**
     * In milliseconds; with throttleFirst, refresh calls at 0, 100 and 300 ms run refreshes at 0
     * and 300, and the one at 100 is dropped.
     */
    private static final long REFRESH_THROTTLE_DURATION = 250;

    private final String teamId;
    private final TeamRepository repository;
    /**
     * Emits one Unit per refresh() call; the throttled pipeline is its only subscriber here.
     */
    private final rx.subjects.PublishSubject<Unit> refreshTrigger;
    /**
     * Latest loaded snapshot; it is empty until the first getAssociations emission and then
     * replays the newest value to new subscribers.
     */
    private final rx.subjects.BehaviorSubject<TeamMembers> snapshotHolder;
    private final Observable<TeamMembers> snapshots;
    /**
     * Holds the refresh subscription so that dispose can end it.
     */
    private final rx.subscriptions.CompositeSubscription subscriptions;

    public TeamAssociationManager(TeamRepository repository, String teamId) {
        super();

        this.repository = repository;
        this.teamId = teamId;
        snapshotHolder = rx.subjects.BehaviorSubject.create();
        subscriptions = new rx.subscriptions.CompositeSubscription();

        // Each refresh (at most one per throttle window) commits pending requests and reloads the associations.
        refreshTrigger = rx.subjects.PublishSubject.create();
        Observable<Unit> throttled = refreshTrigger.throttleFirst(REFRESH_THROTTLE_DURATION, TimeUnit.MILLISECONDS);
        // The reload starts only after the commits complete and passes force=true to
        // getTeamCommunityUsers; onErrorComplete turns a failed refresh into completion instead of
        // sending the error to the subscription.
        Subscription subscription = RxExtensionsKt.flatMapToCompletable(throttled, trigger -> commitPendingRequests().andThen(getAssociations(true).toCompletable()).onErrorComplete())
                .subscribe();
        RxExtensionsKt.disposeWith(subscription, subscriptions);

        snapshots = snapshotHolder.asObservable();
    }

    /**
     * Commits the team's pending association requests, unless the team is still waiting to be linked.
     */
    private Completable commitPendingRequests() {
        Observable<Boolean> isWaitingToLink = repository.isWaitingToLink(getTeamId());

        return RxExtensionsKt.flatMapToCompletable(isWaitingToLink, waitingToLink -> {
            // While the team waits to be linked, nothing is committed and the result completes at
            // once.
            if (!waitingToLink) {
                Observable<List<UserAssociationRequest>> requests = repository.getAssociationRequests(getTeamId());
                return RxExtensionsKt.flatMapToCompletable(requests, list -> {
                    List<Completable> compileables = new ArrayList<>();

                    for (UserAssociationRequest request : list) {
                        // Null means an email request could not be resolved; it is neither
                        // committed nor deleted here.
                        Completable commit = commitPendingRequest(request);
                        if (commit != null) {
                            compileables.add(commit);
                        }
                    }

                    // Runs the commits in sequence and ignores errors.
                    return RxExtensionsKt.concat(compileables).onErrorComplete();
                });
            }

            return Completable.complete();
        });
    }

    private Completable commitPendingRequest(UserAssociationRequest request) {
        // Uses whatever snapshot was loaded last; before the first load this is null, which makes
        // every email-based request skip while other requests pass through.
        TeamMembers members = snapshotHolder.getValue();
        UserAssociationRequest adjustedRequest = AssociationRequestsKt.resolveEmailRequest(request, members);
        Completable commit = null;

        if (adjustedRequest != null) {
            Observable<Void> save = repository.commitAssociationRequest(getTeamId(), adjustedRequest);
            // Deletes the original request rather than the resolved copy, as the original is the
            // one stored as pending.
            Completable evict = Completable.fromAction(() -> repository.deleteAssociationRequest(getTeamId(), request));
            // Connectivity errors are passed on; any other error completes the commit.
            commit = RxExtensionsKt.andThenCompletable(save, evict)
                                   .onErrorComplete(ErrorFilter.INSTANCE);
        }

        return commit;
    }

    /**
     * Builds one request per contact from the snapshot and saves them; nothing here commits them.
     * For example, adding contact a (email known as user u1) and contact b (unknown email) gives
     * an ADD_*_FROM_USER_ID request for u1 and an ADD_*_FROM_EMAIL request for b's email. Removing
     * the same two contacts gives only REMOVE_*_FROM_USER_ID for u1, since an unknown email has no
     * remove variant.
     */
    private Completable associateContacts(final boolean remove, final AssociationType type, final String playerId, final List<Contact> contacts) {
        return fetchSnapshot().flatMapCompletable(members -> {
            List<UserAssociationRequest> requests = new ArrayList<>();

            for (Contact contact : contacts) {
                String userId = members.getUserIdByEmail(contact.getEmail());
                UserAssociationRequest request = null;

                if (userId != null) {
                    UserAssociationRequest.Type requestType = AssociationRequestsKt.toUserIdRequestType(type, remove);
                    request = new UserAssociationRequest(requestType, userId, playerId);

                } else if (!remove) {
                    UserAssociationRequest.Type requestType = AssociationRequestsKt.toEmailRequestType(type);
                    request = new UserAssociationRequest(requestType, contact.getEmail(), playerId);
                }

                if (request != null) {
                    requests.add(request);
                }
            }

            List<Completable> compileables = new ArrayList<>();

            for (UserAssociationRequest request : requests) {
                Observable<Void> save = repository.saveAssociationRequest(getTeamId(), request);
                compileables.add(save.toCompletable());
            }

            // The saves run concurrently and the result completes when all of them do; an empty
            // contact list completes at once.
            return Completable.merge(compileables);
        });
    }

    private Single<TeamMembers> fetchSnapshot() {
        Observable<TeamMembers> updates;

        // A loaded snapshot is reused; otherwise a non-forced load runs, which also fills
        // snapshotHolder through doOnNext, and take(1) turns its first value into the Single.
        if (snapshotHolder.hasValue()) {
            updates = getSnapshots();
        } else {
            updates = getAssociations(false);
        }

        return updates.take(1).toSingle();
    }

    @Override
    public Completable addAssociation(UserAssociationRequest request) {
        Observable<Void> save = repository.saveAssociationRequest(getTeamId(), request);
        // After saving, a non-forced reload updates the snapshot; the request itself is not
        // committed here.
        return RxExtensionsKt.andThen(save, getAssociations(false)).toCompletable();
    }

    @Override
    public Completable removeContacts(AssociationType type, String playerId, List<Contact> contacts) {
        return associateContacts(true, type, playerId, contacts);
    }

    @Override
    public Completable removeUser(String userId) {
        // The steps run in order: remove the relation, relink the user as a fan, then run a forced
        // reload; a failure stops the later steps.
        return repository.removeEntityRelation(getTeamId(), userId)
                         .toCompletable()
                         .andThen(repository.linkUserToTeamAsFan(getTeamId(), userId).toCompletable())
                         .andThen(getAssociations(true).toCompletable());
    }

    /**
     * Assigns roles to users based on the provided players map.
     */
    @Override
    public Completable assignRoles(String targetId, final Map<String, String> playersMap) {
        // Reads this team's users without forcing and saves the result under targetId, not under
        // the manager's team id.
        return repository.getTeamCommunityUsers(getTeamId(), false)
                         .flatMapCompletable(users -> {
                             // Keeps each user's active family or player roles that have an entry in the map.
                             List<TeamCommunityUser> withRoles = new ArrayList<>();

                             for (TeamCommunityUser user : users) {
                                 Iterable<TeamCommunityRole> userRoles = user.getUserRoles();
                                 List<TeamCommunityRole> valid = new ArrayList<>();

                                 for (TeamCommunityRole role : userRoles) {
                                     if (role.getActive()
                                             && role.isFamilyOrPlayer()
                                             && playersMap.get(role.getId()) != null) {
                                         valid.add(role);
                                     }
                                 }

                                 List<TeamCommunityRole> updated = new ArrayList<>();

                                 for (TeamCommunityRole role : valid) {
                                     // Each kept role is rebuilt from its string form with the
                                     // mapped value and true.
                                     updated.add(TeamCommunityRole.Companion.valueFor(role.toString(), playersMap.get(role.getId()), true));
                                 }

                                 // Equal rebuilt roles collapse into one; a user left with no
                                 // roles is dropped, so only users with at least one mapped role
                                 // are saved.
                                 HashSet<TeamCommunityRole> roleSet = CollectionsKt.toHashSet(updated);
                                 TeamCommunityUser resolved = null;

                                 if (!roleSet.isEmpty()) {
                                     resolved = new TeamCommunityUser(
                                             user.getId(),
                                             user.getFirstName(),
                                             user.getLastName(),
                                             user.getEmail(),
                                             roleSet);
                                 }

                                 if (resolved != null) {
                                     withRoles.add(resolved);
                                 }
                             }

                             return repository.saveTeamCommunityUsers(targetId, withRoles);
                         })
                         .toCompletable();
    }

    @Override
    public Completable inviteEmails(final List<String> emails) {
        return repository.inviteFans(getTeamId(), emails)
                         .concatMap((Func1<Void, Observable<TeamMembers>>) ignored -> getAssociations(true))
                         .toCompletable();
    }

    /**
     * Coregisters each of the given emails with the given role, then reloads the associations.
     */
    @Override
    public Completable coregisterEmails(final List<String> emails, final CoregisterRequest.Role role) {
        List<Completable> compileables = new ArrayList<>();

        for (String email : emails) {
            // coregisterUser is called for every email while the list is built, each with source
            // TEAM_HOME; one forced reload runs after all of them complete.
            compileables.add(repository.coregisterUser(getTeamId(), email, role, CoregisterRequest.Source.TEAM_HOME).toCompletable());
        }

        return RxExtensionsKt.concat(compileables)
                             .andThen(getAssociations(true).toCompletable());
    }

    @Override
    public Observable<TeamMembers> getAssociations(boolean force) {
        // combineLatest emits only after all four sources have emitted once, and then again
        // whenever any of them emits, so one subscription can produce many snapshots.
        return Observable
                .combineLatest(
                        repository.getTeamCached(getTeamId()),
                        repository.getTeamCommunityUsers(getTeamId(), force),
                        repository.getAssociationRequests(getTeamId()),
                        repository.getLocalPlayers(getTeamId()),
                        (team, users, requests, roster) -> {
                            // The user is read again on each emission, not once per call.
                            User primary = repository.getUser();
                            // The roster is copied into a HashSet, which drops duplicates.
                            return new TeamMembers(primary, team.isYouthTeam(), users, CollectionsKt.toHashSet(roster), requests);
                        })
                .doOnNext(snapshotHolder::onNext)
                .doOnError(Timber::e);
    }

    @Override
    public String getTeamId() {
        return teamId;
    }

    @Override
    public Completable addContacts(AssociationType type, String playerId, List<Contact> contacts) {
        return associateContacts(false, type, playerId, contacts);
    }

    @Override
    public boolean hasUser(String userId) {
        // False until a snapshot has loaded.
        TeamMembers members = snapshotHolder.getValue();
        return members != null && members.isPrimaryUser(userId);
    }

    @Override
    public Observable<TeamMembers> getSnapshots() {
        return snapshots;
    }

    public final TeamRepository getRepository() {
        return repository;
    }

    public final void dispose() {
        // Ends the refresh pipeline; after this, refresh() emits into the subject but no refresh
        // runs.
        subscriptions.unsubscribe();
    }

    @Override
    public void refresh() {
        // Returns at once; the work runs on the throttled subscription, and its outcome is not
        // reported to the caller.
        refreshTrigger.onNext(Unit.INSTANCE);
    }
}
