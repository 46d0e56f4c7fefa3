/*
 * Turns calls on the injected remote services into the app's domain models and, when a save flag
 * is set, writes the results into the local TeamDataSource. Every method returns an RxJava 1
 * Observable or Completable, so no request or cache write starts until something subscribes.
 * getTeam drives the deepest chain: the team reply becomes a RosterAnalyzer, addPlayers fetches
 * every listed player through fetchPlayer, and the filled analyzer is saved as one lineup bundle.
 * getStream in turn calls getTeam for both sides. The class keeps no mutable state of its own; all
 * it shares across calls are the final service and cache fields.
 */
package app.network.wiring;

import com.gc.androidbats.core.network.models.entities.ClientBackupEntity;
import com.gc.androidbats.core.network.models.entities.EventEntity;
import com.gc.androidbats.core.network.models.entities.GameEntity;
import com.gc.androidbats.core.network.models.entities.LiveGameEntity;
import com.gc.androidbats.core.network.models.entities.PracticeEntity;
import com.gc.androidbats.core.network.models.entities.RSVPEntryEntity;
import com.gc.androidbats.core.network.models.entities.TeamEntity;
import com.gc.androidbats.core.network.models.enums.MaxPrepsLevel;
import com.gc.androidbats.core.network.models.enums.MaxPrepsSeason;
import com.gc.androidbats.core.network.models.enums.MaxPrepsSport;
import com.gc.androidbats.core.network.models.records.TeamNewsPostRecord;
import com.gc.androidbats.core.network.models.requests.CoregisterRequest;
import com.gc.androidbats.core.network.models.requests.IabRequest;
import com.gc.androidbats.core.network.models.requests.PlayerRelationshipRequest;
import com.gc.androidbats.core.network.models.requests.PushNotificationRequest;
import com.gc.androidbats.core.network.models.requests.UpdateRSVPRequest;
import com.gc.androidbats.core.network.models.responses.BaseResponse;
import com.gc.androidbats.core.network.models.responses.CalendarResponse;
import com.gc.androidbats.core.network.models.responses.GCPlayer;
import com.gc.androidbats.core.network.models.responses.GameResponse;
import com.gc.androidbats.core.network.models.responses.LiveGameResponse;
import com.gc.androidbats.core.network.models.responses.MaxPrepsPlayer;
import com.gc.androidbats.core.network.models.responses.PlayerResponse;
import com.gc.androidbats.core.network.models.responses.PushResponse;
import com.gc.androidbats.core.network.models.responses.RadioPromoInnerResponse;
import com.gc.androidbats.core.network.models.responses.SaveEventsResponse;
import com.gc.androidbats.core.network.models.responses.ScheduleResponse;
import com.gc.androidbats.core.network.models.responses.StreamResponse;
import com.gc.androidbats.core.network.models.responses.TeamNewsResponse;
import com.gc.androidbats.core.network.models.responses.TeamResponse;
import com.gc.androidbats.core.network.models.responses.TeamSearchResponse;
import com.gc.androidbats.core.network.models.responses.TeamsChangedResponse;
import com.gc.androidbats.core.network.models.responses.UrlBuilderResponse;
import com.gc.androidbats.core.network.models.responses.UserResponse;
import com.gc.androidbats.core.network.models.responses.UserRoleResponse;
import com.gc.androidbats.core.network.services.ClientBackupService;
import com.gc.androidbats.core.network.services.EventService;
import com.gc.androidbats.core.network.services.GameService;
import com.gc.androidbats.core.network.services.PlayerService;
import com.gc.androidbats.core.network.services.PushService;
import com.gc.androidbats.core.network.services.RadioPromoService;
import com.gc.androidbats.core.network.services.TeamSearchService;
import com.gc.androidbats.core.network.services.TeamService;
import com.gc.androidbats.core.network.services.TournamentService;
import com.gc.androidbats.core.network.services.UrlBuilderService;
import com.gc.androidbats.core.network.services.UserService;
import com.gc.androidbats.core.services.rsvp.RSVPService;
import com.gc.androidbats.repository.datastore.errors.EntityNotFoundException;
import com.gc.androidbats.repository.datastore.SaveMode;
import com.gc.androidbats.repository.datastore.TeamDataSource;
import com.gc.androidbats.repository.models.basic.Event;
import com.gc.androidbats.repository.models.basic.Game;
import com.gc.androidbats.repository.models.basic.IabPurchase;
import com.gc.androidbats.repository.models.basic.LiveGame;
import com.gc.androidbats.repository.models.basic.Player;
import com.gc.androidbats.repository.models.basic.Practice;
import com.gc.androidbats.repository.models.basic.RadioPromo;
import com.gc.androidbats.repository.models.basic.Recap;
import com.gc.androidbats.repository.models.basic.Stream;
import com.gc.androidbats.repository.models.basic.Subscription;
import com.gc.androidbats.repository.models.basic.Team;
import com.gc.androidbats.repository.models.basic.TeamAnnouncement;
import com.gc.androidbats.repository.models.basic.TeamCommunityUser;
import com.gc.androidbats.repository.models.basic.TeamEventRSVP;
import com.gc.androidbats.repository.models.basic.TeamSeasonStats;
import com.gc.androidbats.repository.models.basic.Tournament;
import com.gc.androidbats.repository.models.basic.User;
import com.gc.androidbats.repository.models.basic.UserAssociationRequest;
import com.gc.androidbats.repository.models.basic.UserRole;
import com.gc.androidbats.teammanagement.ui.teamhome.roster.stats.RosterStatsMapper;
import com.gc.androidbats.teammanagement.ui.teamhome.stats.TeamSeasonStatsMapper;
import com.gc.androidbats.userhome.model.AlertSettingRequest;
import com.gc.androidbats.userhome.model.UserAccount;

