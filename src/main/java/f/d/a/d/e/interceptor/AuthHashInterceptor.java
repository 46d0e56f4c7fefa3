/*
 * Signs each outgoing request. It reads the current timestamp, computes a salted HMAC-MD5 over
 * that timestamp, the full request URL and the secret, and sends the hash and the same timestamp
 * as two headers.
 */
package f.d.a.d.e.interceptor;

import app.analytics.network.RequestHeader;
import app.util.DateTimeUtils;
import app.util.HashUtils;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

/**
 * Applies the auth hash and timestamp headers to each request.
 */
public class AuthHashInterceptor extends BaseInterceptor {
    private String authSecret;

    public AuthHashInterceptor(String authSecret) {
        this.authSecret = authSecret;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();

        String timestamp = DateTimeUtils.getCurrentTimestamp();
        // The whole URL string goes into the hash, query string included, so any change to the URL
        // after this point would not match the hash.
        String hash = HashUtils.saltedHmacMd5(timestamp, request.url().toString(), authSecret);

        Request.Builder newBuilder = request.newBuilder();
        newBuilder.header(RequestHeader.GC_AUTH_HASH.toString(), hash);
        newBuilder.header(RequestHeader.GC_AUTH_TIMESTAMP.toString(), timestamp);
        // header() replaces an existing value under the same name, and method and body are carried
        // over unchanged.
        newBuilder.method(request.method(), request.body());
        return chain.proceed(newBuilder.build());
    }

    /**
     * Only requests intercepted after this call use the new secret.
     */
    public void setSecret(String authSecret) {
        this.authSecret = authSecret;
    }
}
