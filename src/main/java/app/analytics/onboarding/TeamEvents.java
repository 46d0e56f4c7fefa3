/*
 * package app.analytics.onboarding; Returns the screen-view event for the fixed action
 * "team_admins" as a zero-argument function, built through TeamEvents.eventFor, which wraps its
 * single instance in a lazy delegate.
 */
package app.analytics.onboarding;

import f.d.a.h.z0.snowplow.SnowplowEvent;
import f.d.a.h.z0.snowplow.SnowplowEventSource;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * package app.analytics.onboarding; Builds one screen-view analytics event per fixed team-screen
 * action name and caches each one after its first use. One singleton acts as the
 * SnowplowEventSource: eventFor passes that instance and an action to the shared createScreenView
 * default, and getCategory reports screenName. The static block runs in three steps: it fills a
 * 17-slot table of property references, creates INSTANCE, and wraps the singleton lambda class of
 * each action in a Kotlin lazy delegate. Each static getter returns the value of its delegate, so
 * the lambda, and through it eventFor, runs only on the first call, and later calls get the cached
 * object. INSTANCE must exist before any getter runs, because every lambda reads it.
 */
public final class TeamEvents implements SnowplowEventSource {
    /**
     * Property references indexed 0 to 16 in the order the static block creates them. Each getter
     * reads the slot of its own property; for example, getTeamScheduleEditGame reads slot 12,
     * which holds TEAM_SCHEDULE_EDIT_GAME.
     */
    static final KProperty[] events;
    public static final TeamEvents INSTANCE;
    /**
     * Private, and assigned only here and in the static block, so getCategory returns the same
     * value for every call.
     */
    private static String screenName = "";
    /**
     * Each delegate holds a Kotlin lazy whose initializer is one of the singleton lambda classes
     * in this package. The default lazy mode synchronizes the first computation, so concurrent
     * first calls still produce one cached event.
     */
    private static final Lazy teamAdmins$delegate;
    private static final Lazy teamFans$delegate;
    private static final Lazy teamInfoInformation$delegate;
    private static final Lazy teamInfoLanding$delegate;
    private static final Lazy teamInfoStatSettings$delegate;
    private static final Lazy teamLineups$delegate;
    private static final Lazy teamPlayers$delegate;
    private static final Lazy teamScheduleAddGame$delegate;
    private static final Lazy teamScheduleAddPractice$delegate;
    private static final Lazy teamScheduleEditGame$delegate;
    private static final Lazy teamScheduleEditPractice$delegate;
    private static final Lazy teamSchedulePractices$delegate;

    /**
     * Private constructor, so INSTANCE, created in the static block, is the only instance.
     */
    private TeamEvents() {
    }

    /**
     * Called by each lambda class with its fixed action name. Passes this singleton and the action
     * to the interface's default createScreenView and returns that result unchanged. Caching
     * happens only in the lazy delegates, not here.
     */
    public SnowplowEvent eventFor(String action) {
        return SnowplowEventSource.SnowplowEventSourceDefaults.createScreenView(this, action);
    }

    @Override
    public String getCategory() {
        return screenName;
    }

    /**
     * On the first call, the delegate runs TeamPlayersEvent, which calls eventFor("team_players").
     * Every later call returns that same cached object.
     */
    public static final SnowplowEvent getTeamPlayers() {
        Lazy lazy = teamPlayers$delegate;
        KProperty kProperty = events[0];
        return (SnowplowEvent) lazy.getValue();
    }

    /**
     * Cached event for action team_admins, built on the first call by TeamAdminsEvent.
     */
    public static final SnowplowEvent getTeamAdmins() {
        Lazy lazy = teamAdmins$delegate;
        KProperty kProperty = events[1];
        return (SnowplowEvent) lazy.getValue();
    }

    /**
     * Cached event for action team_fans, built on the first call by TeamFansEvent.
     */
    public static final SnowplowEvent getTeamFans() {
        Lazy lazy = teamFans$delegate;
        KProperty kProperty = events[2];
        return (SnowplowEvent) lazy.getValue();
    }