import app.convert.EventMapper;
import app.convert.GameMapper;
import app.convert.LiveGameMapper;
import app.convert.PlayerMapper;
import app.convert.PracticeMapper;
import app.convert.PushMapper;
import app.convert.RecapMapper;
import app.convert.StreamMapper;
import app.convert.SubscriptionMapper;
import app.convert.TeamAnnouncementMapper;
import app.convert.TeamMapper;
import app.convert.TournamentMapper;
import app.convert.UserMapper;
import app.convert.UserRoleMapper;
import app.error.UnresolvedReferenceException;
import app.holder.GameSnapshot;
import app.holder.PlayerStatusEntry;
import app.holder.RosterAnalyzer;
import app.holder.StatTableSource;
import app.holder.StreamEvents;
import app.holder.TeamAccess;
import app.holder.TeamLineups;
import app.holder.TeamSaveInfo;
import app.util.ListUtils;
import common.UnhandledCaseException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Completable;
import rx.Observable;
import rx.exceptions.Exceptions;
import rx.functions.Action2;
import rx.functions.Func0;
import rx.functions.Func1;
import timber.log.Timber;

/**
 * Implements ApiService by handing each method to one injected service and mapping the replies
 * through the app.convert mappers.
 */
public class TeamRepositoryImpl implements ApiService {

  /**
   * Receives every local write. Writes happen only when the caller's save flag is true, and those
   * that take a SaveMode pass SERVER_READ.
   */
  private final TeamDataSource teamCache;
  private final PlayerService playerService;
  private final TeamService teamService;

  private final TournamentService tournamentService;
  private final UserService userService;
  private final GameService gameService;
  /**
   * Typed as EventService; it backs getStream, postStream and saveEvents.
   */
  private final EventService streamService;
  private final UrlBuilderService urlBuilderService;

  private final PushService pushService;
  private final TeamSearchService teamSearchService;
  private final ClientBackupService clientBackupService;
  private final RadioPromoService radioService;

  /**
   * Stores the twelve collaborators as given. Nothing is called until a method's Observable is
   * subscribed.
   */
  public TeamRepositoryImpl(TeamDataSource teamCache, PlayerService playerService,
      TeamService teamService, TournamentService tournamentService, UserService userService,
      GameService gameService, EventService streamService, UrlBuilderService urlBuilderService,
      PushService pushService, TeamSearchService teamSearchService,
      ClientBackupService clientBackupService, RadioPromoService radioService) {
    this.teamCache = teamCache;
    this.playerService = playerService;
    this.teamService = teamService;
    this.tournamentService = tournamentService;
    this.userService = userService;
    this.gameService = gameService;
    this.streamService = streamService;
    this.urlBuilderService = urlBuilderService;
    this.pushService = pushService;
    this.teamSearchService = teamSearchService;
    this.clientBackupService = clientBackupService;
    this.radioService = radioService;
  }


