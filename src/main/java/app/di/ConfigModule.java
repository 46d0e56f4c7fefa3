/*
 * Holds a token given at construction. buildSession sets it on the request factory before creating
 * the score service, and getToken exposes it to ConfigTokenFactory.
 */
package app.di;

import app.network.api.MiscApi;
import f.d.a.d.e.request.AuthenticatedRequestFactory;

public class ConfigModule {

    private String token;

    public ConfigModule(String token) {
        this.token = token;
    }

    public MiscApi buildSession(AuthenticatedRequestFactory factory) {
        factory.setToken(token);
        return factory.createScoreService();
    }

    public String getToken() {
        return token;
    }

}
