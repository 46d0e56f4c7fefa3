/*
 * Declares the single Retrofit endpoint that authenticates the client, returning the server's
 * reply as an RxJava Observable of ClientAuthResponse.
 */
package app.network.api;

import com.gc.androidbats.core.network.models.requests.ClientAuthRequest;
import com.gc.androidbats.core.network.models.responses.ClientAuthResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Used to auth the client.
 */

public interface ClientAuthApi {
    @POST("auth")
    Observable<ClientAuthResponse> authenticateClient(@Body ClientAuthRequest clientAuthRequest);
}
