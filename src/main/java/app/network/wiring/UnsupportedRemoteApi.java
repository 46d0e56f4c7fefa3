/*
 * Implements ApiService without any network: each call returns an Rx type built at once, either a
 * successful source or an error. The methods that succeed are deletePractice, linkUserToTeamAsFan,
 * postGame, postIabPurchase, postPlayer, postPractice, postStream and postTeam. They emit one
 * value (the input, the team inside the lineups, null, or a new Object) or just complete. Every
 * other method returns an Observable or Completable that fails with a new
 * UnsupportedOperationException, so callers see the failure in onError after subscribing, not as a
 * thrown exception. The class has no fields, so instances are interchangeable and calls need no
 * particular order.
 */
package app.network.wiring;

import com.gc.androidbats.core.network.models.entities.ClientBackupEntity;
import com.gc.androidbats.core.network.models.enums.MaxPrepsLevel;
import com.gc.androidbats.core.network.models.enums.MaxPrepsSeason;
import com.gc.androidbats.core.network.models.enums.MaxPrepsSport;
import com.gc.androidbats.core.network.models.requests.CoregisterRequest;
import com.gc.androidbats.core.network.models.requests.PlayerRelationshipRequest;
import com.gc.androidbats.core.network.models.requests.PushNotificationRequest;
import com.gc.androidbats.core.network.models.requests.UpdateRSVPRequest;
import com.gc.androidbats.core.network.models.responses.BaseResponse;
import com.gc.androidbats.core.network.models.responses.GCPlayer;
import com.gc.androidbats.core.network.models.responses.MaxPrepsPlayer;
import com.gc.androidbats.core.network.models.responses.TeamSearchResponse;
import com.gc.androidbats.core.network.models.responses.UserRoleResponse;
import com.gc.androidbats.core.services.rsvp.RSVPService;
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
import com.gc.androidbats.userhome.model.AlertSettingRequest;
import com.gc.androidbats.userhome.model.UserAccount;

import app.holder.StatTableSource;
import app.holder.GameSnapshot;
import app.holder.TeamSaveInfo;
import app.holder.TeamAccess;
import app.holder.TeamLineups;
import app.holder.StreamEvents;

import java.util.List;
import java.util.Map;

import rx.Completable;
import rx.Observable;

/** Stub API: posts echo their input back, most other calls fail with UnsupportedOperationException. */
public class UnsupportedRemoteApi implements ApiService {
  /**
   * The exception is created when this method is called, so its stack trace points here rather
   * than at the subscriber, and it carries no message; teamId and includesFuture are not read.
   */
  @Override public Observable<List<TeamEventRSVP>> allTeamRSVPs(String teamId, boolean includesFuture) {
    return Observable.error(new UnsupportedOperationException());
  }

  @Override public Observable<Void> commitAssociationRequest(String playerId, UserAssociationRequest request) {
    return Observable.error(new UnsupportedOperationException());
  }

  @Override public Observable<Void> coregisterUser(String userId, CoregisterRequest request) {
    return Observable.error(new UnsupportedOperationException());
  }

  public Observable<Void> coregisterUserWithPlayerRelationship(String playerId, String userId, CoregisterRequest request) {
    return Observable.error(new UnsupportedOperationException());
  }

  @Override public Observable<Void> deleteEntityRelationship(String playerId, String entityId, String entityType) {
    return Observable.error(new UnsupportedOperationException());
  }

  /**
   * Emits exactly one null item and then completes, the only value an Observable<Void> can carry;
   * the practice argument is ignored.
   */
  @Override public Observable<Void> deletePractice(Practice practice) {
    return Observable.just(null);
  }

  @Override public Observable<Subscription> getActiveSubscription(String playerId) {
    return Observable.error(new UnsupportedOperationException());
  }

  @Override public Observable<List<UserRoleResponse>> getAlertRoles() {
    return Observable.error(new UnsupportedOperationException());
  }

