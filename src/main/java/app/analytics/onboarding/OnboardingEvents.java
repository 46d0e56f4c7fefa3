/*
 * Supplies the onboarding flow's analytics events through one shared object. Each public accessor
 * reads a Kotlin Lazy whose factory calls track with a fixed action name on its first read. track
 * turns that name into a screen-view event through the interface's default helper, passing this
 * object along. INSTANCE is set before any factory can run, because factories only execute on a
 * later getValue call. A static table also records Kotlin property references under five event
 * names.
 */
package app.analytics.onboarding;

import f.d.a.h.z0.snowplow.SnowplowEvent;
import f.d.a.h.z0.snowplow.SnowplowEventSource;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class OnboardingEvents implements SnowplowEventSource {
  public final static OnboardingEvents INSTANCE = new OnboardingEvents();

  private static String screenName = "";

  /**
   * Reads screenName when called, so callers see the value it holds once class initialization has
   * finished.
   */
  @Override public String getCategory() {
    return screenName;
  }

  // The lazies for the slideshow events are created but never stored or read.
  static {
    LazyKt.lazy(new Function0<SnowplowEvent>() {
      @Override
      public final SnowplowEvent invoke() {
        return INSTANCE.track("onboarding_slideshow_screen_1");
      }
    });

    LazyKt.lazy(new Function0<SnowplowEvent>() {
      @Override
      public final SnowplowEvent invoke() {
        return INSTANCE.track("onboarding_slideshow_screen_2_scorekeepers");
      }
    });

    LazyKt.lazy(new Function0<SnowplowEvent>() {
      @Override
      public final SnowplowEvent invoke() {
        return INSTANCE.track("onboarding_slideshow_screen_3_coaches");
      }
    });

    LazyKt.lazy(new Function0<SnowplowEvent>() {
      @Override
      public final SnowplowEvent invoke() {
        return INSTANCE.track("onboarding_slideshow_screen_4_fans");
      }
    });
  }

  /**
   * Returns the same cached event on every call. The first call builds it through
   * roleSplittingLazy, and later calls never reach track.
   */
  public static final SnowplowEvent roleSplittingEvent() {
    return (SnowplowEvent) roleSplittingLazy.getValue();
  }
  /**
   * LazyKt.lazy with no mode argument is synchronized, so concurrent first reads still run the
   * factory only once.
   */
  private final static Lazy roleSplittingLazy = LazyKt.lazy(new Function0<SnowplowEvent>() {
    @Override
    public final SnowplowEvent invoke() {
      return INSTANCE.track("onboarding_role_splitting");
    }
  });

  /**
   * Every event this class builds is a screen view, unlike the structured events of the team
   * schedule source.
   */
  @Override
  public SnowplowEvent track(String action) {
    return SnowplowEventSource.SnowplowEventSourceDefaults.createScreenView(this, action);
  }

  /**
   * Private so that INSTANCE is the only object whose category and track are ever used.
   */
  private OnboardingEvents() {}

  /**
   * Five slots, filled in order by the block below; for example, index 4 holds the ROLE_SPLITTING
   * reference.
   */
  static final KProperty[] eventProperties = new KProperty[5];

  static {
    PropertyReference1Impl property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(OnboardingEvents.class), "SLIDESHOW_START", "getSLIDESHOW_START()Lcom/gc/androidbats/util/analytics/snowplow/SnowplowEvent;");
    Reflection.property1(property);
    eventProperties[0] = property;
    property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(OnboardingEvents.class), "SLIDESHOW_SCOREKEEPERS", "getSLIDESHOW_SCOREKEEPERS()Lcom/gc/androidbats/util/analytics/snowplow/SnowplowEvent;");
    Reflection.property1(property);
    eventProperties[1] = property;
    property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(OnboardingEvents.class), "SLIDESHOW_COACHES", "getSLIDESHOW_COACHES()Lcom/gc/androidbats/util/analytics/snowplow/SnowplowEvent;");
    Reflection.property1(property);
    eventProperties[2] = property;
    property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(OnboardingEvents.class), "SLIDESHOW_FANS", "getSLIDESHOW_FANS()Lcom/gc/androidbats/util/analytics/snowplow/SnowplowEvent;");
    Reflection.property1(property);
    eventProperties[3] = property;
    property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(OnboardingEvents.class), "ROLE_SPLITTING", "getROLE_SPLITTING()Lcom/gc/androidbats/util/analytics/snowplow/SnowplowEvent;");
    Reflection.property1(property);
    eventProperties[4] = property;
  }
}
