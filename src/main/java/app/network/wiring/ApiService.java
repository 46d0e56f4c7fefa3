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

import o.b;
import o.g_2;

/**
 * Each method returns a g_2 or b from package o without doing work itself; what happens on failure
 * or empty results depends on the implementation.
 */
public interface ApiService {
    g_2<ClientBackupEntity> getClientBackupInfo(String teamId, String userId);

    /**
     * The Boolean cache flags here and below decide whether a cached copy may be served; being
     * boxed, they can be null, and the interface does not say how null is treated.
     */
    g_2<List<UserRole>> getUserRoles(Boolean shouldUseCache);

    g_2<List<GCPlayer>> teamRoster(String teamId);

    g_2<BaseResponse> updateUserPushNotificationToken(PushNotificationRequest tokenRequest);

    g_2<BaseResponse> unlinkUserFromTeam(String role);

    g_2<Team> postTeam(TeamLineups teamLineups);

    /**
     * page and addFields are passed with the query; the interface sets no paging base or required
     * keys.
     */
    g_2<TeamSearchResponse> searchForTeams(String query, int page, Map<String, String> addFields);

    g_2<String> getEditStatsUrl(String teamId, String seasonId);

    g_2<Recap> getRecap(String gameId);

    g_2<List<LiveGame>> getLiveGames();

    g_2<StreamEvents> getStream(String streamId);

    g_2<StatTableSource> getPlayerStats(String teamId, String entityId);

    g_2<UserAccount> getUserAccount();

    g_2<List<RadioPromo>> getPromos();

    g_2<Game> getGame(String gameId, Boolean useCache);

    g_2<Team> getTeam(String teamId, Boolean useCache);

    /**
     * These b-returning calls give completion only, with no response body, unlike the
     * g_2<BaseResponse> calls.
     */
    b postIabPurchase(IabPurchase iabPurchase);

    b updateAlertSettings(UserAccount userAccount);

    g_2<List<TeamEventRSVP>> allTeamRSVPs(String teamId, boolean useCache);

    g_2<User> getUser(String userId);

    /**
     * forType and idBuilt say whose RSVP is updated; the two should agree, since the response is
     * recorded against that id.
     */
    b updateTeamEventRSVP(String teamId, String eventId, UpdateRSVPRequest.ForType forType, String idBuilt, RSVPService.Invite.Response response);
    g_2<TeamEventRSVP> teamRSVPForEvent(String teamId, String eventId, boolean fromCache);

    g_2<TeamSeasonStats> getTeamSeasonStats(String teamId);

    g_2<List<TeamCommunityUser>> getTeamUsers(String teamId, Boolean shouldUseCache);

    g_2<Tournament> getTournament(String tourneyId, Boolean shouldUseCache);

    /**
     * g_2<Void> calls report success or failure only and carry no value.
     */
    g_2<Void> savePlayerRelationship(String teamId, String playerId, PlayerRelationshipRequest request);

    g_2<Object> linkUserToTeamAsFan(String teamId, String fanClaimCode);

    g_2<Player> postPlayer(Player player);

    g_2<Void> postPractice(Practice practice);

    /**
     * Sends a batch of events for one team and returns a list of strings, one result for the
     * batch.
     */
    g_2<List<String>> saveEvents(String teamId, List<Event> events);

    g_2<List<Game>> getSchedule(String teamId, Boolean shouldUseCache);

    g_2<List<Practice>> getPractices(String teamId, Boolean shouldUseCache);

    g_2<Subscription> getActiveSubscription(String teamId);

    g_2<Void> inviteFans(String teamId, List<String> emails);

    g_2<List<TeamAnnouncement>> getTeamAnnouncements(String teamId, Boolean shouldUseCache);

    g_2<Void> deletePractice(Practice practice);

    /**
     * Uses the MaxPreps team id and season filters rather than a team id of this service; year is
     * a plain int.
     */
    g_2<List<MaxPrepsPlayer>> maxPrepsTeamRoster(String maxPrepsTeamId, MaxPrepsSport sport, MaxPrepsLevel level, MaxPrepsSeason season, int year);

    g_2<Game> postGame(Game game);

    g_2<Void> deleteEntityRelationship(String sourceEntityId, String targetEntityId, String type);

    b updateEntityAlertSettings(String entityId, AlertSettingRequest alertSettingRequest);

    g_2<List<UserRoleResponse>> getAlertRoles();

    /**
     * Loads the stream and event a push notification points to; the tournament id goes along with
     * them.
     */
    g_2<GameSnapshot> getStreamAndEventsFromPush(String streamId, String eventId, String tournamentId);

    /**
     * Key frame URLs are sent together with the stream being posted.
     */
    g_2<Stream> postStream(Stream stream, List<String> keyFrameUrls);

    g_2<Void> linkNewSeason(String teamId, String seasonId, Map<String, String> parts);

    g_2<Void> coregisterUser(String sessionId, CoregisterRequest coregisterRequest);

    /**
     * Saves several teams in one call and returns access entries for the saved teams.
     */
    g_2<List<TeamAccess>> postTeamsChanged(List<TeamSaveInfo> teamsToSave);

    g_2<Void> commitAssociationRequest(String teamId, UserAssociationRequest request);
}