  /**
   * Fills both rosters of the given analyzer with players fetched one by one, then emits that same
   * analyzer once all fetches finish. flatMap merges the fetches, so players are added in the
   * order their responses arrive, not the order of the status list. A single failed fetch ends the
   * whole result with an error, and no analyzer is emitted.
   */
  private Observable<RosterAnalyzer> addPlayers(RosterAnalyzer analyzer) {
    List<PlayerStatusEntry> playerIds = analyzer.collectPlayerStatuses();

    // With no entries there is nothing to fetch, so the analyzer is emitted unchanged without
    // starting any request.
    if (playerIds.size() == 0) {
      return Observable.just(analyzer);
    }

    return Observable.from(playerIds)
        .flatMap(new Func1<PlayerStatusEntry, Observable<Player>>() {
          @Override public Observable<Player> call(final PlayerStatusEntry entry) {
            // Any fetch error is rewrapped in UnresolvedReferenceException carrying the team id,
            // the player id and the original cause. The failure then says which roster entry could
            // not be resolved.
            return fetchPlayer(entry.playerId, entry.status, false).onErrorResumeNext(
                new Func1<Throwable, Observable<? extends Player>>() {
                  @Override public Observable<? extends Player> call(Throwable throwable) {
                    return Observable.error(
                        new UnresolvedReferenceException("team", analyzer.team.getId(), "player",
                            entry.playerId, throwable));
                  }
                });
          }
        })
        .collect(new Func0<RosterAnalyzer>() {
          // Returning the input rather than a new analyzer makes every player land in the rosters
          // of the object the caller passed in, which is also what gets emitted.
          @Override public RosterAnalyzer call() {
            return analyzer;
          }
        }, new Action2<RosterAnalyzer, Player>() {
          @Override public void call(RosterAnalyzer rosterAnalyzer, Player player) {
            // active players go to the active roster, every other status to the inactive one
            (player.getStatus() == Player.Status.ACTIVE
                ? rosterAnalyzer.homeRoster
                : rosterAnalyzer.awayRoster).items.add(player);
          }
        });
  }

  /**
   * Adds a team to the opponent map keyed by its id, skipping null teams and those whose isEntity
   * is false. Keying by id collapses repeats: a team that is home in one archived game and away in
   * another ends up as one entry, with the later put replacing the earlier.
   */
  private void putTeamEntity(TeamEntity team, Map<String, RosterAnalyzer> map) {
    if (team == null || !team.isEntity()) {
      return;
    }

    map.put(team.getId(), TeamMapper.toTeamDetails(team));
  }

  /**
   * Loads one player and maps the reply together with the status supplied by the caller, which
   * addPlayers takes from the roster entry.
   */
  public Observable<Player> fetchPlayer(String playerId, final Player.Status status, final Boolean saveLocal) {
    return playerService.getPlayer(playerId).map(new Func1<PlayerResponse, Player>() {
      @Override public Player call(PlayerResponse response) {
        Player player = PlayerMapper.toPlayerFromResponse(response, status);

        return player;
      }
    });
  }

  /**
   * Maps the team's RSVP reply to models, treating a null list as empty. The reply's save date
   * travels with the list in a Pair2 so the cache write can store both. The final map drops the
   * date again, leaving only the list.
   */
  @Override public Observable<List<TeamEventRSVP>> allTeamRSVPs(final String teamId, final boolean saveLocal) {
    return teamService.getTeamRsvps(teamId)
        .map(rsvpResponses -> {
          List<TeamEventRSVP> eventRSVPs = rsvpResponses.getRsvps() == null
              ? Collections.emptyList()
              : ListUtils.map(rsvpResponses.getRsvps(), entries -> entries.toTeamEventRSVP(teamId));
          return new ListUtils.Pair2<>(eventRSVPs, rsvpResponses.getSaveDate());
        })
        .doOnError(Timber::e)
        .doOnNext(pair -> {
          // Runs only after a successful mapping. Because the logging step sits above this one, an
          // exception from saveEventRsvps reaches the subscriber without being logged there.
          if (saveLocal) {
            teamCache.saveEventRsvps(teamId, pair.second, pair.first);
          }
        })
        .map(pair -> pair.first);
  }

