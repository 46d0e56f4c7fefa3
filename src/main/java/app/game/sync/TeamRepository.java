/*
 * Gives callers one team's data as RxJava Observables and Completables by combining a local
 * TeamDataSource with the remote ApiService. Many reads try one side and switch to the other on
 * error, and flags such as refresh, fetch or tryRemote choose which side goes first. Every watch
 * method except watchTournament debounces a store signal for 100 ms, keeps the newest value under
 * backpressure and then reloads through the matching getter. Saving an active game or practice
 * also seeds an empty RSVP record when the event lies in the future and the team has RSVPs
 * enabled. Stream work goes to a StreamSyncer that calls back into this class through
 * SyncRepository.
 */
package app.game.sync;

import android.content.Context;

import com.gc.androidbats.core.network.models.entities.ClientBackupEntity;
import com.gc.androidbats.core.network.models.enums.MaxPrepsLevel;
import com.gc.androidbats.core.network.models.enums.MaxPrepsSeason;
import com.gc.androidbats.core.network.models.enums.MaxPrepsSport;
import com.gc.androidbats.core.network.models.requests.CoregisterRequest;
import com.gc.androidbats.core.network.models.requests.PlayerRelationshipRequest;
import com.gc.androidbats.core.network.models.responses.BaseResponse;
import com.gc.androidbats.core.network.models.responses.GCPlayer;
import com.gc.androidbats.core.network.models.responses.MaxPrepsPlayer;
import com.gc.androidbats.core.network.models.responses.TeamSearchResponse;
import com.gc.androidbats.core.services.rsvp.InviteeExtensionsKt;
import com.gc.androidbats.core.services.rsvp.RSVPService;
import com.gc.androidbats.repository.datastore.SaveMode;
import com.gc.androidbats.repository.datastore.TeamDataSource;
import com.gc.androidbats.repository.datastore.errors.EntityNotFoundException;
import com.gc.androidbats.repository.models.basic.Event;
import com.gc.androidbats.repository.models.basic.Game;
import com.gc.androidbats.repository.models.basic.IabPurchase;
import com.gc.androidbats.repository.models.basic.Lineup;
import com.gc.androidbats.repository.models.basic.LiveGame;
import com.gc.androidbats.repository.models.basic.NewSeasonLink;
import com.gc.androidbats.repository.models.basic.Player;
import com.gc.androidbats.repository.models.basic.Practice;
import com.gc.androidbats.repository.models.basic.RSVPResponses;
import com.gc.androidbats.repository.models.basic.Recap;
import com.gc.androidbats.repository.models.basic.Stream;
import com.gc.androidbats.repository.models.basic.StreamState;
import com.gc.androidbats.repository.models.basic.Team;
import com.gc.androidbats.repository.models.basic.TeamAnnouncement;
import com.gc.androidbats.repository.models.basic.TeamCommunityUser;
import com.gc.androidbats.repository.models.basic.TeamEventRSVP;
import com.gc.androidbats.repository.models.basic.TeamRSVPResponses;
import com.gc.androidbats.repository.models.basic.Tournament;
import com.gc.androidbats.repository.models.basic.User;
import com.gc.androidbats.repository.models.basic.UserAssociationRequest;
import com.gc.androidbats.repository.models.basic.UserRole;
import com.gc.androidbats.teammanagement.ui.teamsearch.results.SearchResult;
import com.gc.androidbats.util.iabservice.BillingService;
import com.gc.sabertooth.baseball.models.enums.InningHalf;

import app.access.AccessLevelChecker;
import app.convert.SearchedTeamMapper;
import app.holder.GameWithTeams;
import app.holder.StatTableSource;
import app.holder.StreamEvents;
import app.holder.TournamentRole;
import app.holder.UserTeamRole;
import app.network.wiring.ApiService;
import app.team.refresh.TeamRefreshService;
import app.util.ListUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;
import rx.functions.Func3;
import rx.Completable;
import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

/**
 * Implements StreamSyncer.SyncRepository so the StreamSyncer built in the constructor can load and
 * save streams, events, games and stream states through this instance.
 */
public class TeamRepository implements StreamSyncer.SyncRepository {

    /**
     * Handles stream creation, resume or fork, stream JSON and account loading; getStreamKey,
     * prepareStream, createStreamForGame and getGameAccounts delegate to it.
     */
    private final StreamSyncer streamHelper;
    /**
     * Signed-in user whose id, and for backups also email, is sent with backup, relationship,
     * fan-link and relationship-delete API calls.
     */
    private final User user;

    /**
     * Read only by getTeamId; methods that take a teamId parameter use that argument, which
     * shadows this field.
     */
    private final String teamId;
    private final ApiService api;
    private final TeamDataSource dataStore;
    /**
     * Null until getHelper first runs, then reused.
     */
    private TeamRefreshService helper;

    /**
     * StreamSyncer gets this instance, the id and the user; it is handed the id directly because
     * teamId is assigned only on the next line.
     */
    public TeamRepository(Context context, TeamDataSource ds, ApiService api, String id, User user, BillingService bs) {
        this.user = user;
        this.dataStore = ds;
        this.api = api;
        this.streamHelper = new StreamSyncer(this, id, user);
        this.teamId = id;
    }

    /**
     * Local read only; watchTeamAnnouncements reruns it on each debounced signal.
     */
    private Observable<List<TeamAnnouncement>> fetchTeamAnnouncements(String teamId) {
        return dataStore.getAnnouncements(teamId);
    }

