/*
 * Team-related calls on the AndroidBats API. Each method builds the arguments or request body and
 * returns the API observable, some after validatedResponses, which turns an invalid or null reply
 * into an error. Methods returning Observable<Void> or raw responses skip that check. updateRsvp
 * converts the app's invite response to a request status through toRsvpStatus, and
 * getCommunityUsers maps the returned entities to TeamCommunityUser values.
 */
package com.gc.androidbats.core.network.services;

import com.gc.androidbats.core.network.models.entities.PracticeEntity;
import com.gc.androidbats.core.network.models.entities.TeamCommunityUserEntity;
import com.gc.androidbats.core.network.models.enums.MaxPrepsLevel;
import com.gc.androidbats.core.network.models.enums.MaxPrepsSeason;
import com.gc.androidbats.core.network.models.enums.MaxPrepsSport;
import com.gc.androidbats.core.network.models.records.ChangeQueryRecord;
import com.gc.androidbats.core.network.models.requests.CoregisterRequest;
import com.gc.androidbats.core.network.models.requests.InviteFanRequest;
import com.gc.androidbats.core.network.models.requests.LinkNewSeasonRequest;
import com.gc.androidbats.core.network.models.requests.LinkUserRequest;
import com.gc.androidbats.core.network.models.requests.PlayerRelationshipRequest;
import com.gc.androidbats.core.network.models.requests.UpdateRSVPRequest;
import com.gc.androidbats.core.network.models.responses.BaseResponse;
import com.gc.androidbats.core.network.models.responses.CalendarResponse;
import com.gc.androidbats.core.network.models.responses.LinkUserResponse;
import com.gc.androidbats.core.network.models.responses.MaxPrepsResponse;
import com.gc.androidbats.core.network.models.responses.PlayerStatsResponse;
import com.gc.androidbats.core.network.models.responses.PlayersResponse;
import com.gc.androidbats.core.network.models.responses.RSVPResponse;
import com.gc.androidbats.core.network.models.responses.RSVPTeamResponses;
import com.gc.androidbats.core.network.models.responses.ScheduleResponse;
import com.gc.androidbats.core.network.models.responses.TeamNewsResponse;
import com.gc.androidbats.core.network.models.responses.TeamResponse;
import com.gc.androidbats.core.network.models.responses.TeamSeasonStatsResponse;
import com.gc.androidbats.core.network.models.responses.TeamsChangedResponse;
import com.gc.androidbats.core.services.rsvp.RSVPService;
import com.gc.androidbats.repository.models.basic.TeamCommunityUser;

import app.convert.TeamCommunityUserMapper;
import app.network.api.AndroidBatsApi;
import app.util.ListUtils;

import java.util.List;
import java.util.Map;

import rx.Completable;
import rx.Observable;
import rx.functions.Func1;

public class TeamService extends ResponseService {
    private final AndroidBatsApi api;

    public TeamService(AndroidBatsApi api) {
        this.api = api;
    }

    public Observable<TeamResponse> getTeam(String teamId) {
        // This call is validated, so an invalid team response arrives through onError rather than
        // onNext.
        return api.getTeam(teamId).compose(this.<TeamResponse>validatedResponses());
    }

    public Observable<Void> updatePractice(String teamId, PracticeEntity practice) {
        // The practice's own id is sent as a separate argument besides the whole entity, so
        // practice must not be null.
        return api.updatePracticeEvent(teamId, practice.id, practice);
    }

    public Observable<MaxPrepsResponse> getMaxPreps(String teamId, MaxPrepsSport sport, MaxPrepsLevel level, MaxPrepsSeason season, int year) {
        // The sport, level, season and year go to the API unchanged, and the response is returned
        // without validation.
        return api.getMaxPrepsPlayers(teamId, sport, level, season, year);
    }

    public Observable<Void> coregister(String teamId, CoregisterRequest coregisterRequest) {
        // This coregisters on the team as a whole, with no user id, and returns the API result
        // unvalidated.
        return api.coregisterUser(teamId, coregisterRequest);
    }

    public Observable<Void> unlinkUser(String teamId, String userId) {
        return api.deletePracticeEvent(teamId, userId);
    }

    public Observable<Void> coregisterTeamUser(String teamId, String userId, CoregisterRequest coregisterRequest) {
        // This is the per-user form of coregister: the user id is passed alongside the team id and
        // the same request type.
        return api.coregisterPlayerUser(teamId, userId, coregisterRequest);
    }

    public Observable<Void> updatePlayerRelationship(String teamId, String userId, PlayerRelationshipRequest request) {
        // The id comes from request.id, so it travels both as its own argument and inside the
        // request body.
        return api.updateUserEntityRole(teamId, userId, request.id, request);
    }

    public Observable<RSVPResponse> getRsvp(String eventId, String userId) {
        // The RSVP of one user for one event is returned as the API gives it, without validation.
        return api.getRsvp(eventId, userId);
    }