  /**
   * Sends one association change to the server, choosing the call from the request's type.
   * Precondition failures are returned as error Observables rather than thrown, so they surface
   * only on subscribe. A null type behaves differently: switching on it throws
   * NullPointerException at call time.
   */
  @Override public Observable<Void> commitAssociationRequest(String teamId,
      UserAssociationRequest associationRequest) {

    if (associationRequest.getId() == null) {
      return Observable.error(new NullPointerException());
    }

    // Email-based user ids cannot be committed here; such requests fail with IllegalStateException
    // before any request is built.
    if (associationRequest.isEmailUser()) {
      return Observable.error(new IllegalStateException("Trying to commit an emailUserId"));
    }

    switch (associationRequest.getType()) {
      // The email cases coregister. The request id goes into the CoregisterRequest body and the
      // player id is passed as a separate argument. The two cases differ only in the role, FAMILY
      // or PLAYER.
      case ADD_FAMILY_FROM_EMAIL:
        return teamService.coregisterTeamUser(teamId, associationRequest.getPlayerId(),
            new CoregisterRequest(associationRequest.getId(), CoregisterRequest.Role.FAMILY,
                CoregisterRequest.Source.TEAM_HOME));
      case ADD_PLAYER_FROM_EMAIL:
        return teamService.coregisterTeamUser(teamId, associationRequest.getPlayerId(),
            new CoregisterRequest(associationRequest.getId(), CoregisterRequest.Role.PLAYER,
                CoregisterRequest.Source.TEAM_HOME));
      // The user-id cases update a relationship instead. The request id is passed in the
      // relationship-id position and the player id goes into the body with an ACTIVE status.
      // Family uses role FAMILY, and the player themself uses role SELF.
      case ADD_FAMILY_FROM_USER_ID:
        return teamService.updatePlayerRelationship(teamId, associationRequest.getId(),
            new PlayerRelationshipRequest(associationRequest.getPlayerId(),
                PlayerRelationshipRequest.Role.FAMILY,
                PlayerRelationshipRequest.Status.ACTIVE));
      case ADD_PLAYER_FROM_USER_ID:
        return teamService.updatePlayerRelationship(teamId, associationRequest.getId(),
            new PlayerRelationshipRequest(associationRequest.getPlayerId(),
                PlayerRelationshipRequest.Role.SELF,
                PlayerRelationshipRequest.Status.ACTIVE));
      // Both removals share one call, passing the request id as the entity id and the player id as
      // the relationship id.
      case REMOVE_FAMILY_FROM_USER_ID:
      case REMOVE_PLAYER_FROM_USER_ID:
        return teamService.deleteRelationship(teamId, associationRequest.getId(),
            associationRequest.getPlayerId());
      // A no-op completes at once without a network call, so subscribers see completion with no
      // item.
      case NOP:
        return Observable.empty();
      // Any type not listed above fails with UnhandledCaseException instead of being ignored.
      default:
        return Observable.error(new UnhandledCaseException());
    }
  }

  @Override public Observable<Void> coregisterUser(String teamId, CoregisterRequest request) {
    return teamService.coregister(teamId, request);
  }

  @Override public Observable<Void> deleteEntityRelationship(String teamId, String entityId,
      String relationshipId) {
    return teamService.deleteRelationship(teamId, entityId, relationshipId);
  }

  /**
   * Sends the practice's team id and its own id to unlinkUser; no local cache entry is touched.
   */
  @Override public Observable<Void> deletePractice(Practice practice) {
    return teamService.unlinkUser(practice.getTeamId(), practice.getId());
  }

  @Override public Observable<Subscription> getActiveSubscription(String userId) {
    return userService.getSubscription(userId).map(SubscriptionMapper::toSubscription);
  }

  @Override public Observable<List<UserRoleResponse>> getAlertRoles() {
    return userService.getRoles();
  }

  @Override public Observable<ClientBackupEntity> getClientBackupInfo(String foreignKey1,
      String foreignKey2) {
    return clientBackupService.getBackup(foreignKey1, foreignKey2);
  }

  /**
   * Keeps only the url field of the builder reply and emits it as it is.
   */
  @Override public Observable<String> getEditStatsUrl(String teamId, String gameId) {
    return urlBuilderService.getEditStatsUrl(teamId, gameId).map(new Func1<UrlBuilderResponse,
        String>() {
      @Override public String call(UrlBuilderResponse urlBuilderResponse) {
        return urlBuilderResponse.url;
      }
    });
  }


  /**
   * Maps the server game and, when save is true, waits for the cache write before emitting the
   * game. defaultIfEmpty(null) turns a save that completes without an item into one null item, so
   * the map still emits the game; without it the result would complete empty. A failing save fails
   * the whole Observable. A null save flag fails with NullPointerException from unboxing once the
   * game arrives.
   */
  @Override public Observable<Game> getGame(String gameId, Boolean save) {
    Observable<Game> gameObservable =
        gameService.getGame(gameId).map(x -> GameMapper.toGameModel(x.game));

    return gameObservable.flatMap(new Func1<Game, Observable<Game>>() {
      @Override public Observable<Game> call(final Game game) {
        if (save) {
          return teamCache.saveGame(game, SaveMode.SERVER_READ)
              .defaultIfEmpty(null)
              .map(saved -> game);
        }
        return Observable.just(game);
      }
    });
  }

  /**
   * Converts every live game entity in reply order. The reply's game list is iterated directly, so
   * it must be non-null.
   */
  @Override public Observable<List<LiveGame>> getLiveGames() {
    return gameService.getLiveGames().map(new Func1<LiveGameResponse, List<LiveGame>>() {
      @Override public List<LiveGame> call(LiveGameResponse liveGameResponse) {
        List<LiveGame> liveGames = new ArrayList<>();
        for (LiveGameEntity entity : liveGameResponse.getGames()) {
          liveGames.add(LiveGameMapper.toLiveGame(entity));
        }
        return liveGames;
      }
    });
  }

