package app.analytics.network;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import app.config.EnvironmentConfig;
import app.util.DateTimeUtils;
import f.d.a.d.e.interceptor.ClientHeaderInterceptor;
import f.d.a.d.e.interceptor.ErrorResponseInterceptor;
import f.d.a.d.e.interceptor.UnauthorizedInterceptor;
import f.d.a.d.e.interceptor.UserAgentInterceptor;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Provides the OkHttp and Retrofit builders, the endpoints and the logging interceptor.
 */
public class NetworkModule {

    private final UnauthorizedInterceptor headerInterceptor;
    private final ErrorResponseInterceptor retryInterceptor;
    private final UserAgentInterceptor authInterceptor;

    public NetworkModule(AppInfo appInfo) {
        headerInterceptor = new UnauthorizedInterceptor();
        retryInterceptor = new ErrorResponseInterceptor();
        authInterceptor = new UserAgentInterceptor(appInfo);
    }

    public static EndpointProvider provideEndpoints(EnvironmentConfig appConfig) {
        return new EndpointProvider.EnvironmentEndpoints(appConfig);
    }

    public static ClientHeaderInterceptor provideErrorHandler(){

        return new ClientHeaderInterceptor();
    }

    /**
     * Initializes the gson type adapter for converting java objects into json with the
     * correct date format configuration (yyyy'-'MM'-'dd'T'HH':'mm':'ss'.'SSS'Z', in UTC).
     *
     * @return the Gson converter factory for json conversion
     */
    private static Converter.Factory provideGsonConverter() {
        final GsonBuilder gsonBuilder = new GsonBuilder();
        // Any Date serialized with this Gson uses this pattern, e.g. 2020-01-02T03:04:05.678Z, and
        // is written and read in UTC, as its Z says, whatever the device's time zone.
        gsonBuilder.registerTypeAdapter(Date.class, (JsonSerializer<Date>) (date, type, context) ->
                new JsonPrimitive(DateTimeUtils.formatTimestamp(date.getTime())));
        gsonBuilder.registerTypeAdapter(Date.class, (JsonDeserializer<Date>) (json, type, context) ->
                DateTimeUtils.parseTimestamp(json.getAsString()));
        return GsonConverterFactory.create(gsonBuilder.create());
    }

    public static HttpLoggingInterceptor provideHttpLoggingInterceptor() {
        // Logging goes through Timber, but the level is set to NONE, so nothing is written unless
        // that is changed.
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(timber.log.Timber::d);
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        return interceptor;
    }

    public OkHttpClient.Builder newOkHttpBuilder() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Both interceptor lists are cleared first so the builder holds only the three added
        // below, in this order.
        builder.interceptors().clear();
        builder.networkInterceptors().clear();
        // Interceptors run in the order they are added.
        builder.interceptors().add(retryInterceptor);
        builder.interceptors().add(headerInterceptor);
        builder.interceptors().add(authInterceptor);
        // Set timeouts
        builder.connectTimeout(20, TimeUnit.SECONDS);
        builder.writeTimeout(60, TimeUnit.SECONDS);
        builder.readTimeout(60, TimeUnit.SECONDS);
        // Dispatcher configured with a limit of 10.
        Dispatcher dispatcher = new Dispatcher();
        // Sets one of the dispatcher's request limits to 10; requests above it wait in a queue.
        dispatcher.setMaxRequests(10);
        builder.dispatcher(dispatcher);
        return builder;
    }

    public Retrofit.Builder newRetrofitBuilder() {
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        // Add the custom date parsing technique.
        retrofitBuilder.addConverterFactory(provideGsonConverter());
        // Added after Gson; Retrofit asks factories in order, and this one only handles enums.
        retrofitBuilder.addConverterFactory(new EnumToStringConverterFactory());
        // Subscription runs on Schedulers.io() and no observeOn is set, so results arrive on that same
        // scheduler.
        retrofitBuilder.addCallAdapterFactory(new RxCallAdapterFactory(rx.schedulers.Schedulers.io(), null));
        return retrofitBuilder;
    }
}
