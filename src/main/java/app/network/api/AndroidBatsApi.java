/*
 * Declares Retrofit endpoints for the main app service. Each method maps one HTTP verb and a path,
 * relative to the Retrofit instance's base URL, to an RxJava Observable that yields the converted
 * response body. Retrofit generates the implementation from the annotations: it substitutes @Path
 * arguments into the template, appends @Query arguments and serializes @Body objects with the
 * registered converter. Methods typed Observable<Void> discard the reply body and only signal
 * completion or error. Several paths are shared between verbs, so one resource is read, replaced
 * or removed by different methods.
 */
package app.network.api;

import com.gc.androidbats.core.network.models.entities.PracticeEntity;
import com.gc.androidbats.core.network.models.entities.TeamCommunityUserEntity;
import com.gc.androidbats.core.network.models.entities.TournamentEntity;
import com.gc.androidbats.core.network.models.enums.MaxPrepsLevel;
import com.gc.androidbats.core.network.models.enums.MaxPrepsSeason;
import com.gc.androidbats.core.network.models.enums.MaxPrepsSport;
import com.gc.androidbats.core.network.models.records.ChangeQueryRecord;
import com.gc.androidbats.core.network.models.requests.CoregisterRequest;
import com.gc.androidbats.core.network.models.requests.IabRequest;
import com.gc.androidbats.core.network.models.requests.InviteFanRequest;
import com.gc.androidbats.core.network.models.requests.LinkNewSeasonRequest;
import com.gc.androidbats.core.network.models.requests.LinkUserRequest;
import com.gc.androidbats.core.network.models.requests.MalkovichRequest;
import com.gc.androidbats.core.network.models.requests.PlayerRelationshipRequest;
import com.gc.androidbats.core.network.models.requests.PushNotificationRequest;
import com.gc.androidbats.core.network.models.requests.SaveEventsRequest;
import com.gc.androidbats.core.network.models.requests.UpdateRSVPRequest;
import com.gc.androidbats.core.network.models.requests.UserRoleRequest;
import com.gc.androidbats.core.network.models.responses.BaseResponse;
import com.gc.androidbats.core.network.models.responses.CalendarResponse;
import com.gc.androidbats.core.network.models.responses.GameResponse;
import com.gc.androidbats.core.network.models.responses.LinkUserResponse;
import com.gc.androidbats.core.network.models.responses.LiveGameResponse;
import com.gc.androidbats.core.network.models.responses.MaxPrepsResponse;
import com.gc.androidbats.core.network.models.responses.PlayerResponse;
import com.gc.androidbats.core.network.models.responses.PlayerStatsResponse;
import com.gc.androidbats.core.network.models.responses.PlayersResponse;
import com.gc.androidbats.core.network.models.responses.RSVPResponse;
import com.gc.androidbats.core.network.models.responses.RSVPTeamResponses;
import com.gc.androidbats.core.network.models.responses.RadioPromoResponse;
import com.gc.androidbats.core.network.models.responses.RecapResponse;
import com.gc.androidbats.core.network.models.responses.SaveEventsResponse;
import com.gc.androidbats.core.network.models.responses.ScheduleResponse;
import com.gc.androidbats.core.network.models.responses.StreamResponse;
import com.gc.androidbats.core.network.models.responses.TeamNewsResponse;
import com.gc.androidbats.core.network.models.responses.TeamResponse;
import com.gc.androidbats.core.network.models.responses.TeamSeasonStatsResponse;
import com.gc.androidbats.core.network.models.responses.TeamsChangedResponse;
import com.gc.androidbats.core.network.models.responses.UrlBuilderResponse;
import com.gc.androidbats.core.network.models.responses.UserAuthResponse;
import com.gc.androidbats.core.network.models.responses.UserResponse;
import com.gc.androidbats.core.network.models.responses.UserRoleResponse;
import com.gc.androidbats.core.network.models.responses.UserSubscriptionResponse;
import com.gc.androidbats.userhome.model.AlertSettingRequest;
import com.gc.androidbats.userhome.model.UserAccount;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Various api endpoints.
 */
public interface AndroidBatsApi {

  /**
   * The request is serialized by the Retrofit converter, and the reply is read into the shared
   * BaseResponse shape that several write endpoints here also return.
   */
  @POST("v2/subscription/google")
  Observable<BaseResponse> submitGooglePurchase(@Body IabRequest iabRequest);

  @POST("user/invite")
  Observable<Void> inviteFan(@Body InviteFanRequest inviteFanRequest);

  /**
   * Posts to a path separate from ClientAuthApi's client auth and MiscApi's user auth, yet returns
   * the same UserAuthResponse type as MiscApi.authenticateUser.
   */
  @POST("sauth")
  Observable<UserAuthResponse> malkovich(@Body MalkovichRequest malkovichRequest);