  @Override public Observable<StatTableSource> getPlayerStats(String teamId, String playerId) {
    return teamService.getPlayerStats(teamId, playerId).map(RosterStatsMapper::fromResponse);
  }

  /**
   * Builds practices from the calendar reply, tagging each with the requested team id. When save
   * is true, the cache call is made inside map, so it happens before the list is emitted; the
   * reply's save date is passed along with it.
   */
  @Override public Observable<List<Practice>> getPractices(final String teamId, final Boolean save) {
    return teamService.getCalendar(teamId).map(new Func1<CalendarResponse, List<Practice>>() {
      @Override public List<Practice> call(final CalendarResponse calendarResponse) {
        List<Practice> practices = new ArrayList<>();
        for (PracticeEntity entity : calendarResponse.practices) {
          practices.add(PracticeMapper.toPractice(entity, teamId));
        }

        if (save) {
          teamCache.savePractices(practices, teamId, calendarResponse.saveDateString,
              SaveMode.SERVER_READ);
        }
        return practices;
      }
    });
  }

  /**
   * Copies each inner reply's name and url into a RadioPromo, keeping the reply order.
   */
  @Override public Observable<List<RadioPromo>> getPromos() {
    return radioService.fetchRadioPromos().map(pullzoneResponse -> {
      List<RadioPromo> promos = new ArrayList<>();
      for (RadioPromoInnerResponse response : pullzoneResponse.getResponses()) {
        promos.add(new RadioPromo(response.getName(), response.getUrl()));
      }
      return promos;
    });
  }

  /**
   * Unwraps the recap field before mapping, and the mapper receives whatever that field holds.
   */
  @Override public Observable<Recap> getRecap(String gameId) {
    return gameService.getRecap(gameId)
        .map(recapResponse -> recapResponse.recap)
        .map(RecapMapper::toRecap);
  }

  /**
   * Returns only the current season's games but caches more. Current games go into both lists,
   * while archived games go only into the cached list. The home and away teams of archived games,
   * plus the listed opponents, are gathered as opponent details, deduplicated by id. For example,
   * 3 current and 2 archived games emit 3 games while 5 are saved. The teams of current games are
   * not added to the opponent map.
   */
  @Override public Observable<List<Game>> getSchedule(String teamId, final Boolean save) {
    return teamService.getSchedule(teamId).map(new Func1<ScheduleResponse, List<Game>>() {
      @Override public List<Game> call(ScheduleResponse scheduleResponse) {
        List<Game> seasonGames = new ArrayList<>();
        List<Game> allGames = new ArrayList<>();
        Map<String, RosterAnalyzer> opponents = new HashMap<>();

        for (GameEntity entity : scheduleResponse.schedule.games) {
          Game game = GameMapper.toGameModel(entity);
          seasonGames.add(game);
          allGames.add(game);
        }

        // Archived games and opponents may be absent and are null-checked. The current games list
        // is iterated directly and must be present.
        if (scheduleResponse.schedule.archivedGames != null) {
          for (GameEntity gameEntity : scheduleResponse.schedule.archivedGames) {
            allGames.add(GameMapper.toGameModel(gameEntity));

            putTeamEntity(gameEntity.homeTeam, opponents);
            putTeamEntity(gameEntity.awayTeam, opponents);
          }
        }

        if (scheduleResponse.schedule.opponents != null) {
          for (TeamEntity opponent : scheduleResponse.schedule.opponents) {
            putTeamEntity(opponent, opponents);
          }
        }

        // Saves all games with the opponent details and the schedule's save date in one call,
        // before the season list is emitted.
        if (save) {
          teamCache.saveGamesAndLineups(allGames, new ArrayList(opponents.values()), teamId,
              scheduleResponse.schedule.saveDateString, SaveMode.SERVER_READ);
        }
        return seasonGames;
      }
    });
  }

  /**
   * Reads the stream and loads both participating teams through getTeam with saving on. merge
   * subscribes to both team loads at once, and toList waits until both finish; an error in either
   * fails the stream. The collected teams are not passed to the mapper, which reads only the
   * stream reply.
   */
  @Override public Observable<StreamEvents> getStream(String teamId) {
    return streamService.getStream(teamId)
        .flatMap(new Func1<StreamResponse, Observable<StreamEvents>>() {
          @Override public Observable<StreamEvents> call(
              StreamResponse streamResponse) {

            // both teams are fetched and saved before the stream is mapped
            return Observable.merge(
                TeamRepositoryImpl.this.getTeam(streamResponse.stream.homeId, true),
                TeamRepositoryImpl.this.getTeam(streamResponse.stream.awayId, true)).toList()
                .map(new Func1<List<Team>, StreamEvents>() {
                  @Override public StreamEvents call(List<Team> teams) {
                    return StreamMapper.toStreamBundle(streamResponse.stream);
                  }
                });
          }
        });
  }