  @Override public Observable<ClientBackupEntity> getClientBackupInfo(String playerId, String subscriptionId) {
    return Observable.error(new UnsupportedOperationException());
  }

  @Override public Observable<String> getEditStatsUrl(String playerId, String teamId) {
    return Observable.error(new UnsupportedOperationException());
  }

  /**
   * Fails on subscription whatever gameId and forceRefresh hold; nothing is looked up or cached.
   */
  @Override public Observable<Game> getGame(String gameId, Boolean forceRefresh) {
    return Observable.error(new UnsupportedOperationException());
  }

  @Override public Observable<List<LiveGame>> getLiveGames() {
    return Observable.error(new UnsupportedOperationException());
  }

  /**
   * Fails for every status value, including null; playerId and forceRefresh are not read.
   */
  public Observable<Player> getPlayer(String playerId, Player.Status status, Boolean forceRefresh) {
    return Observable.error(new UnsupportedOperationException());
  }

  @Override public Observable<StatTableSource> getPlayerStats(String type, String id) {
    return Observable.error(new UnsupportedOperationException());
  }

  @Override public Observable<List<Practice>> getPractices(String externalId, Boolean forceRefresh) {
    return Observable.error(new UnsupportedOperationException());
  }

  @Override public Observable<List<RadioPromo>> getPromos() {
    return Observable.error(new UnsupportedOperationException());
  }

  @Override public Observable<Recap> getRecap(String id) {
    return Observable.error(new UnsupportedOperationException());
  }

  @Override public Observable<List<Game>> getSchedule(String type, Boolean forceRefresh) {
    return Observable.error(new UnsupportedOperationException());
  }

  @Override public Observable<StreamEvents> getStream(String id) {
    return Observable.error(new UnsupportedOperationException());
  }

  @Override public Observable<GameSnapshot> getStreamAndEventsFromPush(String playerId, String type, String id) {
    return Observable.error(new UnsupportedOperationException());
  }

  @Override public Observable<Team> getTeam(String playerId, Boolean forceRefresh) {
    return Observable.error(new UnsupportedOperationException());
  }

  @Override public Observable<List<TeamAnnouncement>> getTeamAnnouncements(String externalId, Boolean forceRefresh) {
    return Observable.error(new UnsupportedOperationException());
  }

  @Override public Observable<TeamSeasonStats> getTeamSeasonStats(String id) {
    return Observable.error(new UnsupportedOperationException());
  }

  @Override public Observable<List<TeamCommunityUser>> getTeamUsers(String id, Boolean forceRefresh) {
    return Observable.error(new UnsupportedOperationException());
  }

  @Override public Observable<Tournament> getTournament(String id, Boolean forceRefresh) {
    return Observable.error(new UnsupportedOperationException());
  }

  @Override public Observable<User> getUser(String userId) {
    return Observable.error(new UnsupportedOperationException());
  }

  @Override public Observable<UserAccount> getUserAccount() {
    return Observable.error(new UnsupportedOperationException());
  }

  @Override public Observable<List<UserRole>> getUserRoles(Boolean forceRefresh) {
    return Observable.error(new UnsupportedOperationException());
  }

  public Observable<String> getViewStatsUrl(String type) {
    return Observable.error(new UnsupportedOperationException());
  }

  @Override public Observable<Void> inviteFans(String playerId, List<String> emails) {
    return Observable.error(new UnsupportedOperationException());
  }

  @Override public Observable<Void> linkNewSeason(String playerId, String subscriptionId, Map<String, String> metadata) {
    return Observable.error(new UnsupportedOperationException());
  }

  /**
   * Succeeds with a fresh Object created at call time, so callers get no data from it, only a
   * completed single-item stream; userId and teamId are ignored.
   */
  @Override public Observable<Object> linkUserToTeamAsFan(String userId, String teamId) {
    return Observable.just(new Object());
  }

