/*
 * Supplies the base URLs for the API and push services, chosen by the configured environment.
 * EnvironmentEndpoints reads appConfig.getEnvironment() on each call, so a change in that
 * configuration is seen by the next lookup, and parses a fixed URL string per environment into an
 * HttpUrl.
 */
package app.analytics.network;

import app.config.EnvironmentConfig;

import okhttp3.HttpUrl;

public interface EndpointProvider {
    HttpUrl apiUrl();

    HttpUrl pushUrl();

    class EnvironmentEndpoints implements EndpointProvider {
        private EnvironmentConfig appConfig;

        public EnvironmentEndpoints(EnvironmentConfig appConfig) {
            this.appConfig = appConfig;
        }

        /**
         * Returns null for any environment not listed in the switch, so callers must handle a
         * missing push URL.
         */
        @Override
        public HttpUrl pushUrl() {
            String url;
            switch (appConfig.getEnvironment()) {
                case PROD:
                    url = "https://push.service.example"; break;
                case STAGING:
                    url = "https://push-staging.service.example"; break;
                case DUSTY:
                    url = "http://local.push.dev.example"; break;
                case COMPOSE:
                    url = "http://10.0.2.2:9003"; break;
                default:
                    return null;
            }
            return HttpUrl.parse(url);
        }

        /**
         * Each API URL keeps the trailing slash after api, so resolving a relative path such as
         * users gives a URL under /api/ instead of replacing the api segment; unlisted
         * environments yield null.
         */
        @Override
        public HttpUrl apiUrl() {
            String url;
            switch (appConfig.getEnvironment()) {
                case PROD:
                    url = "https://api.service.example/api/"; break;
                case STAGING:
                    url = "https://api-staging.service.example/api/"; break;
                case DUSTY:
                    url = "http://local.api.dev.example/api/"; break;
                case COMPOSE:
                    url = "http://10.0.2.2:9000/api/"; break;
                default:
                    return null;
            }
            return HttpUrl.parse(url);
        }
    }
}