    /**
     * Cached event for action teamInfo_stat_settings, built on the first call by
     * TeamInfoStatSettingsEvent.
     */
    public static final SnowplowEvent getTeamInfoStatSettings() {
        Lazy lazy = teamInfoStatSettings$delegate;
        KProperty kProperty = events[3];
        return (SnowplowEvent) lazy.getValue();
    }

    /**
     * Cached event for action teamInfo_information, built on the first call by
     * TeamInfoInformationEvent.
     */
    public static final SnowplowEvent getTeamInfoInformation() {
        Lazy lazy = teamInfoInformation$delegate;
        KProperty kProperty = events[4];
        return (SnowplowEvent) lazy.getValue();
    }

    /**
     * Cached event for action teamInfo_landing, built on the first call by TeamInfoLandingEvent.
     */
    public static final SnowplowEvent getTeamInfoLanding() {
        Lazy lazy = teamInfoLanding$delegate;
        KProperty kProperty = events[5];
        return (SnowplowEvent) lazy.getValue();
    }

    /**
     * Cached event for action teamSchedule_practices. It reads slot 8 because slots 6 and 7 hold
     * TEAM_NEWS and TEAM_SCHEDULE_GAMES, which have no getter here.
     */
    public static final SnowplowEvent getTeamSchedulePractices() {
        Lazy lazy = teamSchedulePractices$delegate;
        KProperty kProperty = events[8];
        return (SnowplowEvent) lazy.getValue();
    }

    /**
     * Cached event for action teamSchedule_edit_game. Slot 12 comes after the two opponent
     * references at slots 10 and 11.
     */
    public static final SnowplowEvent getTeamScheduleEditGame() {
        Lazy lazy = teamScheduleEditGame$delegate;
        KProperty kProperty = events[12];
        return (SnowplowEvent) lazy.getValue();
    }

    /**
     * Cached event for action teamSchedule_add_practice, built on the first call by
     * TeamScheduleAddPracticeEvent.
     */
    public static final SnowplowEvent getTeamScheduleAddPractice() {
        Lazy lazy = teamScheduleAddPractice$delegate;
        KProperty kProperty = events[13];
        return (SnowplowEvent) lazy.getValue();
    }

    /**
     * Cached event for action teamSchedule_edit_practice, built on the first call by
     * TeamScheduleEditPracticeEvent.
     */
    public static final SnowplowEvent getTeamScheduleEditPractice() {
        Lazy lazy = teamScheduleEditPractice$delegate;
        KProperty kProperty = events[14];
        return (SnowplowEvent) lazy.getValue();
    }

    /**
     * Cached event for action teamSchedule_add_game. Slot 9 matches where TEAM_SCHEDULE_ADD_GAME
     * is stored, even though this getter is declared after the slot-14 getter.
     */
    public static final SnowplowEvent getTeamScheduleAddGame() {
        Lazy lazy = teamScheduleAddGame$delegate;
        KProperty kProperty = events[9];
        return (SnowplowEvent) lazy.getValue();
    }

    /**
     * Cached event for action teamMembers_lineups, which comes from the delegate built with
     * TeamMembersLineupsEvent. Slot 16 is the last slot of the table.
     */
    public static final SnowplowEvent getTeamLineups() {
        Lazy lazy = teamLineups$delegate;
        KProperty kProperty = events[16];
        return (SnowplowEvent) lazy.getValue();
    }

