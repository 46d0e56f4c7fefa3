package app.util;

import f.f.d.Gson;

import j.f0.d.Intrinsics;

public final class JsonUtilsKt {
    public static final String toJson(Object receiver$0) {
        // Throws when the receiver is null, before Gson runs.
        Intrinsics.d(receiver$0, "$this$toJson");
        String json = new Gson().toJson(receiver$0);
        Intrinsics.a((Object)json, "Gson().toJson(this)");
        return json;
    }
}
