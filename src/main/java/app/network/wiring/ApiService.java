/*
 * Declares the app's network calls as an interface, so callers depend only on these signatures and
 * never on how requests are sent. Every call hands back an rx Observable or Completable, and a
 * caller must subscribe to get its values or errors. Reads mostly take ids and, in several cases,
 * a cache flag. Writes hand back either the saved entity, a BaseResponse, an id list, or a bare
 * completion signal.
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
import app.holder.StreamEvents;
import app.holder.TeamAccess;
import app.holder.TeamLineups;
import app.holder.TeamSaveInfo;

import java.util.List;
import java.util.Map;

import rx.Completable;
import rx.Observable;

/**
 * Each method returns an Observable or Completable without doing work itself; what happens on failure
 * or empty results depends on the implementation.
 */
public interface ApiService {
    Observable<ClientBackupEntity> getClientBackupInfo(String teamId, String userId);

    /**
     * The cache flag is a boxed Boolean here and in the other read calls, so null can be passed;
     * what null means is left to the implementation.
     */
    Observable<List<UserRole>> getUserRoles(Boolean shouldUseCache);

    Observable<List<GCPlayer>> teamRoster(String teamId);

    Observable<BaseResponse> updateUserPushNotificationToken(PushNotificationRequest tokenRequest);

    /**
     * Only a role string is passed, with no team id, so the role value alone must say which link
     * to remove.
     */
    Observable<BaseResponse> unlinkUserFromTeam(String role);

    Observable<Team> postTeam(TeamLineups teamLineups);

    /**
     * Paged search: page picks the result page and addFields carries extra name/value pairs
     * alongside the query.
     */
    Observable<TeamSearchResponse> searchForTeams(String query, int page, Map<String, String> addFields);

    /**
     * Emits a URL string for the given team and season rather than stats data itself.
     */
    Observable<String> getEditStatsUrl(String teamId, String seasonId);

    Observable<Recap> getRecap(String gameId);

    Observable<List<LiveGame>> getLiveGames();

    Observable<StreamEvents> getStream(String streamId);

    Observable<StatTableSource> getPlayerStats(String teamId, String entityId);

    Observable<UserAccount> getUserAccount();

    Observable<List<RadioPromo>> getPromos();

    /**
     * getGame and getTeam take the same boxed cache flag as the other cached reads.
     */
    Observable<Game> getGame(String gameId, Boolean useCache);

    Observable<Team> getTeam(String teamId, Boolean useCache);

    /**
     * These Completable-returning calls give completion only, with no response body, unlike the
     * Observable<BaseResponse> calls.
     */
    Completable postIabPurchase(IabPurchase iabPurchase);

    Completable updateAlertSettings(UserAccount userAccount);

    /**
     * Unlike most cached reads, this flag is a primitive boolean, so callers cannot pass null.
     */
    Observable<List<TeamEventRSVP>> allTeamRSVPs(String teamId, boolean useCache);

    Observable<User> getUser(String userId);

    /**
     * forType and idBuilt together say whose reply is stored, and response carries that reply; the
     * Completable signals only success or failure.
     */
    Completable updateTeamEventRSVP(String teamId, String eventId, UpdateRSVPRequest.ForType forType, String idBuilt, RSVPService.Invite.Response response);
    /**
     * Reads the RSVP record for one event rather than the whole team's list that allTeamRSVPs
     * returns.
     */
    Observable<TeamEventRSVP> teamRSVPForEvent(String teamId, String eventId, boolean fromCache);

    Observable<TeamSeasonStats> getTeamSeasonStats(String teamId);

    Observable<List<TeamCommunityUser>> getTeamUsers(String teamId, Boolean shouldUseCache);

    Observable<Tournament> getTournament(String tourneyId, Boolean shouldUseCache);

    /**
     * Observable<Void> calls report success or failure only and carry no value.
     */
    Observable<Void> savePlayerRelationship(String teamId, String playerId, PlayerRelationshipRequest request);

    /**
     * The emitted value is typed only as Object, so callers get no typed result without a cast.
     */
    Observable<Object> linkUserToTeamAsFan(String teamId, String fanClaimCode);

    Observable<Player> postPlayer(Player player);

    Observable<Void> postPractice(Practice practice);

    /**
     * Saves a batch of events for one team and emits a list of strings in return.
     */
    Observable<List<String>> saveEvents(String teamId, List<Event> events);

    Observable<List<Game>> getSchedule(String teamId, Boolean shouldUseCache);

    Observable<List<Practice>> getPractices(String teamId, Boolean shouldUseCache);

    Observable<Subscription> getActiveSubscription(String teamId);

    Observable<Void> inviteFans(String teamId, List<String> emails);

    Observable<List<TeamAnnouncement>> getTeamAnnouncements(String teamId, Boolean shouldUseCache);

    Observable<Void> deletePractice(Practice practice);

    /**
     * The roster is looked up by the external team id narrowed by sport, level, season enums and a
     * numeric year.
     */
    Observable<List<MaxPrepsPlayer>> maxPrepsTeamRoster(String maxPrepsTeamId, MaxPrepsSport sport, MaxPrepsLevel level, MaxPrepsSeason season, int year);

    Observable<Game> postGame(Game game);

    Observable<Void> deleteEntityRelationship(String sourceEntityId, String targetEntityId, String type);

    Completable updateEntityAlertSettings(String entityId, AlertSettingRequest alertSettingRequest);

    Observable<List<UserRoleResponse>> getAlertRoles();

    /**
     * Takes stream, event and tournament ids together and emits one combined GameSnapshot.
     */
    Observable<GameSnapshot> getStreamAndEventsFromPush(String streamId, String eventId, String tournamentId);

    /**
     * The key frame URLs travel beside the Stream object rather than inside it.
     */
    Observable<Stream> postStream(Stream stream, List<String> keyFrameUrls);

    /**
     * parts supplies extra name/value pairs for linking the season to the team.
     */
    Observable<Void> linkNewSeason(String teamId, String seasonId, Map<String, String> parts);

    Observable<Void> coregisterUser(String sessionId, CoregisterRequest coregisterRequest);

    /**
     * Sends a list of team save records and emits a list of TeamAccess entries in return.
     */
    Observable<List<TeamAccess>> postTeamsChanged(List<TeamSaveInfo> teamsToSave);

    Observable<Void> commitAssociationRequest(String teamId, UserAssociationRequest request);
}
