/*
 * Lists HTTP header names; toString() returns the wire name, e.g. GC_AUTH_HASH gives gc-auth-hash,
 * so a constant can be used wherever a header name is built by string conversion.
 */
package app.analytics.network;

public enum RequestHeader {
    GC_UUID
            ("gc-uuid"),
    GC_APP_VERSION
            ("gc-app-version"),
    GC_APP_TYPE
            ("gc-app-type"),
    GC_AUTH_API_CLIENT
            ("gc-auth-api-client"),
    GC_AUTH_HASH
            ("gc-auth-hash"),
    GC_AUTH_TIMESTAMP
            ("gc-auth-timestamp"),
    GC_AUTH_EMAIL
            ("gc-auth-email"),
    USER_AGENT
            ("User-Agent"),
    ;

    private final String headerName;

    RequestHeader(String headerName) {
        this.headerName = headerName;
    }

    @Override
    public String toString() {
        return headerName;
    }
}
