package app.network.api;

import com.gc.androidbats.core.network.models.responses.PushResponse;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Endpoints to get game push stream updates.
 */
public interface PushStreamApi {

  /**
   * Gets the game push stream.
   *
   * @param gameKey Game key.
   * @param index   Index into the game push stream. Optional.
   * @return Game stream push response.
   */
  @GET("push/game/{gameId}/stream?async=0&sabertooth_aware=true")
  Observable<PushResponse> getGameStream(@Path("gameId") String gameKey,
                                         @Query(value = "index", encoded = true) String index);

  /**
   * Gets the game push stream.
   *
   * @param gameKey   Game key.
   * @param streamKey Stream key.
   * @param index     Index into the game push stream. Optional.
   * @return Game stream push response.
   */
  @GET("push/game/{gameId}/stream/{streamId}?async=0&sabertooth_aware=true")
  Observable<PushResponse> getGameStreamById(@Path("gameId") String gameKey,
                                             @Path("streamId") String streamKey,
                                             @Query(value = "index", encoded = true) String index);
}