  /**
   * Sends the game id, order and record id to the push service and maps its reply into a
   * GameSnapshot.
   */
  @Override public Observable<GameSnapshot> getStreamAndEventsFromPush(String gameId,
      String order, String recordId) {
    return pushService.sendPush(gameId, order, recordId).map(new Func1<PushResponse, GameSnapshot>
        () {
      @Override public GameSnapshot call(PushResponse pushResponse) {
        return PushMapper.toPushRecord(pushResponse);
      }
    });
  }

  /**
   * Builds a full team: the reply is turned into a RosterAnalyzer, addPlayers fills its rosters,
   * and the result is then either saved as one lineup bundle or emitted directly. Only the
   * analyzer's team is emitted. A failed player fetch fails the whole team.
   */
  @Override public Observable<Team> getTeam(String teamId, Boolean saveLocal) {
    Observable<RosterAnalyzer> detailsObservable = teamService.getTeam(teamId)
        .flatMap(new Func1<TeamResponse, Observable<RosterAnalyzer>>() {
          @Override public Observable<RosterAnalyzer> call(
              TeamResponse teamResponse) {
            return addPlayers(TeamMapper.toTeamDetails(teamResponse.team));
          }
        });

    return detailsObservable.flatMap(new Func1<RosterAnalyzer, Observable<Team>>() {
      @Override public Observable<Team> call(final RosterAnalyzer analyzer) {
        if (saveLocal) {
          // defaultIfEmpty(null) lets an empty save still yield one item, so the team is emitted
          // after the write finishes.
          return teamCache.saveLineupBundle(analyzer, SaveMode.SERVER_READ)
              .defaultIfEmpty(null)
              .map(x -> analyzer.team);
        }

        return Observable.just(analyzer.team);
      }
    });
  }

  /**
   * Maps every news post with the team id and, when save is true, stores them with the reply's
   * save date before emitting. The posts list is iterated directly, so it must be non-null.
   */
  @Override public Observable<List<TeamAnnouncement>> getTeamAnnouncements(final String teamId,
      final Boolean save) {
    return teamService.getTeamNews(teamId).map(new Func1<TeamNewsResponse, List<TeamAnnouncement>>
        () {
      @Override public List<TeamAnnouncement> call(final TeamNewsResponse newsResponse) {
        ArrayList<TeamAnnouncement> announcements = new ArrayList<TeamAnnouncement>();
        for (TeamNewsPostRecord post : newsResponse.posts) {
          announcements.add(TeamAnnouncementMapper.toTeamAnnouncement(post, teamId));
        }
        if (save) {
          teamCache.saveAnnouncements(announcements, teamId, newsResponse.saveDateString);
        }
        return announcements;
      }
    });
  }

  @Override public Observable<TeamSeasonStats> getTeamSeasonStats(String teamId) {
    return teamService.getSeasonStats(teamId).map(TeamSeasonStatsMapper::toTeamSeasonStats);
  }

  /**
   * Passes the community users through unchanged, saving them first when save is true. doOnError
   * sits below the save, so unlike allTeamRSVPs it also logs an exception thrown by
   * saveCommunityUsers.
   */
  @Override
  public Observable<List<TeamCommunityUser>> getTeamUsers(final String teamId, final Boolean save) {
    return teamService.getCommunityUsers(teamId)
        .doOnNext(teamCommunityUsers -> {
          if (save) {
            teamCache.saveCommunityUsers(teamId, teamCommunityUsers);
          }
        })
        .doOnError(Timber::e);
  }

  /**
   * Follows the same save pattern as getGame. The mapped tournament is emitted only after
   * saveTournament finishes, and defaultIfEmpty(null) keeps an empty save from swallowing it.
   */
  @Override public Observable<Tournament> getTournament(String tournamentId, Boolean save) {
    return tournamentService.getTournament(tournamentId)
        .map(TournamentMapper::toTournament)
        .flatMap(new Func1<Tournament, Observable<Tournament>>() {
          @Override public Observable<Tournament> call(final Tournament tournament) {
            if (save) {
              return teamCache.saveTournament(tournament, SaveMode.SERVER_READ)
                  .defaultIfEmpty(null)
                  .map(saved -> tournament);
            }
            return Observable.just(tournament);
          }
        });
  }

