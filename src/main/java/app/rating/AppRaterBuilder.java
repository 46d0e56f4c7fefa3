/*
 * Collects configuration for a rating prompt through chained setters and assembles a RatingTracker
 * in build. The constructor installs defaults: the real clock, a network check that reports true,
 * a dialog-based view and handlers that do nothing. Each setter replaces one piece and returns the
 * builder. Handlers are immutable, so setOnRate and setOnGiveFeedback swap in copies that keep the
 * other two callbacks. The persistence store is chosen only when build runs, so a store set at any
 * point before build takes effect.
 */
package app.rating;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Date;

public final class AppRaterBuilder {
    /**
     * May be null; a null context makes build fall back to an in-memory store and makes
     * setSharedPreferencesName throw.
     */
    private final Context context;

    private PersistenceStore persistenceStore;
    private Function0<? extends Date> currentTimeProvider;
    private Function0<Boolean> networkStatusProvider;
    /**
     * Both thresholds stay zero unless set; build copies them into a new Settings.
     */
    private int minimumSignificantEvents;
    private int minimumDaysUntilPrompt;
    private CompletionHandlers handlers;
    private PromptView view;

    public AppRaterBuilder(Context context) {
        this.context = context;
        currentTimeProvider = DateProvider.INSTANCE;
        networkStatusProvider = NetworkAvailable.INSTANCE;
        view = new DialogPromptView();
        handlers = new CompletionHandlers(StatusChangeNoOp.INSTANCE, RateNoOp.INSTANCE, FeedbackNoOp.INSTANCE);
    }

    /**
     * Picks the store in priority order: an explicitly set store, then a shared-preferences store
     * under the default name when a context exists, then an in-memory store whose state lives only
     * as long as the tracker.
     */
    private PersistenceStore resolveStore() {
        PersistenceStore store = persistenceStore;
        if (store == null) {
            Context context = this.context;
            store = (context != null) ? new RatingTracker.SharedPreferencesStore(context, null, 2, null) : null;
        }
        return store == null ? new RatingTracker.InMemoryStore() : store;
    }

    public final AppRaterBuilder setMinimumDaysUntilPrompt(int days) {
        minimumDaysUntilPrompt = days;
        return this;
    }

    public final AppRaterBuilder setPersistenceStore(PersistenceStore store) {
        Intrinsics.checkParameterIsNotNull(store, "store");
        persistenceStore = store;
        return this;
    }

    public final AppRaterBuilder setNetworkStatusProvider(Function0<Boolean> provider) {
        Intrinsics.checkParameterIsNotNull(provider, "provider");
        networkStatusProvider = provider;
        return this;
    }

    public final AppRaterBuilder setPlayStorePackage(String packageName) {
        Intrinsics.checkParameterIsNotNull(packageName, "packageName");
        // The parsed Uri is captured by the local action class and reused on every rating tap.
        final Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + packageName);
        class OpenStoreAction extends Lambda implements Function0 {
            /**
             * Starts a VIEW intent for the listing, and does nothing when the builder has no
             * context.
             */
            public final void openStoreListing() {
                Context context = getContext(AppRaterBuilder.this);
                if (context != null) {
                    context.startActivity(new Intent("android.intent.action.VIEW").setData(uri).setFlags(268435456));
                }
            }

            OpenStoreAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                openStoreListing();
                return Unit.INSTANCE;
            }
        }

        // Registers the store-opening action as the rate handler, replacing any earlier setOnRate
        // value; a later setOnRate call replaces it in turn.
        return setOnRate((OpenStoreAction) new OpenStoreAction());
    }

    /**
     * Each call resolves the store again and returns a new tracker; thresholds and handlers are
     * copied in, so later setter calls do not change trackers already built.
     */
    public final RatingController build() {
        PersistenceStore resolveStore = resolveStore();
        return new RatingTracker(resolveStore, currentTimeProvider, networkStatusProvider, handlers, view, new Settings(minimumSignificantEvents, minimumDaysUntilPrompt));
    }

    public final AppRaterBuilder setMinimumSignificantEvents(int events) {
        minimumSignificantEvents = events;
        return this;
    }

    public final AppRaterBuilder setOnGiveFeedback(Function0<Unit> onGiveFeedback) {
        Intrinsics.checkParameterIsNotNull(onGiveFeedback, "onGiveFeedback");
        // Mask 3 keeps the current status-change and rate handlers and replaces only the feedback
        // handler.
        handlers = CompletionHandlers.copy$default(handlers, null, null, onGiveFeedback, 3, null);
        return this;
    }

    public final AppRaterBuilder setSharedPreferencesName(String name) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        Context context = this.context;
        if (context == null) {
            // Fails at configuration time, because a named preferences file cannot be opened
            // without a context.
            throw new IllegalStateException("context must be provided to configure shared preferences store".toString());
        }
        // Overrides any store set earlier; a later setPersistenceStore call overrides this one.
        setPersistenceStore(new RatingTracker.SharedPreferencesStore(context, name));
        return this;
    }

    public final AppRaterBuilder setOnRate(Function0<Unit> onRate) {
        Intrinsics.checkParameterIsNotNull(onRate, "onRate");
        // Mask 5 keeps the status-change and feedback handlers and replaces only the rate handler.
        handlers = CompletionHandlers.copy$default(handlers, null, onRate, null, 5, null);
        return this;
    }

    /**
     * Accessor that the local action class in setPlayStorePackage uses to read the builder's
     * context.
     */
    public static final /* synthetic */ Context getContext(AppRaterBuilder $this) {
        return $this.context;
    }
}