    // For an upcoming event of a team with RSVPs enabled, store an empty RSVP if none exists yet.
    private Completable createRsvpForFutureEvent(final String teamId, final String eventId, Date date) {
        // A start date that is not after now completes at once without touching the store; the
        // date must be non-null because date.after is called on it. Example: an event starting
        // tomorrow continues, one that began an hour ago skips the RSVP step.
        if (date.after(new Date())) {
            // switchMap drops the RSVP work for an earlier team emission if the store emits the
            // team again, and toCompletable reduces the chain to success or failure for the
            // caller.
            return dataStore.getTeam(teamId).switchMap(new Func1<Team, Observable<TeamEventRSVP>>() {
                @Override
                public Observable<TeamEventRSVP> call(Team team) {
                    if (team.isRSVPsEnabled()) {
                        // Reading the RSVP serves only as an existence check: a found record ends
                        // in completion, a missing one is replaced by an empty one, and any other
                        // read error is swallowed as completion.
                        Completable completable = dataStore.getRsvp(eventId).toCompletable().onErrorResumeNext(new Func1<Throwable, Completable>() {
                            @Override
                            public Completable call(Throwable throwable) {
                                if (throwable instanceof EntityNotFoundException) {
                                    // The new record has no responses, so a later getRsvp for this
                                    // event can find a record instead of failing with
                                    // EntityNotFoundException.
                                    TeamEventRSVP teamEventRSVP = new TeamEventRSVP(teamId, eventId, Collections.emptyMap());
                                    return dataStore.saveEventRsvp(eventId, teamEventRSVP);
                                }
                                return Completable.complete();
                            }
                        });
                        return completable.toObservable();
                    }
                    // With RSVPs disabled for the team nothing is written and the step completes
                    // empty.
                    return Observable.empty();
                }
            }).toCompletable();
        }
        return Completable.complete();
    }

    /**
     * The role's entity id is used as a team id and looked up local-first with API fallback
     * through getTeamCached, then paired with the role.
     */
    private Observable<UserTeamRole> toTeamRole(final UserRole role) {
        return getTeamCached(role.getEntityId()).map(new Func1<Team, UserTeamRole>() {
            @Override
            public UserTeamRole call(Team team) {
                return new UserTeamRole(team, role);
            }
        });
    }

    /**
     * Tournament counterpart of toTeamRole: tryRemote is false, so the local tournament is read
     * first and the API is tried only if that read errors.
     */
    private Observable<TournamentRole> toTournamentRole(final UserRole role) {
        return getTournamentWithFallback(role.getEntityId(), false).map(new Func1<Tournament, TournamentRole>() {
            @Override
            public TournamentRole call(Tournament tournament) {
                return new TournamentRole(tournament, role);
            }
        });
    }

