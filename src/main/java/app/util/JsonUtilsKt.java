/*
 * Serializes any non-null object to a JSON string with a new default Gson instance on every call.
 */
package app.util;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

public final class JsonUtilsKt {
    public static final String toJson(Object receiver$0) {
        // Throws if the receiver is null, before Gson runs.
        Intrinsics.checkParameterIsNotNull(receiver$0, "$this$toJson");
        String json = new Gson().toJson(receiver$0);
        Intrinsics.checkExpressionValueIsNotNull(json, "Gson().toJson(this)");
        return json;
    }
}
