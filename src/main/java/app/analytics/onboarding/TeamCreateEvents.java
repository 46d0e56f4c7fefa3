/*
 * Supplies team-creation screen-view analytics events from one singleton that serves as the event
 * source for every action string. Each event comes from a small function-object class whose invoke
 * calls withAction on INSTANCE. The four public getters wrap those function objects in Kotlin
 * lazies, so each event is built on first read and then cached. withAction hands the source and
 * the action to the interface's default screen-view factory, and getCategory reports the shared
 * screenName.
 */
package app.analytics.onboarding;

import f.d.a.h.z0.snowplow.SnowplowEvent;
import f.d.a.h.z0.snowplow.SnowplowEventSource;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class TeamCreateEvents implements SnowplowEventSource {
    /**
     * Holds one property reference per event name, in declaration order. Each getter reads the
     * entry at its own position, so GENDER is at index 2 and ADD_LEAGUE at index 12; reordering
     * the entries would pair getters with the wrong property.
     */
    static final KProperty[] $$delegatedProperties = {
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TeamCreateEvents.class), "SPORT",
                    "getSPORT()Lcom/gc/androidbats/util/analytics/snowplow/SnowplowEvent;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TeamCreateEvents.class), "AGE_GROUP",
                    "getAGE_GROUP()Lcom/gc/androidbats/util/analytics/snowplow/SnowplowEvent;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TeamCreateEvents.class), "GENDER",
                    "getGENDER()Lcom/gc/androidbats/util/analytics/snowplow/SnowplowEvent;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TeamCreateEvents.class), "LOCATION",
                    "getLOCATION()Lcom/gc/androidbats/util/analytics/snowplow/SnowplowEvent;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TeamCreateEvents.class), "TEAM_ROLE",
                    "getTEAM_ROLE()Lcom/gc/androidbats/util/analytics/snowplow/SnowplowEvent;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TeamCreateEvents.class), "TEAM_TYPE",
                    "getTEAM_TYPE()Lcom/gc/androidbats/util/analytics/snowplow/SnowplowEvent;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TeamCreateEvents.class), "FAMILY_VISIBILITY",
                    "getFAMILY_VISIBILITY()Lcom/gc/androidbats/util/analytics/snowplow/SnowplowEvent;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TeamCreateEvents.class), "PLAYER_VISILIBITY",
                    "getPLAYER_VISILIBITY()Lcom/gc/androidbats/util/analytics/snowplow/SnowplowEvent;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TeamCreateEvents.class), "SEARCH_FOR_TEAM",
                    "getSEARCH_FOR_TEAM()Lcom/gc/androidbats/util/analytics/snowplow/SnowplowEvent;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TeamCreateEvents.class), "ROUTED_TO_SEARCH",
                    "getROUTED_TO_SEARCH()Lcom/gc/androidbats/util/analytics/snowplow/SnowplowEvent;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TeamCreateEvents.class), "ADD_NATIONAL_ORGANIZATION",
                    "getADD_NATIONAL_ORGANIZATION()Lcom/gc/androidbats/util/analytics/snowplow/SnowplowEvent;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TeamCreateEvents.class), "YOUTH_PRIVACY",
                    "getYOUTH_PRIVACY()Lcom/gc/androidbats/util/analytics/snowplow/SnowplowEvent;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TeamCreateEvents.class), "ADD_LEAGUE",
                    "getADD_LEAGUE()Lcom/gc/androidbats/util/analytics/snowplow/SnowplowEvent;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TeamCreateEvents.class), "TEAM_DETAILS",
                    "getTEAM_DETAILS()Lcom/gc/androidbats/util/analytics/snowplow/SnowplowEvent;"))
    };

    /**
     * The event lambdas read this field only when a lazy is first resolved, which comes after
     * class initialization, so the field is already assigned by then.
     */
    public static final TeamCreateEvents INSTANCE = new TeamCreateEvents();

    /**
     * Uses the default synchronized Kotlin lazy. The first getADD_LEAGUE call runs
     * AddLeagueEvent.invoke once, and every later call, from any thread, returns that same cached
     * event.
     */
    private static final Lazy ADD_LEAGUE = LazyKt.lazy(AddLeagueEvent.INSTANCE);

    private static final Lazy ADD_NATIONAL_ORGANIZATION = LazyKt.lazy(AddNationalOrganizationEvent.INSTANCE);

    private static final Lazy GENDER = LazyKt.lazy(GenderEvent.INSTANCE);

    private static final Lazy LOCATION = LazyKt.lazy(LocationEvent.INSTANCE);
    /**
     * Static and shared by the single instance; getCategory returns it as the category for events
     * from this source.
     */
    private static String screenName = "";

    static {
        // The remaining events get their lazies too, but nothing reads them.
        LazyKt.lazy(SportEvent.INSTANCE);
        LazyKt.lazy(AgeGroupEvent.INSTANCE);
        LazyKt.lazy(TeamRoleEvent.INSTANCE);
        LazyKt.lazy(TeamTypeEvent.INSTANCE);
        LazyKt.lazy(FamilyVisibilityEvent.INSTANCE);
        LazyKt.lazy(PlayerVisibilityEvent.INSTANCE);
        LazyKt.lazy(SearchForTeamEvent.INSTANCE);
        LazyKt.lazy(RoutedToSearchEvent.INSTANCE);
        LazyKt.lazy(YouthPrivacyEvent.INSTANCE);
        LazyKt.lazy(TeamDetailsEvent.INSTANCE);
    }

    /**
     * Private so that INSTANCE remains the only source object.
     */
    private TeamCreateEvents() {
    }

    /**
     * Implements the source interface's category from the shared screenName field.
     */
    @Override
    public String getCategory() {
        return screenName;
    }

    /**
     * Resolves the GENDER lazy, so the first call builds the "teamCreate_gender" event through
     * GenderEvent and later calls return the cached one. It reads index 2 of the property array to
     * match GENDER's position.
     */
    public static final SnowplowEvent getGENDER() {
        Lazy lazy = GENDER;
        KProperty kProperty = $$delegatedProperties[2];
        return (SnowplowEvent) lazy.getValue();
    }

    /**
     * Same pattern as getGENDER, for LOCATION at index 3.
     */
    public static final SnowplowEvent getLOCATION() {
        Lazy lazy = LOCATION;
        KProperty kProperty = $$delegatedProperties[3];
        return (SnowplowEvent) lazy.getValue();
    }

    /**
     * Same pattern as getGENDER, for ADD_NATIONAL_ORGANIZATION at index 10.
     */
    public static final SnowplowEvent getADD_NATIONAL_ORGANIZATION() {
        Lazy lazy = ADD_NATIONAL_ORGANIZATION;
        KProperty kProperty = $$delegatedProperties[10];
        return (SnowplowEvent) lazy.getValue();
    }

    /**
     * Same pattern as getGENDER, for ADD_LEAGUE at index 12.
     */
    public static final SnowplowEvent getADD_LEAGUE() {
        Lazy lazy = ADD_LEAGUE;
        KProperty kProperty = $$delegatedProperties[12];
        return (SnowplowEvent) lazy.getValue();
    }

    /**
     * Builds a screen-view event for any action string, with this singleton as its source. Each
     * call goes to the factory again, because caching happens only in the lazy getters.
     */
    public SnowplowEvent withAction(String action) {
        // A null action throws here, before it can reach the factory.
        Intrinsics.checkParameterIsNotNull(action, "action");
        // Passes this object as the source and the action unchanged to the interface's default
        // helper.
        return SnowplowEventSource.SnowplowEventSourceDefaults.createScreenView(this, action);
    }
}
