/*
 * Holds one analytics event as four strings: an event type, category, action and optional label.
 * The event type is either the structured or the screen view constant exposed here.
 * SnowplowTracker compares it with the screen view value to choose how to send the event.
 * Instances never change after construction and compare by all four fields.
 */
package f.d.a.h.z0.snowplow;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Represents a Snowplow event with the required fields.
 *
 */
public final class SnowplowEvent {
    /**
     * Compared by SnowplowTracker against each event's type; any other type value is sent as a
     * structured event.
     */
    private static String defaultScreenViewType = "screen view";
    private static String defaultStructuredEventType = "structured event";
    public static final SnowplowEventCompanion Companion = new SnowplowEventCompanion(null);
    private final String action;
    private final String category;
    private final String eventType;
    private final String label;

    /**
     * Type, category and action must be non-null or the check throws; the label may be null.
     */
    public SnowplowEvent(String str, String str2, String str3, String str4) {
        Intrinsics.checkParameterIsNotNull(str, "eventType");
        Intrinsics.checkParameterIsNotNull(str2, "category");
        Intrinsics.checkParameterIsNotNull(str3, "action");
        this.eventType = str;
        this.category = str2;
        this.action = str3;
        this.label = str4;
    }

    /**
     * Bit value 8 in i2 marks the label as omitted: with i2 = 8 the label becomes null whatever
     * str4 is, and with i2 = 0 str4 is kept.
     */
    public SnowplowEvent(String str, String str2, String str3, String str4, int i2, DefaultConstructorMarker marker) {
        this(str, str2, str3, (i2 & 8) != 0 ? null : str4);
    }

    /**
     * Exposes the two type constants through the static Companion field; each getter reads the
     * same static values as the outer class.
     */
    public static final class SnowplowEventCompanion {
        private SnowplowEventCompanion() {
        }

        public final String getStructuredEventType() {
            return SnowplowEvent.getStructuredEventType();
        }

        public final String getScreenViewType() {
            return SnowplowEvent.getScreenViewType();
        }

        public SnowplowEventCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final String getStructuredEventType() {
        return defaultStructuredEventType;
    }

    public static final String getScreenViewType() {
        return defaultScreenViewType;
    }

    public static final String getDefaultStructuredEventType() {
        return defaultStructuredEventType;
    }

    public static final String getDefaultScreenViewType() {
        return defaultScreenViewType;
    }

    public final String getAction() {
        return this.action;
    }

    public final String getCategory() {
        return this.category;
    }

    public final String getEventType() {
        return this.eventType;
    }

    public final String getLabel() {
        return this.label;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof SnowplowEvent) {
                SnowplowEvent other = (SnowplowEvent) o;
                // Compares all four fields with null-safe equality, so two events differing only
                // in label are not equal.
                if (Intrinsics.areEqual((Object) this.eventType, (Object) other.eventType) && Intrinsics.areEqual((Object) this.category, (Object) other.category)
                        && Intrinsics.areEqual((Object) this.action, (Object) other.action) && Intrinsics.areEqual((Object) this.label, (Object) other.label)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String eventType = this.eventType;
        // Multiplies by 31 between fields in the order type, category, action, label; a null field
        // adds 0.
        int result = (eventType != null ? eventType.hashCode() : 0) * 31;
        String category = this.category;
        result = (result + (category != null ? category.hashCode() : 0)) * 31;
        String action = this.action;
        result = (result + (action != null ? action.hashCode() : 0)) * 31;
        String label = this.label;
        return result + (label != null ? label.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "SnowplowEvent(eventType=" + this.eventType + ", category=" + this.category + ", action=" + this.action + ", label=" + this.label + ")";
    }
}