  @POST("push_notifications/firebase/update")
  Observable<BaseResponse> updatePushNotifications(
      @Body PushNotificationRequest pushNotificationRequest);

  /**
   * Shares its path with updateAlertSettings, which sends a full UserAccount back with PUT.
   */
  @GET("v2/account")
  Observable<UserAccount> getAccount();

  @GET("game/{gameId}")
  Observable<GameResponse> getGame(@Path("gameId") String gameId);

  /**
   * The ids fill the template's segments by name, so teamId "t1" and eventId "e9" give
   * team/t1/rsvp/e9. updateRsvpResponse posts under this same path with "/response" appended.
   */
  @GET("team/{teamId}/rsvp/{eventId}")
  Observable<RSVPResponse> getRsvp(@Path("teamId") String teamId, @Path("eventId") String eventId);

  @GET("v2/team/{teamId}/calendar")
  Observable<CalendarResponse> getTeamCalendar(@Path("teamId") String teamId);

  /**
   * The enum and Integer arguments become path text through Retrofit's string conversion, which
   * defaults to toString(). The enums' toString values therefore decide the segment text, and an
   * Integer year becomes its decimal digits.
   */
  @GET("maxpreps/team/{teamId}/{sport}/{level}/{season}/{year}/players")
  Observable<MaxPrepsResponse> getMaxPrepsPlayers(@Path("teamId") String teamId,
                                                  @Path("sport") MaxPrepsSport sport,
                                                  @Path("level") MaxPrepsLevel level,
                                                  @Path("season") MaxPrepsSeason season,
                                                  @Path("year") Integer year);

  /**
   * Same path as getTeamUsers: GET lists the team's users, and POST adds one from the coregister
   * request.
   */
  @POST("v2/team/{teamId}/users")
  Observable<Void> coregisterUser(@Path("teamId") String teamId,
                                  @Body CoregisterRequest coregisterRequest);

  @GET("radio-promos")
  Observable<RadioPromoResponse> radioPromos();

  @GET("player/{playerId}")
  Observable<PlayerResponse> getPlayer(@Path("playerId") String playerId);

  /**
   * Player-scoped variant of coregisterUser, posting the same request type under a player's users
   * path.
   */
  @POST("v2/team/{teamId}/players/{playerId}/users")
  Observable<Void> coregisterPlayerUser(@Path("teamId") String teamId, @Path("playerId") String
      playerId, @Body CoregisterRequest coregisterRequest);

  /**
   * This DELETE shares its three-id path with updateUserEntityRole's PUT. It carries no body, so
   * only the ids select the relationship removed.
   */
  @DELETE("v2/team/{teamId}/users/{userId}/roles/{entityId}")
  Observable<Void> deleteEntityRelationship(@Path("teamId") String teamId,
                                            @Path("userId") String userId,
                                            @Path("entityId") String entityId);

  @PUT("v2/team/{teamId}/users/{userId}/roles/{entityId}")
  Observable<Void> updateUserEntityRole(@Path("teamId") String teamId,
                                        @Path("userId") String userId,
                                        @Path("entityId") String entityId,
                                        @Body PlayerRelationshipRequest playerRelationshipRequest);

  /**
   * Pairs with updatePracticeEvent on the same path. The id segment is named practiceId but sits
   * under the team's general calendar events path.
   */
  @DELETE("v2/team/{teamId}/calendar/events/{practiceId}")
  Observable<Void> deletePracticeEvent(@Path("teamId") String teamId,
                                       @Path("practiceId") String practiceId);

  /**
   * The whole PracticeEntity is sent as the PUT body to the event identified by the two path ids.
   */
  @PUT("v2/team/{teamId}/calendar/events/{practiceId}")
  Observable<Void> updatePracticeEvent(@Path("teamId") String teamId,
                                       @Path("practiceId") String practiceId,
                                       @Body PracticeEntity practiceRequest);

  @GET("live_games")
  Observable<LiveGameResponse> getLiveGames();

  @GET("schedule/{teamId}")
  Observable<ScheduleResponse> getSchedule(@Path("teamId") String teamId);

  /**
   * Unlike the team-scoped role paths above, this one is keyed only by entityId, and its body is
   * an AlertSettingRequest rather than a PlayerRelationshipRequest.
   */
  @PUT("v2/roles/{entityId}")
  Observable<BaseResponse> updateEntityRoles(@Path("entityId") String entityId,
                                           @Body AlertSettingRequest alertSettingRequest);

  /**
   * encoded = true makes Retrofit insert the value as given, without percent-encoding. Callers
   * must pass JSON that is already URL-encoded, since raw braces or spaces would yield a malformed
   * query. A null value drops the parameter.
   */
  @GET("v2/url-builder")
  Observable<UrlBuilderResponse> getUrlBuilder(
      @Query(value = "url_builder_json", encoded = true) String encodedUrlBuilderJson);

