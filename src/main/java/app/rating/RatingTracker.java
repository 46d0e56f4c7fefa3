/*
 * Decides when to show the rating prompt and records how the user answered, persisting its state
 * through a PersistenceStore. The constructor loads the event count, first launch time and status
 * from the store, using defaults for missing or mistyped entries. onEventOccurred and every status
 * change rewrite all three values at once through saveState. Status changes also notify the
 * status-change handler, and positive answers then run the rate or feedback handler. showIfNeeded
 * asks shouldShowPrompt, which needs an allowed status, enough events, enough elapsed days and an
 * available network.
 */
package app.rating;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Date;
import java.util.Iterator;
import java.util.Map;

public final class RatingTracker implements RatingController {

    private final Function0<Boolean> networkStatusProvider;
    private final PromptView view;
    private final Function0<Date> currentTimeProvider;
    private final Settings settings;
    private final PersistenceStore persistenceStore;
    private final CompletionHandlers handlers;
    /**
     * Seconds since the epoch, taken from the store or else from the clock at construction; it
     * reaches the store only when saveState runs.
     */
    private final long firstLaunchDate;
    private int significantEventCount;
    private RatingStatus status;

    /**
     * Every count change is saved at once by writing the full state map.
     */
    private void setSignificantEventCount(int count) {
        significantEventCount = count;
        saveState();
    }

    private long currentTimeSeconds() {
        // Divides millisecond clock time down to whole seconds, the unit of firstLaunchDate; for
        // example, 1500000000999 ms gives 1500000000.
        return currentTimeProvider.invoke().getTime() / 1000;
    }

    /**
     * A missing or non-String entry falls back to NEVER_RATED's name; a String that names no
     * constant makes valueOf throw IllegalArgumentException, which also yields NEVER_RATED.
     */
    private RatingStatus loadStatus() {
        try {
            String defaultName = RatingStatus.NEVER_RATED.toString();
            Object value = persistenceStore.getValues().get("Appirater_status");
            String statusName = value instanceof String ? (String) value : null;
            return RatingStatus.valueOf(statusName == null ? defaultName : statusName);
        } catch (IllegalArgumentException e) {
            return RatingStatus.NEVER_RATED;
        }
    }

    private void saveState() {
        // Writes all three keys together, in the types the constructor accepts back: a Long for
        // the launch date, an Integer for the count and the enum name as a String.
        persistenceStore.setValues(MapsKt.mapOf(TuplesKt.to("Appirater_firstLaunchDate", Long.valueOf(firstLaunchDate)), TuplesKt.to("Appirater_significantEvents", Integer.valueOf(significantEventCount)), TuplesKt.to("Appirater_status", getStatus().toString())));
    }

    @Override
    public void showIfNeeded(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        if (shouldShowPrompt()) {
            view.showPrompt(context, this);
            // Setting SEEN_PROMPT saves the status and notifies the handler, and it still lets
            // shouldShowPrompt pass on later calls.
            setStatus(RatingStatus.SEEN_PROMPT);
        }
    }

    @Override
    public void onEventOccurred() {
        // Each call adds one and saves; no method here ever lowers the count.
        setSignificantEventCount(significantEventCount + 1);
    }

    @Override
    public void onFeedbackGiven() {
        // The status is saved and announced before the feedback handler runs.
        setStatus(RatingStatus.GAVE_FEEDBACK);
        handlers.getOnGiveFeedback().invoke();
    }

    @Override
    public void onRated() {
        // The rate handler, a no-op by default or the builder's store-opening action, runs after
        // RATED is saved and announced.
        setStatus(RatingStatus.RATED);
        handlers.getOnRate().invoke();
    }

    public final RatingStatus getStatus() {
        return status;
    }

    /**
     * The field must be set before saveState, because saveState reads it through getStatus; the
     * handler then sees a value that has already been saved.
     */
    public final void setStatus(RatingStatus value) {
        Intrinsics.checkParameterIsNotNull(value, "value");
        status = value;
        saveState();
        handlers.getOnStatusChange().invoke(value);
    }

    @Override
    public void onFeedbackDeclined() {
        // Declining either follow-up ends in DECLINED, which shouldShowPrompt does not accept, so
        // the prompt stops until the status is set again.
        setStatus(RatingStatus.DECLINED);
    }

    @Override
    public void onRateDeclined() {
        setStatus(RatingStatus.DECLINED);
    }

    public boolean shouldShowPrompt() {
        // The checks short-circuit in order, so the clock and the network provider are called only
        // when the earlier checks pass. Example: with 5 minimum events and 3 minimum days, a count
        // of 5 and a launch 259200 seconds ago pass both thresholds because both comparisons use
        // >=; 259199 seconds would fail.
        return CollectionsKt.listOf(new RatingStatus[]{RatingStatus.NEVER_RATED, RatingStatus.SEEN_PROMPT}).contains(getStatus()) && significantEventCount >= this.settings.getMinimumSignificantEvents() && currentTimeSeconds() - firstLaunchDate >= (this.settings.getMinimumDaysUntilPrompt() * 86400) && this.networkStatusProvider.invoke().booleanValue();
    }

