/*
 * Holds the team schedule screen's analytics events as one shared object. Each of the six public
 * accessors reads its own Lazy, whose factory passes a fixed, human-readable action string to
 * track on first use. The resulting event is cached and returned on every later call. Unlike the
 * onboarding and roster sources, track here builds structured events rather than screen views. A
 * static table keeps seven Kotlin property references, stored in the order they are declared.
 */
package app.analytics.schedule;

import f.d.a.h.z0.snowplow.SnowplowEvent;
import f.d.a.h.z0.snowplow.SnowplowEventSource;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * Stores the events used for analytics for the team schedule screen.
 */
public final class TeamScheduleEvents implements SnowplowEventSource {
  /**
   * INSTANCE is created first during class initialization, and every lazy factory below reads it.
   * This order holds because the factories run only on a later getValue call, after initialization
   * has completed.
   */
  public final static TeamScheduleEvents INSTANCE = new TeamScheduleEvents();

  private static String screenName = "Team Schedule";

  /**
   * The value stays fixed because screenName is private and nothing in this class reassigns it.
   */
  @Override public String getCategory() {
    return screenName;
  }

  /**
   * Every accessor follows the same pattern. The cast of the lazy's value always succeeds because
   * the factory's declared return type is SnowplowEvent.
   */
  public static final SnowplowEvent addGameEvent() {
    return (SnowplowEvent) addGameLazy.getValue();
  }
  private final static Lazy addGameLazy = LazyKt.lazy(new Function0<SnowplowEvent>() {
    @Override
    public final SnowplowEvent invoke() {
      return INSTANCE.track("User tapped Add Game");
    }
  });

  public  static final SnowplowEvent addPracticeEvent() {
    return (SnowplowEvent) addPracticeLazy.getValue();
  }
  private final static Lazy addPracticeLazy = LazyKt.lazy(new Function0<SnowplowEvent>() {
    @Override
    public final SnowplowEvent invoke() {
      return INSTANCE.track("User tapped Add Practice");
    }
  });

  /**
   * The "(on Add Game modal)" suffix keeps this action apart from the plain Add Game action, so
   * the two produce separate events despite their similar wording.
   */
  public static final SnowplowEvent saveAddGameEvent() {
    return (SnowplowEvent) saveAddGameLazy.getValue();
  }
  private final static Lazy saveAddGameLazy = LazyKt.lazy(new Function0<SnowplowEvent>() {
    @Override
    public final SnowplowEvent invoke() {
      return INSTANCE.track("User tapped Add Game (on Add Game modal)");
    }
  });

  /**
   * Shares the modal suffix with saveAddGameEvent. Editing either string changes the action
   * reported for that event.
   */
  public static final SnowplowEvent saveGameAddAnotherEvent() {
    return (SnowplowEvent) saveGameAddAnotherLazy.getValue();
  }
  private final static Lazy saveGameAddAnotherLazy = LazyKt.lazy(new Function0<SnowplowEvent>() {
    @Override
    public final SnowplowEvent invoke() {
      return INSTANCE.track("User tapped Save and Add Another (on Add Game modal)");
    }
  });

  public static final SnowplowEvent tappedExistingOpponentEvent() {
    return (SnowplowEvent) tappedExistingOpponentLazy.getValue();
  }
  private final static Lazy tappedExistingOpponentLazy = LazyKt.lazy(new Function0<SnowplowEvent>() {
    @Override
    public final SnowplowEvent invoke() {
      return INSTANCE.track("User tapped existing opponent");
    }
  });

  public static final SnowplowEvent createTeamEvent() {
    return (SnowplowEvent) createTeamLazy.getValue();
  }
  private final static Lazy createTeamLazy = LazyKt.lazy(new Function0<SnowplowEvent>() {
    @Override
    public final SnowplowEvent invoke() {
      return INSTANCE.track("User tapped create team");
    }
  });

  // The lazy for this event is created but never stored or read.
  static {
    LazyKt.lazy(new Function0<SnowplowEvent>() {
      @Override
      public final SnowplowEvent invoke() {
        return INSTANCE.track("User searched and selected result with roster");
      }
    });
  }

  /**
   * Passing this rather than a new object means every event reports the same source, INSTANCE.
   */
  @Override
  public SnowplowEvent track(String action) {
    return SnowplowEventSource.SnowplowEventSourceDefaults.createStructuredEvent(this, action);
  }

  /**
   * Private so that the accessors and lazies only ever build events through INSTANCE.
   */
  private TeamScheduleEvents() {}

  /**
   * Seven slots indexed in declaration order; for example, index 2 is SAVE_ADD_GAME.
   */
  static final KProperty[] eventProperties = new KProperty[7];

  static {
    // Each reference is built from this object's Kotlin class, a property name and a getter
    // signature. It is then passed through Reflection.property1 before being stored.
    PropertyReference1Impl property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TeamScheduleEvents.class), "ADD_GAME", "getADD_GAME()Lcom/gc/androidbats/util/analytics/snowplow/SnowplowEvent;");
    Reflection.property1(property);
    eventProperties[0] = property;
    property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TeamScheduleEvents.class), "ADD_PRACTICE", "getADD_PRACTICE()Lcom/gc/androidbats/util/analytics/snowplow/SnowplowEvent;");
    Reflection.property1(property);
    eventProperties[1] = property;
    property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TeamScheduleEvents.class), "SAVE_ADD_GAME", "getSAVE_ADD_GAME()Lcom/gc/androidbats/util/analytics/snowplow/SnowplowEvent;");
    Reflection.property1(property);
    eventProperties[2] = property;
    property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TeamScheduleEvents.class), "SAVE_GAME_ADD_ANOTHER", "getSAVE_GAME_ADD_ANOTHER()Lcom/gc/androidbats/util/analytics/snowplow/SnowplowEvent;");
    Reflection.property1(property);
    eventProperties[3] = property;
    property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TeamScheduleEvents.class), "TAPPED_EXISTING_OPPONENT", "getTAPPED_EXISTING_OPPONENT()Lcom/gc/androidbats/util/analytics/snowplow/SnowplowEvent;");
    Reflection.property1(property);
    eventProperties[4] = property;
    property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TeamScheduleEvents.class), "CREATE_TEAM", "getCREATE_TEAM()Lcom/gc/androidbats/util/analytics/snowplow/SnowplowEvent;");
    Reflection.property1(property);
    eventProperties[5] = property;
    property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TeamScheduleEvents.class), "SELECTED_SEARCH_RESULT_WITH_ROSTER", "getSELECTED_SEARCH_RESULT_WITH_ROSTER()Lcom/gc/androidbats/util/analytics/snowplow/SnowplowEvent;");
    Reflection.property1(property);
    eventProperties[6] = property;
  }
}
