/*
 * Takes the place of a tracker that is not set up: every track call only writes a debug log line
 * describing the event and sends nothing.
 */
package f.d.a.h.z0.snowplow;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

/**
 * Basic implementation class for unavailable event tracker.
 *
 */
public final class UninitializedTracker implements EventTracker {
    private void logError(String str) {
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        // Produces, for example, "Cannot emit without initializing first: <event> with team id
        // null (is not admin).".
        String message = String.format("Cannot emit without initializing first: %s.", Arrays.copyOf(new Object[]{str}, 1));
        Intrinsics.checkNotNullExpressionValue(message, "java.lang.String.format(format, *args)");
        timber.log.Timber.d(message);
    }

    @Override
    public void track(SnowplowEvent snowplowEvent) {
        // A null event is still accepted here, since String.format prints it as "null".
        String strEventString = SnowplowTracker.eventString(snowplowEvent, (String) null, false);
        Intrinsics.checkExpressionValueIsNotNull((Object) strEventString, "eventString(event, null, false)");
        logError(strEventString);
    }

    @Override
    public void track(SnowplowEvent snowplowEvent, String str, boolean z) {
        // Unlike the single-argument form, this one throws on a null team id before logging.
        Intrinsics.checkParameterIsNotNull(str, "teamId");
        String strEventString = SnowplowTracker.eventString(snowplowEvent, str, z);
        Intrinsics.checkExpressionValueIsNotNull((Object) strEventString, "eventString(event, teamId, isAdmin)");
        logError(strEventString);
    }
}
