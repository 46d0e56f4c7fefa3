/*
 * Groups Retrofit POST endpoints for user sign-in, user creation, team search and client backup
 * upload. Each sends its request object as the body and yields the typed response through an
 * RxJava Observable.
 */
package app.network.api;

import com.gc.androidbats.core.network.models.requests.ClientBackupRequest;
import com.gc.androidbats.core.network.models.requests.TeamSearchRequest;
import com.gc.androidbats.core.network.models.requests.UserAuthRequest;
import com.gc.androidbats.core.network.models.requests.UserCreateRequest;
import com.gc.androidbats.core.network.models.responses.ClientBackupResponse;
import com.gc.androidbats.core.network.models.responses.TeamSearchResponse;
import com.gc.androidbats.core.network.models.responses.UserAuthResponse;
import com.gc.androidbats.core.network.models.responses.UserCreateResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Misc odd ball endpoints that are used.
 */
public interface MiscApi {

  /**
   * Returns the same UserAuthResponse type as AndroidBatsApi.malkovich, but at a different path.
   */
  @POST("uauth")
  Observable<UserAuthResponse> authenticateUser(@Body UserAuthRequest userAuthRequest);

  @POST("user/create")
  Observable<UserCreateResponse> createUser(@Body UserCreateRequest userCreateRequest);

  @POST("team/search")
  Observable<TeamSearchResponse> searchTeams(@Body TeamSearchRequest teamSearchRequest);

  /**
   * Unlike the other three endpoints here, this one sits under the v2 prefix.
   */
  @POST("v2/support/client-backups")
  Observable<ClientBackupResponse> postClientBackup(@Body ClientBackupRequest clientBackup);

}
