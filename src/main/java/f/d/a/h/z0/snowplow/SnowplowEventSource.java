package f.d.a.h.z0.snowplow;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Represents a class which can create instances of snowplow events.
 *
 */
public interface SnowplowEventSource {
    /**
     * The category may be null or blank; createScreenView then uses the action alone as the screen
     * name.
     */
    String getCategory();

    /**
     * Builds the event reported for an action; sources that report screen views override this.
     */
    default SnowplowEvent track(String action) {
        return SnowplowEventSourceDefaults.createStructuredEvent(this, action);
    }

    /**
     * Represents extra helper methods for event sources.
     */
    public final class SnowplowEventSourceDefaults {
        public static SnowplowEvent createStructuredEvent(SnowplowEventSource snowplowEventSource, String str) {
            Intrinsics.checkParameterIsNotNull(str, "action");
            // Passing mask 8 drops the label, so events built here always have a null label.
            return new SnowplowEvent(SnowplowEvent.Companion.getStructuredEventType(), snowplowEventSource.getCategory(), str, null, 8, null);
        }

        public static SnowplowEvent createScreenView(SnowplowEventSource snowplowEventSource, String str) {
            String str2;
            Intrinsics.checkParameterIsNotNull(str, "action");
            // The screen name is the action, prefixed with the category when there is one; the id is random.
            String category = snowplowEventSource.getCategory();
            if (category == null || StringsKt.isBlank((CharSequence) category)) {
                str2 = str;
            } else {
                // A category "Team Feed" and action "Home" give the screen name "Team Feed_Home".
                str2 = snowplowEventSource.getCategory() + '_' + str;
            }
            String dfaultScreenViewType = SnowplowEvent.Companion.getScreenViewType();
            // The action holds a fresh random id, so two screen views of the same screen are never
            // equal.
            String string = UUID.randomUUID().toString();
            Intrinsics.checkExpressionValueIsNotNull((Object) string, "UUID.randomUUID().toString()");
            return new SnowplowEvent(dfaultScreenViewType, str2, string, null, 8, null);
        }
    }
}