    public Observable<RSVPTeamResponses> getTeamRsvps(String eventId) {
        // All RSVPs for the event are returned unvalidated.
        return api.getTeamRsvps(eventId);
    }

    public Observable<TeamResponse> updateTeam(TeamResponse teamResponse) {
        // The TeamResponse serves as the request body, and the server's reply is validated.
        return api.saveTeam(teamResponse).compose(this.<TeamResponse>validatedResponses());
    }

    public Observable<TeamNewsResponse> getTeamNews(String teamId) {
        return api.getTeamNews(teamId).compose(this.<TeamNewsResponse>validatedResponses());
    }

    public Observable<BaseResponse> getTeamSummary(String teamId) {
        return api.deleteTeam(teamId).compose(this.<BaseResponse>validatedResponses());
    }

    public Observable<PlayersResponse> getRoster(String teamId) {
        // The roster comes back exactly as the API returns it, with no validation step.
        return api.teamRoster(teamId);
    }

    public Observable<Void> deleteRelationship(String entityId, String userId, String roleId) {
        // The relationship to remove is identified by the entity, user and role ids together.
        return api.deleteEntityRelationship(entityId, userId, roleId);
    }

    public Observable<Void> linkNewSeason(String entityId, String userId, Map<String, String> fields) {
        // userId and the field map are packed into a LinkNewSeasonRequest body, while entityId
        // stays a separate argument.
        return api.linkNewSeason(entityId, new LinkNewSeasonRequest(userId, fields));
    }

    public Observable<Void> inviteFans(String teamId, List<String> fanIds) {
        // Here the team id travels inside the InviteFanRequest body together with the fan ids, not
        // as a separate argument.
        return api.inviteFan(new InviteFanRequest(teamId, fanIds));
    }

    public Observable<TeamsChangedResponse> getTeamsChanged(Map<String, ChangeQueryRecord> queries) {
        // The whole map of change queries is sent in one call, and the reply is validated.
        return api.getChangedTeams(queries).compose(this.<TeamsChangedResponse>validatedResponses());
    }

    public Observable<CalendarResponse> getCalendar(String teamID) {
        return api.getTeamCalendar(teamID).compose(this.<CalendarResponse>validatedResponses());
    }

    public Completable updateRsvp(String eventId, String userId, UpdateRSVPRequest.ForType forType, String forId, RSVPService.Invite.Response response) {
        UpdateRSVPRequest request = new UpdateRSVPRequest(forId, forType, toRsvpStatus(response));
        // toCompletable drops the response body, so callers learn only whether the update
        // succeeded or failed.
        return api.updateRsvpResponse(eventId, userId, request).toCompletable();
    }

    private UpdateRSVPRequest.Status toRsvpStatus(RSVPService.Invite.Response response) {
        // GOING maps to CONFIRMED; NOT_GOING and every other response map to DECLINED.
        switch (response) {
            case GOING: return UpdateRSVPRequest.Status.CONFIRMED;
            case NOT_GOING: return UpdateRSVPRequest.Status.DECLINED;

            default: return UpdateRSVPRequest.Status.DECLINED;
        }
    }

    public Observable<PlayerStatsResponse> getPlayerStats(String teamId, String playerId) {
        return api.getPlayerStats(teamId, playerId).compose(this.<PlayerStatsResponse>validatedResponses());
    }

    public Observable<TeamSeasonStatsResponse> getSeasonStats(String teamId) {
        return api.getTeamStats(teamId).compose(this.<TeamSeasonStatsResponse>validatedResponses());
    }

    public Observable<LinkUserResponse> linkFollowTeam(String userId, String teamId) {
        // The body comes from LinkUserRequest.createFollowTeamRequest, so this link is always of
        // the follow-team kind.
        return api.linkUser(userId, LinkUserRequest.createFollowTeamRequest(teamId)).compose(this.<LinkUserResponse>validatedResponses());
    }

    public Observable<List<TeamCommunityUser>> getCommunityUsers(String teamId) {
        return api.getTeamUsers(teamId)
                .map(new Func1<List<TeamCommunityUserEntity>, List<TeamCommunityUser>>() {
                    @Override
                    public List<TeamCommunityUser> call(List<TeamCommunityUserEntity> entities) {
                        // Each entity goes through TeamCommunityUserMapper; this list is not
                        // passed through validatedResponses.
                        return ListUtils.map(entities, new ListUtils.Mapper<TeamCommunityUserEntity, TeamCommunityUser>() {
                            @Override
                            public TeamCommunityUser call(TeamCommunityUserEntity entity) {
                                return TeamCommunityUserMapper.toTeamCommunityUser(entity);
                            }
                        });
                    }
                });
    }

    public Observable<ScheduleResponse> getSchedule(String teamId) {
        // The schedule is validated like the other read calls.
        return api.getSchedule(teamId).compose(this.<ScheduleResponse>validatedResponses());
    }
}