  /**
   * Maps the nested user field of the reply, not the reply itself.
   */
  @Override public Observable<User> getUser(String userId) {
    return userService.getUser(userId).map(new Func1<UserResponse, User>() {
      @Override public User call(UserResponse userResponse) {
        return UserMapper.toUser(userResponse.user);
      }
    });
  }

  @Override public Observable<UserAccount> getUserAccount() {
    return userService.getAccount();
  }

  /**
   * Maps every role reply to a UserRole and, when save is true, hands the whole list to the cache
   * before emitting it.
   */
  @Override public Observable<List<UserRole>> getUserRoles(Boolean save) {
    return userService.getAllRoles().map(new Func1<List<UserRoleResponse>, List<UserRole>>() {
      @Override public List<UserRole> call(List<UserRoleResponse> userRoles) {
        List<UserRole> roles = new ArrayList<>();
        for (UserRoleResponse response : userRoles) {
          roles.add(UserRoleMapper.toUserRole(response));
        }

        if (save) {
          teamCache.saveUserRoles(roles);
        }

        return roles;
      }
    });
  }

  @Override public Observable<Void> inviteFans(String teamId, List<String> fanIds) {
    return teamService.inviteFans(teamId, fanIds);
  }

  @Override public Observable<Void> linkNewSeason(String teamId, String currentSeasonId,
      Map<String, String> playerSlugAndIds) {
    return teamService.linkNewSeason(teamId, currentSeasonId, playerSlugAndIds);
  }

  /**
   * Discards the link reply and emits null in its place, so callers learn only that the call
   * succeeded.
   */
  @Override public Observable<Object> linkUserToTeamAsFan(String teamId, String userId) {
    return teamService.linkFollowTeam(teamId, userId).map(x -> null);
  }

  /**
   * Unlike teamRoster, a reply without a player list is an error here. The IllegalStateException
   * thrown in map becomes onError, and its message lists the id, sport, level, season and year
   * that were queried.
   */
  @Override public Observable<List<MaxPrepsPlayer>> maxPrepsTeamRoster(String maxPrepsId,
      MaxPrepsSport sport, MaxPrepsLevel level, MaxPrepsSeason season, int year) {
    return teamService.getMaxPreps(maxPrepsId, sport, level, season, year).map(x -> {
      List<MaxPrepsPlayer> players = x.getPlayers();
      if (players != null) {
        return players;
      } else {
        throw new IllegalStateException(
            "Missing players in max preps response: " + maxPrepsId + " Sport " + sport + " level "
                + level + " season " + season + "/" + year);
      }
    });
  }

  /**
   * Emits the game as returned by the server after mapping, not the game that was sent.
   */
  @Override public Observable<Game> postGame(final Game game) {
    GameResponse response = GameMapper.toGameResponse(game);
    return gameService.createGame(response).map(game1 -> GameMapper.toGameModel(game1.game));
  }

  /**
   * Builds a verification request from a fixed first value plus the purchase's product id, order
   * id, token and user-initiated flag. toCompletable drops the reply and signals only completion
   * or error.
   */
  @Override public Completable postIabPurchase(final IabPurchase purchase) {
    final IabRequest iabRequest =
        new IabRequest("com.gc.android", purchase.getProductId(), purchase.getOrderId(),
            purchase.getPurchaseToken(), purchase.isUserInitiated());
    return userService.verifyIab(iabRequest).toCompletable();
  }


  /**
   * Saves the player and maps the server's reply, giving it the status of the player that was
   * sent.
   */
  @Override public Observable<Player> postPlayer(final Player player) {
    PlayerResponse response = PlayerMapper.toResponse(player);
    return playerService.savePlayer(response).map(new Func1<PlayerResponse, Player>() {
      @Override public Player call(PlayerResponse playerResponse) {
        return PlayerMapper.toPlayerFromResponse(playerResponse, player.getStatus());
      }
    });
  }

  @Override public Observable<Void> postPractice(Practice practice) {
    PracticeEntity entity = PracticeMapper.toEntity(practice);
    return teamService.updatePractice(practice.getTeamId(), entity);
  }

  /**
   * The pre-game event list is folded into the stream entity that is saved. The emitted Stream is
   * built from the server's reply.
   */
  @Override public Observable<Stream> postStream(Stream stream, List<String> preGameEvents) {
    return streamService.saveStream(StreamMapper.toStreamEntity(stream, preGameEvents))
        .map(new Func1<StreamResponse, Stream>() {
          @Override public Stream call(StreamResponse streamResponse) {
            return StreamMapper.toStream(streamResponse.stream);
          }
        });
  }