    public RatingTracker(PersistenceStore persistenceStore, Function0<? extends Date> currentTimeProvider, Function0<Boolean> networkStatusProvider, CompletionHandlers handlers, PromptView view, Settings settings) {
        Intrinsics.checkParameterIsNotNull(persistenceStore, "persistenceStore");
        Intrinsics.checkParameterIsNotNull(currentTimeProvider, "currentTimeProvider");
        Intrinsics.checkParameterIsNotNull(networkStatusProvider, "networkStatusProvider");
        Intrinsics.checkParameterIsNotNull(handlers, "handlers");
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(settings, "settings");
        this.persistenceStore = persistenceStore;
        this.currentTimeProvider = (Function0<Date>) currentTimeProvider;
        this.networkStatusProvider = networkStatusProvider;
        this.handlers = handlers;
        this.view = view;
        this.settings = settings;
        Number storedLaunchDate = null;
        Object storedEventsValue = this.persistenceStore.getValues().get("Appirater_significantEvents");
        // The count is accepted only as an Integer, the type saveState writes; any other type, or
        // no entry at all, gives 0.
        Number storedEvents = storedEventsValue instanceof Integer ? (Integer) storedEventsValue : null;
        this.significantEventCount = storedEvents == null ? 0 : storedEvents.intValue();
        // The clock is read even when a stored launch date exists; this value is used only as the
        // fallback.
        Number currentTimeSeconds = currentTimeSeconds();
        Object storedLaunchDateValue = this.persistenceStore.getValues().get("Appirater_firstLaunchDate");
        // Only a Long is accepted; a missing or differently typed value makes the current time the
        // first launch date.
        if (storedLaunchDateValue instanceof Long) {
            storedLaunchDate = (Long) storedLaunchDateValue;
        }
        this.firstLaunchDate = (storedLaunchDate == null ? currentTimeSeconds : storedLaunchDate).longValue();
        this.status = loadStatus();
    }

    /**
     * Store backed by one SharedPreferences file per name.
     */
    public static final class SharedPreferencesStore implements PersistenceStore {

        private final SharedPreferences preferences;

        @Override
        public void setValues(Map<String, ?> values) {
            Intrinsics.checkParameterIsNotNull(values, "values");
            SharedPreferences.Editor editor = this.preferences.edit();
            Iterator<? extends Map.Entry<String, ?>> iterator = values.entrySet().iterator();

            while (iterator.hasNext()) {
                String key;
                Object value;
                Map.Entry<String, ?> entry = iterator.next();
                key = entry.getKey();
                value = entry.getValue();
                if (value instanceof String) {
                    editor.putString(key, (String) value);
                } else if (value instanceof Integer) {
                    editor.putInt(entry.getKey(), ((Number) value).intValue());
                } else if (value instanceof Boolean) {
                    editor.putBoolean(key, (Boolean) value);
                } else if (value instanceof Float) {
                    editor.putFloat(key, ((Number) value).floatValue());
                } else if (value instanceof Long) {
                    editor.putLong(key, ((Number) value).longValue());
                }
            }
            editor.apply();
        }

        @Override
        public Map<String, ?> getValues() {
            SharedPreferences sharedPreferences = this.preferences;
            Intrinsics.checkExpressionValueIsNotNull(sharedPreferences, "preferences");
            Map<String, ?> all = sharedPreferences.getAll();
            Intrinsics.checkExpressionValueIsNotNull(all, "preferences.all");
            return all;
        }

        public SharedPreferencesStore(Context context, String name) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(name, "name");
            // Private mode restricts the file to the calling app.
            SharedPreferences prefs1 = context.getSharedPreferences(name, Context.MODE_PRIVATE);
            this.preferences = prefs1;
        }

        public /* synthetic */ SharedPreferencesStore(Context context, String name, int mask, DefaultConstructorMarker marker) {
            // Bit 2 of the mask replaces name with the default file name, as happens for
            // resolveStore's call with mask 2 and a null name.
            this(context, (mask & 2) != 0 ? "appirater" : name);
        }
    }

    /**
     * Store that keeps state only in this object and starts empty, so a new tracker over it begins
     * with zero events, the current time and NEVER_RATED.
     */
    public static final class InMemoryStore implements PersistenceStore {
        private Map<String, ?> values = MapsKt.emptyMap();

        @Override
        public void setValues(Map<String, ?> values) {
            Intrinsics.checkParameterIsNotNull(values, "values");
            // Keeps the given map as a whole instead of merging into it; this works because
            // saveState always passes all three keys.
            this.values = values;
        }

        public Map<String, ?> getValues() {
            return this.values;
        }
    }
}
