/*
 * Builds the lists of self-describing JSON contexts attached to each Snowplow event for one user.
 * The app version and device contexts are made once in the constructor. The third, the team
 * context, always holds the user id, and when a team id is given it also holds the team id and a
 * role. Calls with no team id share one list built lazily on first use, while calls with a team id
 * build a new list each time.
 */
package f.d.a.h.z0.snowplow;

import android.os.Build;

import com.gc.androidbats.application.AndroidVersion;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * Represents a snowplow context which keeps track of the app version information, the device information and information about the local user.
 *
 */
public final class SnowplowContext {
    private final com.snowplowanalytics.snowplow.payload.SelfDescribingJson appVersionContext;
    private final com.snowplowanalytics.snowplow.payload.SelfDescribingJson deviceContext;
    private final String userId;
    /**
     * Field setup runs before the constructor body, so an eager build here would see null
     * contexts; deferring to the first getContextWithoutTeamInfo avoids that.
     */
    private final Lazy contextWithoutTeamInfo$delegate = LazyKt.lazy(new ContextsInit());
    static final KProperty[] $$delegatedProperties;

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl contextWithoutTeamInfoProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SnowplowContext.class), "contextWithoutTeamInfo", "getContextWithoutTeamInfo()Ljava/util/ArrayList;");
        Reflection.property1(contextWithoutTeamInfoProperty);
        properties[0] = contextWithoutTeamInfoProperty;
        $$delegatedProperties = properties;
    }

    final class ContextsInit extends Lambda<ArrayList<com.snowplowanalytics.snowplow.payload.SelfDescribingJson>> implements Function0<ArrayList<com.snowplowanalytics.snowplow.payload.SelfDescribingJson>> {
        ContextsInit() {
            super(0);
        }

        @Override
        public final ArrayList<com.snowplowanalytics.snowplow.payload.SelfDescribingJson> invoke() {
            // Passes a null team id, so this list's team context carries only user_id.
            return SnowplowContext.contextsOf(SnowplowContext.this, (String) null, false);
        }
    }

    public SnowplowContext(String str) {
        Intrinsics.checkParameterIsNotNull(str, "userId");
        this.userId = str;
        this.appVersionContext = new com.snowplowanalytics.snowplow.payload.SelfDescribingJson(schemaUri("app_version_context"), MapsKt.mapOf(TuplesKt.to("app_version", "11.6.0.0")));
        // The device model joins brand and model with a dash: for example, brand "acme" and model
        // "X1" give "acme-X1".
        this.deviceContext = new com.snowplowanalytics.snowplow.payload.SelfDescribingJson(schemaUri("mobile_device_info"), MapsKt.mapOf(TuplesKt.to("os_type", "android"), TuplesKt.to("os_version", AndroidVersion.getReleaseVersion()), TuplesKt.to("device_model", Build.BRAND + '-' + Build.MODEL)));
    }

    /**
     * Puts the given name into an iglu schema URI with fixed version 1-0-0, e.g.
     * "user_team_context" becomes ".../user_team_context/jsonschema/1-0-0".
     */
    private final String schemaUri(String str) {
        return "iglu:com.gc/" + str + "/jsonschema/1-0-0";
    }

    private final ArrayList<com.snowplowanalytics.snowplow.payload.SelfDescribingJson> getContextWithoutTeamInfo() {
        Lazy delegate = this.contextWithoutTeamInfo$delegate;
        KProperty property = $$delegatedProperties[0];
        return (ArrayList) delegate.getValue();
    }

    public static final ArrayList contextsOf(SnowplowContext snowplowContext, String str, boolean z) {
        return snowplowContext.buildContexts(str, z);
    }

    private final ArrayList<com.snowplowanalytics.snowplow.payload.SelfDescribingJson> buildContexts(String str, boolean z) {
        // The order is always app version, then device, then team context.
        return CollectionsKt.arrayListOf(this.appVersionContext, this.deviceContext, buildTeamContext(str, z));
    }

    private final com.snowplowanalytics.snowplow.payload.SelfDescribingJson buildTeamContext(String str, boolean z) {
        HashMap hashMap = new HashMap();
        hashMap.put("user_id", this.userId);
        // Only a non-empty team id adds team_id and role, and a blank " " still counts because
        // only its length is checked. With team "t1" and z true the map is {user_id, team_id "t1",
        // role "admin"}; with z false the role is "fan".
        if (str != null && (str.length() > 0)) {
            hashMap.put("team_id", str);
            hashMap.put("role", z ? "admin" : "fan");
        }
        return new com.snowplowanalytics.snowplow.payload.SelfDescribingJson(schemaUri("user_team_context"), hashMap);
    }

    /**
     * A null or empty team id returns the same shared ArrayList every time and ignores z, so
     * callers must not change it; any other team id gets a fresh three-item list.
     */
    public final ArrayList<com.snowplowanalytics.snowplow.payload.SelfDescribingJson> getContexts(String str, boolean z) {
        if (str == null || str.length() == 0) {
            return getContextWithoutTeamInfo();
        }
        return buildContexts(str, z);
    }

    @Override
    public boolean equals(Object o) {
        // Equality and hashCode use only userId, so two contexts for the same user are equal.
        if (this != o) {
            if (o instanceof SnowplowContext) {
                SnowplowContext other = (SnowplowContext) o;
                if (Intrinsics.areEqual((Object) this.userId, (Object) other.userId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String userId = this.userId;
        return userId != null ? userId.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "SnowplowContext(userId=" + this.userId + ")";
    }
}
