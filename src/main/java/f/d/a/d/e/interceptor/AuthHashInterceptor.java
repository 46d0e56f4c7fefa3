package f.d.a.d.e.interceptor;

import app.analytics.network.RequestHeader;
import app.util.DateTimeUtils;
import app.util.HashUtils;

import java.io.IOException;

import k.b0;
import k.d0;
import k.w;

/**
 * Applies the auth hash and timestamp headers to each request.
 */
public class AuthHashInterceptor extends BaseInterceptor {
    private String authSecret;

    public AuthHashInterceptor(String authSecret) {
        this.authSecret = authSecret;
    }

    @Override
    public d0 a(w.a chain) throws IOException {
        b0 request = chain.r();

        // The same timestamp is both hashed and sent, so the server can recompute the hash.
        String timestamp = DateTimeUtils.getCurrentTimestamp();
        // The hash covers the timestamp and the request url, keyed by the secret.
        String hash = HashUtils.saltedHmacMd5(timestamp, request.h().c(), authSecret);

        b0.a newBuilder = request.g();
        newBuilder.a(RequestHeader.GC_AUTH_HASH.toString(), hash);
        newBuilder.a(RequestHeader.GC_AUTH_TIMESTAMP.toString(), timestamp);
        newBuilder.a(request.f(), request.a());
        return chain.a(newBuilder.a());
    }

    /**
     * Affects only requests intercepted after this call.
     */
    public void setSecret(String authSecret) {
        this.authSecret = authSecret;
    }
}