    static {
        // Slot indices follow this creation order, and the getters hard-code them. Inserting or
        // reordering a reference shifts every later index. For example, TEAM_SCHEDULE_ADD_GAME
        // lands at slot 9 only because the eight references before it take slots 0 to 8.
        KProperty[] properties = new KProperty[17];
        PropertyReference1Impl teamPlayersReference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TeamEvents.class), "TEAM_PLAYERS", "getTEAM_PLAYERS()Lcom/gc/androidbats/util/analytics/snowplow/SnowplowEvent;");
        // property1 passes the reference through Kotlin's reflection factory. Its return value is
        // not kept; the original reference is what goes into the slot.
        Reflection.property1(teamPlayersReference);
        properties[0] = teamPlayersReference;
        PropertyReference1Impl teamAdminsReference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TeamEvents.class), "TEAM_ADMINS", "getTEAM_ADMINS()Lcom/gc/androidbats/util/analytics/snowplow/SnowplowEvent;");
        Reflection.property1(teamAdminsReference);
        properties[1] = teamAdminsReference;
        PropertyReference1Impl teamFansReference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TeamEvents.class), "TEAM_FANS", "getTEAM_FANS()Lcom/gc/androidbats/util/analytics/snowplow/SnowplowEvent;");
        Reflection.property1(teamFansReference);
        properties[2] = teamFansReference;
        PropertyReference1Impl teamInfoStatSettingsReference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TeamEvents.class), "TEAM_INFO_STAT_SETTINGS", "getTEAM_INFO_STAT_SETTINGS()Lcom/gc/androidbats/util/analytics/snowplow/SnowplowEvent;");
        Reflection.property1(teamInfoStatSettingsReference);
        properties[3] = teamInfoStatSettingsReference;
        PropertyReference1Impl teamInfoInformationReference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TeamEvents.class), "TEAM_INFO_INFORMATION", "getTEAM_INFO_INFORMATION()Lcom/gc/androidbats/util/analytics/snowplow/SnowplowEvent;");
        Reflection.property1(teamInfoInformationReference);
        properties[4] = teamInfoInformationReference;
        PropertyReference1Impl teamInfoLandingReference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TeamEvents.class), "TEAM_INFO_LANDING", "getTEAM_INFO_LANDING()Lcom/gc/androidbats/util/analytics/snowplow/SnowplowEvent;");
        Reflection.property1(teamInfoLandingReference);
        properties[5] = teamInfoLandingReference;
        // Slots 6, 7, 10, 11 and 15 have no matching getter in this class.
        PropertyReference1Impl teamNewsReference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TeamEvents.class), "TEAM_NEWS", "getTEAM_NEWS()Lcom/gc/androidbats/util/analytics/snowplow/SnowplowEvent;");
        Reflection.property1(teamNewsReference);
        properties[6] = teamNewsReference;
        PropertyReference1Impl teamScheduleGamesReference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TeamEvents.class), "TEAM_SCHEDULE_GAMES", "getTEAM_SCHEDULE_GAMES()Lcom/gc/androidbats/util/analytics/snowplow/SnowplowEvent;");
        Reflection.property1(teamScheduleGamesReference);
        properties[7] = teamScheduleGamesReference;
        PropertyReference1Impl teamSchedulePracticesReference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TeamEvents.class), "TEAM_SCHEDULE_PRACTICES", "getTEAM_SCHEDULE_PRACTICES()Lcom/gc/androidbats/util/analytics/snowplow/SnowplowEvent;");
        Reflection.property1(teamSchedulePracticesReference);
        properties[8] = teamSchedulePracticesReference;
        PropertyReference1Impl teamScheduleAddGameReference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TeamEvents.class), "TEAM_SCHEDULE_ADD_GAME", "getTEAM_SCHEDULE_ADD_GAME()Lcom/gc/androidbats/util/analytics/snowplow/SnowplowEvent;");
        Reflection.property1(teamScheduleAddGameReference);
        properties[9] = teamScheduleAddGameReference;
        PropertyReference1Impl teamScheduleAddMpOpponentReference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TeamEvents.class), "TEAM_SCHEDULE_ADD_MP_OPPONENT", "getTEAM_SCHEDULE_ADD_MP_OPPONENT()Lcom/gc/androidbats/util/analytics/snowplow/SnowplowEvent;");
        Reflection.property1(teamScheduleAddMpOpponentReference);
        properties[10] = teamScheduleAddMpOpponentReference;
        PropertyReference1Impl teamScheduleAddGcOpponentReference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TeamEvents.class), "TEAM_SCHEDULE_ADD_GC_OPPONENT", "getTEAM_SCHEDULE_ADD_GC_OPPONENT()Lcom/gc/androidbats/util/analytics/snowplow/SnowplowEvent;");
        Reflection.property1(teamScheduleAddGcOpponentReference);
        properties[11] = teamScheduleAddGcOpponentReference;
        PropertyReference1Impl teamScheduleEditGameReference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TeamEvents.class), "TEAM_SCHEDULE_EDIT_GAME", "getTEAM_SCHEDULE_EDIT_GAME()Lcom/gc/androidbats/util/analytics/snowplow/SnowplowEvent;");
        Reflection.property1(teamScheduleEditGameReference);
        properties[12] = teamScheduleEditGameReference;
        PropertyReference1Impl teamScheduleAddPracticeReference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TeamEvents.class), "TEAM_SCHEDULE_ADD_PRACTICE", "getTEAM_SCHEDULE_ADD_PRACTICE()Lcom/gc/androidbats/util/analytics/snowplow/SnowplowEvent;");
        Reflection.property1(teamScheduleAddPracticeReference);
        properties[13] = teamScheduleAddPracticeReference;
        PropertyReference1Impl teamScheduleEditPracticeReference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TeamEvents.class), "TEAM_SCHEDULE_EDIT_PRACTICE", "getTEAM_SCHEDULE_EDIT_PRACTICE()Lcom/gc/androidbats/util/analytics/snowplow/SnowplowEvent;");
        Reflection.property1(teamScheduleEditPracticeReference);
        properties[14] = teamScheduleEditPracticeReference;
        PropertyReference1Impl teamScheduleInviteFansReference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TeamEvents.class), "TEAM_SCHEDULE_INVITE_FANS", "getTEAM_SCHEDULE_INVITE_FANS()Lcom/gc/androidbats/util/analytics/snowplow/SnowplowEvent;");
        Reflection.property1(teamScheduleInviteFansReference);
        properties[15] = teamScheduleInviteFansReference;
        PropertyReference1Impl teamLineupsReference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TeamEvents.class), "TEAM_LINEUPS", "getTEAM_LINEUPS()Lcom/gc/androidbats/util/analytics/snowplow/SnowplowEvent;");
        Reflection.property1(teamLineupsReference);
        properties[16] = teamLineupsReference;
        // Published only after all 17 slots are filled.
        events = properties;
        // Created before any delegate. The lambdas read TeamEvents.INSTANCE when invoked, and no
        // delegate is evaluated inside this block, so INSTANCE is set before any getter can run. A
        // getValue call placed above this line would find INSTANCE still null.
        INSTANCE = new TeamEvents();
        // Writes the same value as the field initializer, which runs earlier because of textual
        // order.
        screenName = "";
        // Creating a lazy does not invoke its lambda; each event is built only when its getter is
        // first called.
        teamPlayers$delegate = LazyKt.lazy(TeamPlayersEvent.INSTANCE);
        teamAdmins$delegate = LazyKt.lazy(TeamAdminsEvent.INSTANCE);
        teamFans$delegate = LazyKt.lazy(TeamFansEvent.INSTANCE);
        teamInfoStatSettings$delegate = LazyKt.lazy(TeamInfoStatSettingsEvent.INSTANCE);
        teamInfoInformation$delegate = LazyKt.lazy(TeamInfoInformationEvent.INSTANCE);
        teamInfoLanding$delegate = LazyKt.lazy(TeamInfoLandingEvent.INSTANCE);
        // Events without a getter: their delegates are created and discarded.
        LazyKt.lazy(TeamFeedHomeEvent.INSTANCE);
        LazyKt.lazy(TeamScheduleGamesEvent.INSTANCE);
        teamSchedulePractices$delegate = LazyKt.lazy(TeamSchedulePracticesEvent.INSTANCE);
        teamScheduleAddGame$delegate = LazyKt.lazy(TeamScheduleAddGameEvent.INSTANCE);
        LazyKt.lazy(TeamScheduleAddMpOpponentEvent.INSTANCE);
        LazyKt.lazy(TeamScheduleAddGcOpponentEvent.INSTANCE);
        teamScheduleEditGame$delegate = LazyKt.lazy(TeamScheduleEditGameEvent.INSTANCE);
        teamScheduleAddPractice$delegate = LazyKt.lazy(TeamScheduleAddPracticeEvent.INSTANCE);
        teamScheduleEditPractice$delegate = LazyKt.lazy(TeamScheduleEditPracticeEvent.INSTANCE);
        LazyKt.lazy(TeamScheduleInviteFansEvent.INSTANCE);
        // This delegate, built with TeamMembersLineupsEvent, is the one getTeamLineups reads, so
        // the lineups getter yields action teamMembers_lineups.
        teamLineups$delegate = LazyKt.lazy(TeamMembersLineupsEvent.INSTANCE);
    }
}