  /**
   * All five filter arguments, including the int season, are ignored; the call fails like the
   * other lookups.
   */
  @Override public Observable<List<MaxPrepsPlayer>> maxPrepsTeamRoster(String teamId, MaxPrepsSport maxPrepsSport, MaxPrepsLevel maxPrepsLevel, MaxPrepsSeason maxPrepsSeason, int season) {
    return Observable.error(new UnsupportedOperationException());
  }

  /**
   * Emits the same Game reference it received, so the caller's object comes back with no fields
   * changed; a null game is emitted as a null item.
   */
  @Override public Observable<Game> postGame(Game game) {
    return Observable.just(game);
  }

  /**
   * Completes at once without reading purchase.
   */
  @Override public Completable postIabPurchase(IabPurchase purchase) {
    return Completable.complete();
  }

  /**
   * Echoes the given Player reference unchanged.
   */
  @Override public Observable<Player> postPlayer(Player player) {
    return Observable.just(player);
  }

  /**
   * Behaves like deletePractice: one null item, then completion, whatever practice holds.
   */
  @Override public Observable<Void> postPractice(Practice practice) {
    return Observable.just(null);
  }

  /**
   * Returns the stream as given; eventIds is never read, so an empty or null list has no effect.
   */
  @Override public Observable<Stream> postStream(Stream stream, List<String> eventIds) {
    return Observable.just(stream);
  }

  /**
   * Reads teamLineups.team when the method is called, before anything subscribes, so a null
   * teamLineups throws NullPointerException straight from this call instead of reaching onError; a
   * null team field is emitted as a null item.
   */
  @Override public Observable<Team> postTeam(TeamLineups teamLineups) {
    return Observable.just(teamLineups.team);
  }

  /**
   * Does not echo saveInfos; it errors on subscription.
   */
  @Override public Observable<List<TeamAccess>> postTeamsChanged(List<TeamSaveInfo> saveInfos) {
    return Observable.error(new UnsupportedOperationException());
  }

  /**
   * The list parameter named streamId holds Event objects; neither it nor playerId is read before
   * the call fails.
   */
  @Override public Observable<List<String>> saveEvents(String playerId, List<Event> streamId) {
    return Observable.error(new UnsupportedOperationException());
  }

  @Override public Observable<Void> savePlayerRelationship(String playerId, String relationshipId, PlayerRelationshipRequest relationship) {
    return Observable.error(new UnsupportedOperationException());
  }

  /**
   * page and filters are ignored, so no paging or empty-result case is modelled; every search
   * fails.
   */
  @Override public Observable<TeamSearchResponse> searchForTeams(String term, int page, Map<String, String> filters) {
    return Observable.error(new UnsupportedOperationException());
  }

  @Override public Observable<TeamEventRSVP> teamRSVPForEvent(String teamId, String eventId, boolean includesFuture) {
    return Observable.error(new UnsupportedOperationException());
  }

  @Override public Observable<List<GCPlayer>> teamRoster(String teamId) {
    return Observable.error(new UnsupportedOperationException());
  }

  @Override public Observable<BaseResponse> unlinkUserFromTeam(String subscriptionId) {
    return Observable.error(new UnsupportedOperationException());
  }

  /**
   * Completable.error delivers the exception through onError on subscribe; the account is not
   * read.
   */
  @Override public Completable updateAlertSettings(UserAccount account) {
    return Completable.error(new UnsupportedOperationException());
  }

  @Override public Completable updateEntityAlertSettings(String playerId, AlertSettingRequest request) {
    return Completable.error(new UnsupportedOperationException());
  }

  /**
   * None of the five RSVP arguments is read; the update fails like the other Completable calls.
   */
  @Override public Completable updateTeamEventRSVP(String teamId, String playerId, UpdateRSVPRequest.ForType forType, String response, RSVPService.Invite.Response rsvpResponse) {
    return Completable.error(new UnsupportedOperationException());
  }

  /**
   * The token update always fails, so any caller registering a push token through this class
   * receives onError each time.
   */
  @Override public Observable<BaseResponse> updateUserPushNotificationToken(PushNotificationRequest pushNotification) {
    return Observable.error(new UnsupportedOperationException());
  }
}