    /**
     * Shared watcher operator: passes a signal only after 100 ms with no newer one, then keeps
     * only the newest if downstream is slow. Example: signals at 0, 40 and 90 ms yield one item at
     * about 190 ms.
     */
    private <T> Observable.Transformer<T, T> debounceLatest() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> source) {
                return source.debounce(100, TimeUnit.MILLISECONDS).onBackpressureLatest();
            }
        };
    }

    /**
     * Keeps roles that are neither tournament roles nor PLAYER roles and resolves each to a
     * UserTeamRole. flatMap lets team lookups finish in any order, so list order can differ from
     * role order, and toList emits only once the upstream completes.
     */
    private Observable<List<UserTeamRole>> getTeamRoles() {
        return getAllUserRoles().flatMap(new Func1<List<UserRole>, Observable<UserRole>>() {
            @Override
            public Observable<UserRole> call(List<UserRole> userRoles) {
                // Example: a team role, a PLAYER role and a tournament role leave only the team
                // role.
                return Observable.from(userRoles).filter(role -> !role.isTournamentType() && role.getType() != UserRole.Type.PLAYER);
            }
        }).flatMap(new Func1<UserRole, Observable<UserTeamRole>>() {
            @Override
            public Observable<UserTeamRole> call(UserRole userRole) {
                return toTeamRole(userRole);
            }
        }).toList();
    }

    /**
     * Unlike getTeamRoles this reads through getUserRoles, a single local read with API fallback,
     * keeps only tournament roles and resolves each to a TournamentRole; list order follows lookup
     * completion because of flatMap.
     */
    private Observable<List<TournamentRole>> getTournamentRoles() {
        return getUserRoles().map(new Func1<List<UserRole>, List<UserRole>>() {
            @Override
            public List<UserRole> call(List<UserRole> userRoles) {
                return ListUtils.filter(userRoles, new ListUtils.Predicate<UserRole>() {
                    @Override
                    public boolean test(UserRole userRole) {
                        return userRole.isTournamentType();
                    }
                });
            }
        }).flatMap(new Func1<List<UserRole>, Observable<UserRole>>() {
            @Override
            public Observable<UserRole> call(List<UserRole> userRoles) {
                return Observable.from(userRoles);
            }
        }).flatMap(new Func1<UserRole, Observable<TournamentRole>>() {
            @Override
            public Observable<TournamentRole> call(UserRole userRole) {
                return toTournamentRole(userRole);
            }
        }).toList();
    }

    /**
     * Each debounced syncing signal reruns getPlayerRoles for the team; the Boolean value is
     * ignored, only its arrival matters.
     */
    public Observable<List<UserRole>> watchUserRoles(final String teamId) {
        return dataStore.observeSyncing().debounce(100L, TimeUnit.MILLISECONDS).onBackpressureLatest().flatMap(new Func1<Boolean, Observable<List<UserRole>>>() {
            @Override
            public Observable<List<UserRole>> call(Boolean __) {
                return getPlayerRoles(teamId);
            }
        });
    }

    /**
     * Reloads the team's active players on each debounced emission from isTeamLocked, whatever
     * value it carries.
     */
    public Observable<List<Player>> watchTeamPlayers(final String teamId) {
        return dataStore.isTeamLocked(teamId).debounce(100L, TimeUnit.MILLISECONDS).onBackpressureLatest().flatMap(new Func1<Boolean, Observable<List<Player>>>() {
            @Override
            public Observable<List<Player>> call(Boolean ignored) {
                return getPlayers(teamId);
            }
        });
    }

    /**
     * refresh is false, so each debounced isPlayerDeleted signal re-reads cached team RSVPs
     * without any API call.
     */
    public Observable<TeamRSVPResponses> watchTeamRsvps(final String teamId) {
        return dataStore.isPlayerDeleted(teamId).debounce(100L, TimeUnit.MILLISECONDS).onBackpressureLatest()
                .flatMap(new Func1<Boolean, Observable<TeamRSVPResponses>>() {
                    @Override
                    public Observable<TeamRSVPResponses> call(Boolean __) {
                        return getTeamRsvps(teamId, false);
                    }
                });
    }

    /**
     * Re-reads announcements from the store on each debounced isTournamentDeleted signal for the
     * id.
     */
    public Observable<List<TeamAnnouncement>> watchTeamAnnouncements(final String teamId) {
        return dataStore.isTournamentDeleted(teamId).debounce(100L, TimeUnit.MILLISECONDS).onBackpressureLatest()
                .flatMap(new Func1<Boolean, Observable<List<TeamAnnouncement>>>() {
                    @Override
                    public Observable<List<TeamAnnouncement>> call(Boolean ignored) {
                        return fetchTeamAnnouncements(teamId);
                    }
                });
    }

    /**
     * Each debounced isTeamOwner signal re-reads the event's local RSVP and wraps its responses; a
     * missing RSVP arrives as an error from getRsvp and ends the stream, since nothing here
     * resumes it.
     */
    public Observable<RSVPResponses> watchEventRsvps(final String id) {
        return dataStore.isTeamOwner(id).compose(this.debounceLatest()).flatMap(new Func1<Boolean, Observable<TeamEventRSVP>>() {
            @Override
            public Observable<TeamEventRSVP> call(Boolean __) {
                return dataStore.getRsvp(id);
            }
        }).map(new Func1<TeamEventRSVP, RSVPResponses>() {
            @Override
            public RSVPResponses call(TeamEventRSVP rsvp) {
                return new RSVPResponses(rsvp.getResponses());
            }
        });
    }

    /**
     * fetch is false, so each reload reads the local game first and asks the API only if that read
     * fails.
     */
    public Observable<Game> watchGame(final String gameId) {
        return dataStore.isGameDeleted(gameId).compose(this.debounceLatest()).flatMap(new Func1<Boolean, Observable<Game>>() {
            @Override
            public Observable<Game> call(Boolean __) {
                return getGameWithFallback(gameId, false);
            }
        });
    }

    /**
     * Reloads lineups from the store on each debounced isTeamDeleted signal.
     */
    public Observable<List<Lineup>> watchLineups(final String teamId) {
        return dataStore.isTeamDeleted(teamId).compose(this.debounceLatest()).flatMap(new Func1<Boolean, Observable<List<Lineup>>>() {
            @Override
            public Observable<List<Lineup>> call(Boolean __) {
                return getLineups(teamId);
            }
        });
    }

    /**
     * Reloads practices from the store on each debounced isUserAdmin signal for the id.
     */
    public Observable<List<Practice>> watchPractices(final String teamId) {
        return dataStore.isUserAdmin(teamId).debounce(100L, TimeUnit.MILLISECONDS).onBackpressureLatest().flatMap(new Func1<Boolean, Observable<List<Practice>>>() {
            @Override
            public Observable<List<Practice>> call(Boolean __) {
                return getPractices(teamId);
            }
        });
    }

    /**
     * Same trigger as watchTeamPlayers, but reloads through getLocalPlayers, which reads
     * getPlayers from the store instead of getActivePlayers.
     */
    public Observable<List<Player>> watchRosterPlayers(final String teamId) {
        return dataStore.isTeamLocked(teamId).debounce(100L, TimeUnit.MILLISECONDS).onBackpressureLatest().flatMap(new Func1<Boolean, Observable<List<Player>>>() {
            @Override
            public Observable<List<Player>> call(Boolean ignored) {
                return getLocalPlayers(teamId);
            }
        });
    }

    /**
     * Merging the two signals means an event save or a team sync each trigger a reload; debouncing
     * collapses a save and a sync that arrive within 100 ms into one rebuild of all game details.
     */
    public Observable<List<GameWithTeams>> watchGameDetails(final String id) {
        return dataStore.isEventSaved(id).mergeWith(dataStore.isTeamSynced(id)).debounce(100L, TimeUnit.MILLISECONDS).onBackpressureLatest().flatMap(new Func1<Boolean, Observable<List<GameWithTeams>>>() {
            @Override
            public Observable<List<GameWithTeams>> call(Boolean __) {
                return getGameDetails(id);
            }
        });
    }

    /**
     * Login and sync signals are merged so either one rebuilds the team role after the 100 ms
     * debounce.
     */
    public Observable<UserTeamRole> watchTeamRole(final String teamId) {
        return Observable.merge(dataStore.isLoggedIn(), dataStore.isSynced()).debounce(100L, TimeUnit.MILLISECONDS).onBackpressureLatest().flatMap(new Func1<Boolean, Observable<UserTeamRole>>() {
            @Override
            public Observable<UserTeamRole> call(Boolean __) {
                return getTeamRole(teamId);
            }
        });
    }

    /**
     * The one watcher without a debounce: switchMap unsubscribes from an in-flight tournament load
     * when a new membership signal arrives, so only the newest load can emit.
     */
    public Observable<Tournament> watchTournament(final String tournamentId) {
        return dataStore.isUserMember(tournamentId).switchMap(new Func1<Boolean, Observable<Tournament>>() {
            @Override
            public Observable<Tournament> call(Boolean __) {
                return getTournamentWithFallback(tournamentId, false);
            }
        });
    }

    public Observable<List<UserAssociationRequest>> getAssociationRequests(String teamId) {
        return dataStore.getAssociationRequests(teamId);
    }

    /**
     * True when the store emits a new-season link for the team, false when it emits null.
     */
    public Observable<Boolean> isWaitingToLink(String teamId) {
        return dataStore.getNewSeasonLinkFor(teamId).map(new Func1<NewSeasonLink, Boolean>() {
            @Override
            public Boolean call(NewSeasonLink newSeasonLink) {
                return newSeasonLink != null;
            }
        });
    }

    /**
     * Collects the entity ids of the team's player roles, loads those players in id order, then
     * calls deleteEntityRelationship for each and emits true once every call has emitted an item;
     * zip emits nothing if any call completes without an item.
     */
    public Observable<Boolean> isLinkedToAnyPlayer(final String teamId) {
        return getPlayerRoles(teamId).flatMap(new Func1<List<UserRole>, Observable<List<Player>>>() {
            @Override
            public Observable<List<Player>> call(List<UserRole> playerRoles) {
                List<String> playerIds = ListUtils.map(playerRoles, new ListUtils.Mapper<UserRole, String>() {
                    @Override
                    public String call(UserRole obj) {
                        return obj.getEntityId();
                    }
                });
                return getPlayersByIds(playerIds);
            }
        }).flatMap(new Func1<List<Player>, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call(List<Player> players) {
                List<Observable<?>> linkUpdates = ListUtils.map(players, new ListUtils.Mapper<Player, Observable<?>>() {
                    @Override
                    public Observable<?> call(Player obj) {
                        return deleteEntityRelationship(teamId, obj.getId());
                    }
                });
                return Observable.zip(linkUpdates, __ -> true);
            }
        });
    }

    public void clearTeam(String teamId) {
        dataStore.removeUser(teamId);
    }

    /**
     * Network only; the roster is neither read from nor written to the store here.
     */
    public Observable<List<GCPlayer>> getTeamRoster(String teamId) {
        return api.teamRoster(teamId);
    }

    public void evictTeam(String teamId) {
        dataStore.removeTeamData(teamId);
    }

    public Observable<BaseResponse> unlinkUser(String userId) {
        return api.unlinkUserFromTeam(userId);
    }

    public Completable saveIabPurchase(IabPurchase purchase) {
        return dataStore.saveIabPurchase(purchase, SaveMode.LOCAL);
    }

    public Completable saveTournament(Tournament tournament) {
        return this.dataStore.saveTournament(tournament, SaveMode.LOCAL).toCompletable();
    }

    /**
     * The invitee's kind is converted by toForType and sent with its primary id, after id and id1
     * in that order.
     */
    public Completable updateRsvp(String id, String id1, RSVPService.Invite.Invitee invitee, RSVPService.Invite.Response response) {
        return api.updateTeamEventRSVP(id, id1, InviteeExtensionsKt.toForType(invitee), invitee.getPrimaryId(), response);
    }

    /**
     * Sends both the stored user's id and email.
     */
    public Observable<ClientBackupEntity> fetchClientBackup() {
        return api.getClientBackupInfo(user.getId(), user.getEmail());
    }

    /**
     * A missing home or away id becomes a single null Team so zip still gets one item from each
     * source; zip waits for both team lookups and the account list, then builds one GameWithTeams
     * with the account chosen by StreamSyncer.selectLatestAccount. Example: a game whose away id
     * is null yields away = null.
     */
    public Observable<GameWithTeams> buildGameDetails(final Game game, final String teamId) {
        Observable<Team> homeSource = game.getHomeTeamId() == null ? Observable.<Team>just(null) : getTeamCached(game.getHomeTeamId());
        Observable<Team> awaySource = game.getAwayTeamId() == null ? Observable.<Team>just(null) : getTeamCached(game.getAwayTeamId());
        return Observable.zip(homeSource, awaySource, getGameAccounts(game.getId()), new Func3<Team, Team, List<Game.Account>, GameWithTeams>() {
            @Override
            public GameWithTeams call(Team home, Team away, List<Game.Account> accounts) {
                return new GameWithTeams(game, home, away, teamId, StreamSyncer.selectLatestAccount(accounts));
            }
        });
    }

    /**
     * Wraps the one lineup in a single-element list and saves it under the lineup's own team id.
     */
    public Observable<Void> saveLineup(Lineup lineup) {
        return dataStore.saveLineupList(lineup.getTeamId(), Collections.singletonList(lineup));
    }

    public Observable<Void> saveSeasonLink(NewSeasonLink link) {
        return dataStore.saveNewSeasonLink(link);
    }

    public Observable<Void> savePlayer(Player player) {
        return dataStore.savePlayer(player, SaveMode.LOCAL);
    }

    /**
     * Only ACTIVE practices seed an RSVP, and andThen starts that step only after the local save
     * completes, so a failed save skips it; other statuses return the plain save.
     */
    public Observable<Void> savePractice(Practice practice) {
        Observable<Void> save = dataStore.savePractice(practice, SaveMode.LOCAL);
        if (practice.getStatus() == Practice.Status.ACTIVE) {
            return save.toCompletable()
                    .andThen(createRsvpForFutureEvent(practice.getTeamId(), practice.getId(), practice.getStartDate())).toObservable();
        }
        return save;
    }

    public Observable<String> getStreamKey(Stream stream) {
        return streamHelper.getStreamEventsJson(stream);
    }

    /**
     * SyncRepository callback used by StreamSyncer: stores the stream together with its events
     * locally in one store call.
     */
    @Override
    public Observable<Void> saveStream(Stream stream, List<Event> events) {
        return dataStore.saveStreamWithEvents(stream, events, SaveMode.LOCAL);
    }

    public Observable<Void> saveStreamState(StreamState state) {
        return dataStore.saveStreamState(state);
    }

    public Observable<Void> saveTeam(Team team) {
        return dataStore.saveTeam(team, SaveMode.LOCAL);
    }

    /**
     * The stream is built before subscription, so every subscriber gets the same instance. The
     * save emits Void and may complete empty; defaultIfEmpty(null) guarantees one item for
     * StreamPassthrough to map, otherwise the caller would see completion with no stream.
     */
    public Observable<Stream> createStreamForGame(final Team team, final Game game) {
        final Stream stream = streamHelper.createStream(team, game);
        return saveStream(stream).defaultIfEmpty(null).map(new StreamPassthrough(stream));
    }

    public Observable<Void> saveUserRole(UserRole userRole) {
        return dataStore.saveUserRole(userRole);
    }

    /**
     * SyncRepository callback; a missing state errors here, while getStreamState2 creates and
     * saves a default one.
     */
    @Override
    public Observable<StreamState> getStreamState(final String streamId) {
        return dataStore.getStreamState(streamId);
    }

    /**
     * city is passed to the API as an int next to the state query map, and checkSaved is forwarded
     * to SearchedTeamMapper for each response.
     */
    public Observable<SearchResult> searchTeams(String name, int city, Map<String, String> stateQueryMap, boolean checkSaved) {
        return api.searchForTeams(name, city, stateQueryMap).map(new Func1<TeamSearchResponse, SearchResult>() {
            @Override
            public SearchResult call(TeamSearchResponse teamSearchResponse) {
                return SearchedTeamMapper.toSearchResult(teamSearchResponse, checkSaved);
            }
        });
    }

    public Observable<List<MaxPrepsPlayer>> fetchMaxPrepsRoster(String teamId, MaxPrepsSport sport, MaxPrepsLevel level, MaxPrepsSeason season, int year) {
        return api.maxPrepsTeamRoster(teamId, sport, level, season, year);
    }

    public Observable<Void> saveAssociationRequest(String teamId, UserAssociationRequest request) {
        return dataStore.saveAssociationRequest(teamId, request);
    }

    public Observable<String> getEditStatsUrl(String teamId, String id) {
        return api.getEditStatsUrl(teamId, id);
    }

    public Observable<Void> coregisterUser(String id, String email, CoregisterRequest.Role role, CoregisterRequest.Source mobile) {
        return api.coregisterUser(id, new CoregisterRequest(email, role, mobile));
    }

    /**
     * Each request made here starts in PENDING status and is filed under the current user's id.
     */
    public Observable<Void> savePlayerRelationship(String teamId, String playerId, PlayerRelationshipRequest.Role role) {
        PlayerRelationshipRequest request = new PlayerRelationshipRequest(playerId, role, PlayerRelationshipRequest.Status.PENDING);
        return api.savePlayerRelationship(teamId, user.getId(), request);
    }

    /**
     * With refresh true only the API is used; otherwise the local RSVP is read and any local
     * error, not just a missing record, switches to the API. Both paths map the RSVP to its
     * responses.
     */
    public Observable<RSVPResponses> getEventRsvps(String teamId, String eventId, boolean refresh) {
        Observable<TeamEventRSVP> source = refresh
                ? api.teamRSVPForEvent(teamId, eventId, true)
                : dataStore.getRsvp(eventId).onErrorResumeNext(api.teamRSVPForEvent(teamId, eventId, true));
        return source.map(new Func1<TeamEventRSVP, RSVPResponses>() {
            @Override
            public RSVPResponses call(TeamEventRSVP rsvp) {
                return new RSVPResponses(rsvp.getResponses());
            }
        });
    }

    public Observable<Void> inviteFans(String id, List<String> emails) {
        return api.inviteFans(id, emails);
    }

    public Observable<Void> saveTeamWithListener(String teamId, Action1<Team> saved) {
        return dataStore.observeTeamUpdate(teamId, saved);
    }

    /**
     * The cache source is built for both branches; with refresh an API failure falls back to it.
     * Example: refresh true with the network down gives the cached responses instead of an error.
     */
    public Observable<TeamRSVPResponses> getTeamRsvps(String teamId, boolean refresh) {
        Observable<TeamRSVPResponses> cacheSource = dataStore.getRsvps(teamId).map(TeamRSVPResponses::new);
        if (refresh) {
            return api.allTeamRSVPs(teamId, true).map(TeamRSVPResponses::new).onErrorResumeNext(cacheSource);
        }
        return cacheSource;
    }

    /**
     * concatMap subscribes to one getPlayer at a time, so the list keeps the order of ids; an
     * error for any id fails the whole list, and an empty id list emits an empty list.
     */
    public Observable<List<Player>> getPlayersByIds(List<String> ids) {
        return Observable.from(ids).concatMap(new Func1<String, Observable<Player>>() {
            @Override
            public Observable<Player> call(String id) {
                return getPlayer(id);
            }
        }).toList();
    }

    public String getTeamId() {
        return teamId;
    }

    /**
     * A non-tournament game needs both team ids, otherwise an IllegalArgumentException is emitted
     * as an error, not thrown, and nothing is saved; tournament games skip this check.
     */
    public Observable<Void> saveGame(Game game, String teamId) {
        if (!game.isTournament() && (game.getAwayTeamId() == null || game.getHomeTeamId() == null)) {
            return Observable.error(new IllegalArgumentException("Teams cannot be null"));
        }
        Observable<Void> save = dataStore.saveGame(game, SaveMode.LOCAL);
        // The RSVP step needs a non-null teamId and an ACTIVE game, runs only after the save
        // completes, and writes only for future start dates inside createRsvpForFutureEvent.
        if (teamId != null && game.getStatus() == Game.Status.ACTIVE) {
            return save.toCompletable()
                    .andThen(createRsvpForFutureEvent(teamId, game.getId(), game.getStartDate())).toObservable();
        }
        return save;
    }

    public Observable<Stream> prepareStream(Stream stream) {
        return streamHelper.resumeOrForkStream(stream);
    }

    /**
     * Network-only game fetch, also used as the fallback in getGameWithFallback.
     */
    public Observable<Game> getGame2(String gameId) {
        return api.getGame(gameId, true);
    }

    public Observable<StatTableSource> getPlayerStats(String teamId, String id) {
        return api.getPlayerStats(teamId, id);
    }

    /**
     * Sends the request to the API, whereas saveAssociationRequest and deleteAssociationRequest
     * only touch the store.
     */
    public Observable<Void> commitAssociationRequest(String teamId, UserAssociationRequest request) {
        return api.commitAssociationRequest(teamId, request);
    }

    /**
     * fetch true returns the local read alone; fetch false adds an API fallback on any local
     * error. Example: getGame passes true, so a game missing locally ends with the store's error.
     */
    public Observable<Game> getGameWithFallback(String gameId, boolean fetch) {
        Observable<Game> source = dataStore.getGame(gameId);
        return fetch ? source : source.onErrorResumeNext(getGame2(gameId));
    }

    public Observable<List<LiveGame>> getLiveGames() {
        return api.getLiveGames();
    }

    /**
     * Single-stream overload without events, used by createStreamForGame.
     */
    public Observable<Void> saveStream(Stream stream) {
        return dataStore.saveStream(stream, SaveMode.LOCAL);
    }

    /**
     * SyncRepository callback returning the team's locally stored streams.
     */
    @Override
    public Observable<List<Stream>> getStreams(String teamId) {
        return dataStore.getStreams(teamId);
    }

    public Observable<Void> deleteAssociationRequest(String id, UserAssociationRequest request) {
        return dataStore.deleteAssociationRequest(id, request);
    }

    /**
     * Both fan-link methods call the same API with the user id first and the team id second; this
     * one uses the stored user.
     */
    public Observable<Object> linkCurrentUserAsFan(String teamId) {
        return api.linkUserToTeamAsFan(user.getId(), teamId);
    }

    public Observable<Object> linkUserToTeamAsFan(String teamId, String userId) {
        return api.linkUserToTeamAsFan(userId, teamId);
    }

    /**
     * fetch true returns the local team read alone; fetch false falls back to getTeam on the API
     * when the local read errors.
     */
    public Observable<Team> getTeamWithFallback(String teamId, boolean fetch) {
        Observable<Team> source = dataStore.getTeam(teamId);
        return fetch ? source : source.onErrorResumeNext(getTeam(teamId));
    }

    public User getUser() {
        return user;
    }

    /**
     * SyncRepository callback: passes fetch true, so StreamSyncer gets the local game only, with
     * no network fallback.
     */
    @Override
    public Observable<Game> getGame(String gameId) {
        return getGameWithFallback(gameId, true);
    }

    public void evictTeams(List<String> teamIds) {
        dataStore.deleteTeams(teamIds);
    }

    /**
     * The current user's id is sent between the owner id and the entity id.
     */
    public Observable<Void> deleteEntityRelationship(String id, String entityId) {
        return api.deleteEntityRelationship(id, user.getId(), entityId);
    }

    /**
     * tryRemote picks which side goes first and the other side is used only if the first errors.
     * Example: tryRemote false reads the store and calls the API only on a local failure.
     */
    public Observable<Tournament> getTournamentWithFallback(String tournamentId, boolean tryRemote) {
        Observable<Tournament> source = tryRemote ? api.getTournament(tournamentId, true) : dataStore.getTournament(tournamentId);
        Observable<Tournament> errorSource = tryRemote ? dataStore.getTournament(tournamentId) : api.getTournament(tournamentId, true);
        return source.onErrorResumeNext(errorSource);
    }

    /**
     * Returns a new AccessLevelChecker on every call, built from the user id, the store and the
     * API.
     */
    public AccessLevelChecker createSyncTask() {
        return new AccessLevelChecker(user.getId(), dataStore, api);
    }

    /**
     * SyncRepository callback returning the team's locally stored events.
     */
    @Override
    public Observable<List<Event>> getEvents(String teamId) {
        return dataStore.getEvents(teamId);
    }

    public Observable<Void> removeEntityRelation(String id, String entityId) {
        return api.deleteEntityRelationship(id, entityId, id);
    }

    public Observable<Void> saveLineups(String teamId, List<Lineup> lineups) {
        return dataStore.saveLineupList(teamId, lineups);
    }

    /**
     * The branch depends on whether the team has a new-season link. A forced update for an
     * unlinked team calls the API first, ignores its list and then reads the store; in every other
     * case the store is read first and the API is tried only if that read errors. An API failure
     * becomes an empty list so the local read still runs, and the emitted list always comes from
     * the store.
     */
    public Observable<List<TeamCommunityUser>> getTeamCommunityUsers(final String teamId, boolean forceUpdate) {
        return dataStore.getNewSeasonLinkFor(teamId).flatMap(new Func1<NewSeasonLink, Observable<List<TeamCommunityUser>>>() {
            @Override
            public Observable<List<TeamCommunityUser>> call(NewSeasonLink newSeasonLink) {
                if (forceUpdate && newSeasonLink == null) {
                    return api.getTeamUsers(teamId, true)
                            .onErrorResumeNext(Observable.just(Collections.<TeamCommunityUser>emptyList()))
                            .flatMap(new Func1<List<TeamCommunityUser>, Observable<List<TeamCommunityUser>>>() {
                                @Override
                                public Observable<List<TeamCommunityUser>> call(List<TeamCommunityUser> usersIgnored) {
                                    return dataStore.getCommunityUsers(teamId);
                                }
                            });
                } else {
                    return dataStore.getCommunityUsers(teamId)
                            .onErrorResumeNext(api.getTeamUsers(teamId, true)
                                    .onErrorResumeNext(Observable.just(Collections.<TeamCommunityUser>emptyList()))
                                    .flatMap(new Func1<List<TeamCommunityUser>, Observable<List<TeamCommunityUser>>>() {
                                        @Override
                                        public Observable<List<TeamCommunityUser>> call(List<TeamCommunityUser> ignored) {
                                            return dataStore.getCommunityUsers(teamId);
                                        }
                                    }));
                }
            }
        });
    }

    /**
     * Built from the store and API on first call and kept in helper; later calls return the same
     * object.
     */
    public TeamRefreshService getHelper() {
        if (helper == null) {
            helper = new TeamRefreshService(dataStore, api);
        }
        return helper;
    }

    public Completable saveTeamCommunityUsers(String teamId, List<TeamCommunityUser> users) {
        return dataStore.saveCommunityUsers(teamId, users).toCompletable();
    }

    public Observable<Team> getTeam(String teamId) {
        return api.getTeam(teamId, true);
    }

    /**
     * Observes local roles; if that fails, fetches roles from the API, discards them and observes
     * the store again, so the remote list itself is never emitted.
     */
    public Observable<List<UserRole>> getAllUserRoles() {
        return dataStore.observeUserRoles().onErrorResumeNext(api.getUserRoles(true).flatMap(new Func1<List<UserRole>, Observable<List<UserRole>>>() {
            @Override
            public Observable<List<UserRole>> call(List<UserRole> userRoles) {
                return dataStore.observeUserRoles();
            }
        }));
    }

    /**
     * Accounts come from streamHelper; buildGameDetails narrows them to one.
     */
    public Observable<List<Game.Account>> getGameAccounts(String gameId) {
        return streamHelper.loadAccounts(gameId);
    }

    /**
     * Single local read with API fallback on any error; unlike getAllUserRoles the remote list is
     * emitted directly.
     */
    public Observable<List<UserRole>> getUserRoles() {
        return dataStore.getUserRoles().onErrorResumeNext(api.getUserRoles(true));
    }

    /**
     * Narrows the team's player roles to those whose role is PAR or SELF.
     */
    public Observable<List<UserRole>> getParentAndSelfRoles(String teamId) {
        return getPlayerRoles(teamId).map(new Func1<List<UserRole>, List<UserRole>>() {
            @Override
            public List<UserRole> call(List<UserRole> playerRoles) {
                return ListUtils.filter(playerRoles, new ListUtils.Predicate<UserRole>() {
                    @Override
                    public boolean test(UserRole role) {
                        return role.getRole() == UserRole.Role.PAR || role.getRole() == UserRole.Role.SELF;
                    }
                });
            }
        });
    }

    /**
     * Re-reads purchases from the store whenever hasPendingWork emits, after the shared 100 ms
     * debounce.
     */
    public Observable<List<IabPurchase>> getIabPurchases() {
        return dataStore.hasPendingWork().compose(this.debounceLatest()).flatMap(new Func1<Boolean, Observable<List<IabPurchase>>>() {
            @Override
            public Observable<List<IabPurchase>> call(Boolean __) {
                return dataStore.getIabPurchases();
            }
        });
    }

    /**
     * zip takes one item from each local read, then keeps PLAYER-type roles whose entity id
     * belongs to an active player of the team. Example: roles PLAYER p1, PLAYER p9 and a
     * non-player role with active players p1 and p2 give [PLAYER p1].
     */
    public Observable<List<UserRole>> getPlayerRoles(String teamId) {
        return Observable.zip(dataStore.getUserRoles(), dataStore.getActivePlayers(teamId), new Func2<List<UserRole>, List<Player>, List<UserRole>>() {
            @Override
            public List<UserRole> call(List<UserRole> userRoles, List<Player> players) {
                List<UserRole> playerRoles = new ArrayList<>();
                List<String> playerIds = ListUtils.map(players, new ListUtils.Mapper<Player, String>() {
                    @Override
                    public String call(Player obj) {
                        return obj.getId();
                    }
                });
                for (UserRole role : userRoles) {
                    // List.contains scans the id list for every role, so the work grows with roles
                    // times players.
                    if (role.getType() == UserRole.Type.PLAYER && playerIds.contains(role.getEntityId())) {
                        playerRoles.add(role);
                    }
                }
                return playerRoles;
            }
        });
    }

    /**
     * Same login and sync trigger as watchTeamRole, but rebuilds the list of all the user's team
     * roles.
     */
    public Observable<List<UserTeamRole>> watchTeamRoles() {
        return Observable.merge(dataStore.isLoggedIn(), dataStore.isSynced()).debounce(100L, TimeUnit.MILLISECONDS).onBackpressureLatest().flatMap(new Func1<Boolean, Observable<List<UserTeamRole>>>() {
            @Override
            public Observable<List<UserTeamRole>> call(Boolean ignored) {
                return getTeamRoles();
            }
        });
    }

    /**
     * Active players only, unlike getLocalPlayers.
     */
    public Observable<List<Player>> getPlayers(String teamId) {
        return dataStore.getActivePlayers(teamId);
    }

    /**
     * Only sync signals trigger a reload here; a login change alone does not.
     */
    public Observable<List<TournamentRole>> watchTournamentRoles() {
        return dataStore.isSynced().debounce(100L, TimeUnit.MILLISECONDS).onBackpressureLatest().flatMap(new Func1<Boolean, Observable<List<TournamentRole>>>() {
            @Override
            public Observable<List<TournamentRole>> call(Boolean ignored) {
                return getTournamentRoles();
            }
        });
    }

    /**
     * Local only; a missing record passes on the store's error.
     */
    public Observable<RSVPResponses> getRsvpResponses(String id) {
        return dataStore.getRsvp(id).map(new Func1<TeamEventRSVP, RSVPResponses>() {
            @Override
            public RSVPResponses call(TeamEventRSVP rsvp) {
                return new RSVPResponses(rsvp.getResponses());
            }
        });
    }

    /**
     * Null or empty lineups yield a null item. A single lineup is used whatever the team's index;
     * otherwise the team's active index is used only when it is non-null and within range.
     * Example: three lineups with index 2 give the third, with index 5 or null the first.
     */
    public Observable<Lineup> getActiveLineup(String teamId) {
        return Observable.zip(getLineups(teamId), getTeamCached(teamId), new Func2<List<Lineup>, Team, Lineup>() {
            @Override
            public Lineup call(List<Lineup> lineups, Team team) {
                if (ListUtils.isNullOrEmpty(lineups)) {
                    return null;
                } else {
                    int index = 0;
                    if (lineups.size() != 1 && team.getActiveLineupIndex() != null && team.getActiveLineupIndex() >= 0 && team.getActiveLineupIndex() < lineups.size()) {
                        index = team.getActiveLineupIndex();
                    }
                    return lineups.get(index);
                }
            }
        });
    }

    /**
     * Only asks the store to delete old radio logs.
     */
    public void clearAll() {
        dataStore.deleteOldRadioLogs();
    }

    public Observable<List<UserRole>> fetchUserRoles() {
        return api.getUserRoles(true);
    }

    public Observable<List<Team>> getTeams(String teamId) {
        return dataStore.getTeams(teamId);
    }

    /**
     * Returns the store's isSynced signal as is.
     */
    public Observable<Boolean> hasPurchases() {
        return dataStore.isSynced();
    }

    /**
     * A missing state is replaced by a new default one starting in the top half, which is saved
     * and then emitted; defaultIfEmpty lets the save's empty completion still produce it. Any
     * other error is passed on unchanged.
     */
    public Observable<StreamState> getStreamState2(final String streamId) {
        return getStreamState(streamId).onErrorResumeNext(new Func1<Throwable, Observable<? extends StreamState>>() {
            @Override
            public Observable<? extends StreamState> call(Throwable throwable) {
                if (throwable instanceof EntityNotFoundException) {
                    final StreamState state = new StreamState(streamId, 0, 0, 1, InningHalf.TOP, null);
                    return saveStreamState(state).defaultIfEmpty(null).map(new Func1<Void, StreamState>() {
                        @Override
                        public StreamState call(Void ignore) {
                            return state;
                        }
                    });
                }
                return Observable.error(throwable);
            }
        });
    }

    public Observable<File> getExportFile() {
        return dataStore.getDatabaseFile();
    }

    public Observable<Player> getPlayer(String playerId) {
        return this.dataStore.getPlayer(playerId);
    }

    public Observable<Practice> getPractice(String id) {
        return dataStore.getPractice(id);
    }

    public Observable<List<Practice>> getPractices(String teamId) {
        return dataStore.getPractices(teamId);
    }

    public Observable<Recap> getRecap(String gameId) {
        return api.getRecap(gameId);
    }

    public Observable<List<Player>> getLocalPlayers(String teamId) {
        return dataStore.getPlayers(teamId);
    }

    /**
     * Flattens the team's games and builds details for each through buildGameDetails; flatMap
     * collects finished builds in completion order rather than game order, and an empty game list
     * gives an empty list.
     */
    public Observable<List<GameWithTeams>> getGameDetails(String teamId) {
        return dataStore.getGames(teamId).flatMap(new Func1<List<Game>, Observable<Game>>() {
            @Override
            public Observable<Game> call(List<Game> games) {
                return Observable.from(games);
            }
        }).flatMap(new Func1<Game, Observable<GameWithTeams>>() {
            @Override
            public Observable<GameWithTeams> call(Game game) {
                return buildGameDetails(game, teamId);
            }
        }).toList();
    }

    public Observable<List<Lineup>> getLineups(String teamId) {
        return dataStore.getLineups(teamId);
    }

    /**
     * Fetches the stream with its events from the API and stores both with SaveMode.SERVER_READ
     * before emitting the stream; defaultIfEmpty makes the save's completion still yield it.
     */
    public Observable<Stream> getStream(final String streamId) {
        return api.getStream(streamId).flatMap(new Func1<StreamEvents, Observable<Stream>>() {
                    @Override
                    public Observable<Stream> call(final StreamEvents streamEvents) {
                        return dataStore.saveStreamWithEvents(streamEvents.stream, streamEvents.events, SaveMode.SERVER_READ)
                                .defaultIfEmpty(null).map(new Func1<Void, Stream>() {
                                    @Override
                                    public Stream call(Void ignore) {
                                        return streamEvents.stream;
                                    }
                                });
                    }
                }
        ).onErrorResumeNext(new Func1<Throwable, Observable<Stream>>() {
            @Override
            public Observable<Stream> call(final Throwable throwable) {
                // On any remote or save failure the local copy is tried; if it is missing too, the
                // original remote error is reported rather than a not-found, while other local
                // errors replace it.
                return dataStore.getStream(streamId).onErrorResumeNext(new Func1<Throwable, Observable<Stream>>() {
                    @Override
                    public Observable<Stream> call(Throwable error) {
                        if (error instanceof EntityNotFoundException) {
                            return Observable.error(throwable);
                        }
                        return Observable.error(error);
                    }
                });
            }
        });
    }

    /**
     * Pairs the cached team with the user's local role for that team; zip emits only once both
     * sources have emitted.
     */
    public Observable<UserTeamRole> getTeamRole(String teamId) {
        return Observable.zip(getTeamCached(teamId), dataStore.getUserRole(teamId), new Func2<Team, UserRole, UserTeamRole>() {
            @Override
            public UserTeamRole call(Team team, UserRole userRole) {
                return new UserTeamRole(team, userRole);
            }
        });
    }

    /**
     * Local-first team read with API fallback, used by toTeamRole, buildGameDetails,
     * getActiveLineup and getTeamRole.
     */
    public Observable<Team> getTeamCached(String teamId) {
        return getTeamWithFallback(teamId, false);
    }
}
