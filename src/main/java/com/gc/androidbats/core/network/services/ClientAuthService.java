/*
 * Obtains a client session token from the client-auth API and keeps it in SharedPreferences, along
 * with a flag telling whether it replaced an earlier token. fetchClientToken signs a timestamped
 * request, validates the reply, stores the token through storeClientToken and logs failures. The
 * getters read the same two preference keys that storeClientToken writes.
 */
package com.gc.androidbats.core.network.services;

import android.content.SharedPreferences;

import com.gc.androidbats.core.network.models.requests.ClientAuthRequest;
import com.gc.androidbats.core.network.models.responses.ClientAuthResponse;

import app.network.api.ClientAuthApi;
import app.util.DateTimeUtils;
import app.util.HashUtils;
import app.util.StringUtils;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

import timber.log.Timber;

public class ClientAuthService extends ResponseService {
    private final SharedPreferences preferences;
    private final ClientAuthApi api;

    private static final String CLIENT_TOKEN_KEY = "clientToken";
    private static final String LOGOUT_FLAG_KEY = "clientTokenReplaced";

    public ClientAuthService(SharedPreferences preferences, ClientAuthApi api) {
        this.preferences = preferences;
        this.api = api;
    }

    public String getClientToken() {
        return preferences.getString(CLIENT_TOKEN_KEY, null);
    }

    public boolean hasClientToken() {
        // A null value (no token stored) and a blank string both count as having no token.
        return !StringUtils.isBlank(getClientToken());
    }

    public boolean hasLogoutFlag() {
        // This becomes true once any token has been stored, because storeClientToken writes the
        // flag with every new token, whether the flag is true or false.
        return preferences.contains(LOGOUT_FLAG_KEY);
    }

    /** True when the last stored token replaced an earlier one. */
    public boolean getLogoutFlag() {
        return preferences.getBoolean(LOGOUT_FLAG_KEY, false);
    }

    public Observable<String> fetchClientToken() {
        final String apiKey = "YOUR_API_KEY";
        final String clientId = "YOUR_CLIENT_SECRET";
        String timestamp = DateTimeUtils.getCurrentTimestamp();
        // HashUtils.hmacMd5 is applied to apiKey followed by the timestamp, with clientId as the
        // second argument, so each request's signature depends on its own timestamp.
        String hash = HashUtils.hmacMd5(apiKey + timestamp, clientId);
        int type = 2;

        return api
                .authenticateClient(new ClientAuthRequest(timestamp, apiKey, hash, type))
                .compose(this.<ClientAuthResponse>validatedResponses())
                .map(new Func1<ClientAuthResponse, String>() {
                    @Override
                    public String call(ClientAuthResponse response) {
                        return response.sessionToken;
                    }
                })
                .doOnNext(new Action1<String>() {
                    @Override
                    public void call(String token) {
                        // This runs for each emitted token before it reaches the subscriber, so
                        // the token is already saved by the time onNext is seen.
                        storeClientToken(token);
                    }
                })
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Timber.e(throwable);
                    }
                });
    }

    private void storeClientToken(String token) {
        // Blank tokens and a token equal to the stored one return early and leave both keys as
        // they are. Otherwise the getClientToken() call in the edit below still sees the old
        // value, because nothing is applied until commit(). With no stored token the flag is
        // written as false; a later, different token writes it as true.
        if (StringUtils.isBlank(token) || token.equals(getClientToken()))
            return;

        // A user session belongs to the client token it was made with, so replacing a token
        // flags that the user must log in again.
        if (!preferences.edit().putString(CLIENT_TOKEN_KEY, token)
                .putBoolean(LOGOUT_FLAG_KEY, getClientToken() != null).commit()) {
            // commit() writes synchronously and returns false when the write fails; that case is
            // only logged, and the subscriber still receives the token.
            Timber.e("Couldn't write " + CLIENT_TOKEN_KEY + " to SharedPreferences");
        }
    }
}