  @POST("user/{userId}/link")
  Observable<LinkUserResponse> linkUser(@Path("userId") String userId,
                                        @Body LinkUserRequest linkUserRequest);

  @POST("team/{teamId}/link-new-season")
  Observable<Void> linkNewSeason(@Path("teamId") String teamId,
                                 @Body LinkNewSeasonRequest linkNewSeasonRequest);

  /**
   * The response is a bare list rather than a wrapper response object, so the converter must read
   * a top-level list of users.
   */
  @GET("v2/team/{teamId}/users")
  Observable<List<TeamCommunityUserEntity>> getTeamUsers(@Path("teamId") String teamId);

  @GET("user/{userId}/subscription")
  Observable<UserSubscriptionResponse> getActiveSubscription(@Path("userId") String userId);

  /**
   * StreamResponse is both the request body and the reply type, so the caller sends a stream
   * object and receives a StreamResponse back.
   */
  @POST("stream/save")
  Observable<StreamResponse> saveStream(@Body StreamResponse stream);

  /**
   * The fixed query string is part of the relative URL, so every request carries
   * sabertooth_aware=true. Retrofit accepts it because that query part holds no placeholders.
   */
  @GET("stream/{streamId}?sabertooth_aware=true")
  Observable<StreamResponse> getStream(@Path("streamId") String streamId);

  @POST("stream/{streamId}/save_sabertooth_events")
  Observable<SaveEventsResponse> saveSabertoothEvents(@Path("streamId") String streamId,
                                                      @Body SaveEventsRequest
                                                          saveSabertoothEventsRequest);

  @GET("game/{gameId}/recap")
  Observable<RecapResponse> getGameRecap(@Path("gameId") String gameId);

  @GET("v2/tournament/{tournamentId}")
  Observable<TournamentEntity> getTournament(@Path("tournamentId") String tournamentId);

  @GET("user/{userId}")
  Observable<UserResponse> getUser(@Path("userId") String userId);

  @GET("v2/team/{teamId}/stats")
  Observable<TeamSeasonStatsResponse> getTeamStats(@Path("teamId") String teamId);

  @GET("v2/team/{teamId}/news")
  Observable<TeamNewsResponse> getTeamNews(@Path("teamId") String teamId);

  @GET("team/{teamId}/rsvps")
  Observable<RSVPTeamResponses> getTeamRsvps(@Path("teamId") String teamId);

  @GET("team/{teamId}")
  Observable<TeamResponse> getTeam(@Path("teamId") String teamId);

  @GET("team/{teamId}/players")
  Observable<PlayersResponse> teamRoster(@Path("teamId") String teamId);

  /**
   * Each list becomes repeated query parameters, one per element, so two types give
   * type=...&type=.... A null list omits that parameter, and enum elements are written with
   * toString().
   */
  @GET("v2/roles")
  Observable<List<UserRoleResponse>> getUserRoles(
      @Query("type") List<UserRoleRequest.Type> types,
      @Query("sport") List<UserRoleRequest.Sport> sport);

  /**
   * Uses POST so that the string-keyed map of ChangeQueryRecord values can travel as the request
   * body, even though the method reads data.
   */
  @POST("teams/changed")
  Observable<TeamsChangedResponse> getChangedTeams(
      @Body Map<String, ChangeQueryRecord> changeQueryRecordList);

  /**
   * saveGame, savePlayer and saveTeam each post a full response-model object and read back the
   * same type.
   */
  @POST("game/save")
  Observable<GameResponse> saveGame(@Body GameResponse gameResponse);

  @POST("player/save")
  Observable<PlayerResponse> savePlayer(@Body PlayerResponse playerResponse);

  @POST("team/save")
  Observable<TeamResponse> saveTeam(@Body TeamResponse teamResponse);

  /**
   * Sends the entire UserAccount to the path getAccount reads, so each field goes out as it stands
   * in the object passed.
   */
  @PUT("v2/account")
  Observable<BaseResponse> updateAlertSettings(@Body UserAccount userAccount);

  @GET("team/{teamId}/player/{playerId}/stats")
  Observable<PlayerStatsResponse> getPlayerStats(@Path("teamId") String teamId,
                                                 @Path("playerId") String playerId);

  /**
   * Deletion here uses POST to a delete sub-path, not the DELETE verb used for roles and calendar
   * events.
   */
  @POST("team/{teamId}/delete")
  Observable<BaseResponse> deleteTeam(@Path("teamId") String teamId);

  /**
   * Posts the new RSVP answer under the team and event path getRsvp reads, with a response segment
   * appended.
   */
  @POST("team/{teamId}/rsvp/{eventId}/response")
  Observable<Void> updateRsvpResponse(@Path("teamId") String teamId,
                                      @Path("eventId") String eventId,
                                      @Body UpdateRSVPRequest updateRSVPRequest);
}