  /**
   * The mapper yields a RosterAnalyzer, and only its team is emitted.
   */
  @Override public Observable<Team> postTeam(final TeamLineups team) {
    TeamResponse response = TeamMapper.toTeamResponse(team);
    return teamService.updateTeam(response).map(new Func1<TeamResponse, Team>() {
      @Override public Team call(TeamResponse teamResponse) {
        return TeamMapper.toTeamDetails(teamResponse.team).team;
      }
    });
  }

  /**
   * Sends the local save info of the given teams as a query map and maps the reply into a list of
   * TeamAccess.
   */
  @Override public Observable<List<TeamAccess>> postTeamsChanged(final List<TeamSaveInfo> teams) {
    return teamService.getTeamsChanged(TeamMapper.toChangeQueryMap(teams))
        .map(new Func1<TeamsChangedResponse, List<TeamAccess>>() {
          @Override public List<TeamAccess> call(TeamsChangedResponse response) {
            return TeamMapper.toChangedTeamList(response);
          }
        });
  }

  /**
   * Returns the ids of the saved events in the order the reply lists them. The reply's event list
   * is iterated directly, so it must be present.
   */
  @Override public Observable<List<String>> saveEvents(String streamId, List<Event> events) {
    return streamService.saveEvents(streamId, EventMapper.toEntities(events))
        .map(new Func1<SaveEventsResponse, List<String>>() {
          @Override public List<String> call(SaveEventsResponse response) {
            List<String> ids = new ArrayList<>();
            for (EventEntity e : response.events) {
              ids.add(e.getId());
            }
            return ids;
          }
        });
  }

  @Override
  public Observable<Void> savePlayerRelationship(String teamId, String relationshipId,
      PlayerRelationshipRequest request) {
    return teamService.updatePlayerRelationship(teamId, relationshipId, request);
  }

  @Override public Observable<TeamSearchResponse> searchForTeams(String slug, int page,
      Map<String, String> params) {
    return teamSearchService.searchTeams(slug, page, params);
  }

  /**
   * Fetches one event's RSVP and saves it under the entity id when saveLocal is true. A reply
   * without an RSVP ends in an error before the save step, so nothing is written.
   * Exceptions.propagate rethrows a runtime exception as it is and wraps a checked one in
   * RuntimeException, so subscribers see EntityNotFoundException either directly or as the cause.
   */
  @Override
  public Observable<TeamEventRSVP> teamRSVPForEvent(String teamId, String entityId,
      boolean saveLocal) {
    return teamService.getRsvp(teamId, entityId)
        .map(rsvpResponse -> {
          RSVPEntryEntity rsvp = rsvpResponse.getRsvp();
          if (rsvp == null) {
            throw Exceptions.propagate(new EntityNotFoundException());
          } else {
            return rsvp.toTeamEventRSVP(teamId);
          }
        })
        .doOnError(Timber::e)
        .doOnNext(rsvp -> {
          if (saveLocal) {
            teamCache.saveEventRsvp(entityId, rsvp);
          }
        });
  }

  /**
   * A reply without players yields an empty list instead of an error.
   */
  @Override public Observable<List<GCPlayer>> teamRoster(String teamId) {
    return teamService.getRoster(teamId).map(response -> {
      List<GCPlayer> players = response.getPlayers();
      if (players != null) {
        return players;
      } else {
        return Collections.emptyList();
      }
    });
  }

  @Override public Observable<BaseResponse> unlinkUserFromTeam(String teamId) {
    return teamService.getTeamSummary(teamId);
  }

  @Override public Completable updateAlertSettings(UserAccount account) {
    return userService.updateAccountAlerts(account);
  }

  @Override public Completable updateEntityAlertSettings(String userId, AlertSettingRequest request) {
    return userService.setAlertSettings(userId, request);
  }

  /**
   * Passes all five arguments straight to the team service; no cache entry is updated here.
   */
  @Override public Completable updateTeamEventRSVP(String teamId, String entityId, UpdateRSVPRequest.ForType forType, String userId, RSVPService.Invite.Response response) {
    return teamService.updateRsvp(teamId, entityId, forType, userId, response);
  }

  @Override
  public Observable<BaseResponse> updateUserPushNotificationToken(PushNotificationRequest request) {
    return userService.registerPush(request);
  }

  /** Logs a finished cache write; the Void result of the save carries no value. */
  static void handleGameResult(Game game, Void result) {
    timber.log.Timber.d("Saved game %s", game.getId());
  }

  /** Logs a finished cache write; the Void result of the save carries no value. */
  static void handleTournamentResult(Tournament tournament, Void result) {
    timber.log.Timber.d("Saved tournament %s", tournament.getId());
  }
}
