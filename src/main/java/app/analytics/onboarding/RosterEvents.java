/*
 * Provides the roster-management analytics event through one shared object. editPlayerEvent reads
 * a Lazy whose factory calls track with a fixed action. track then builds a screen-view event from
 * this object and that action.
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

public final class RosterEvents implements SnowplowEventSource {
  public final static RosterEvents INSTANCE = new RosterEvents();

  private static String screenName = "rosterManagement";

  @Override public String getCategory() {
    return screenName;
  }

  /**
   * The first call builds and caches the event, and every later call returns that same object.
   */
  public static final SnowplowEvent editPlayerEvent() {
    return (SnowplowEvent) editPlayerLazy.getValue();
  }
  private final static Lazy editPlayerLazy = LazyKt.lazy(new Function0<SnowplowEvent>() {
    @Override
    public final SnowplowEvent invoke() {
      return INSTANCE.track("edit_player");
    }
  });

  public SnowplowEvent track(String action) {
    return SnowplowEventSource.SnowplowEventSourceDefaults.createScreenView(this, action);
  }

  private RosterEvents() {}

  /**
   * One slot, holding the EDIT_PLAYER property reference set in the block below.
   */
  static final KProperty[] eventProperties = new KProperty[1];

  static {
    PropertyReference1Impl property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RosterEvents.class), "EDIT_PLAYER", "getEDIT_PLAYER()Lcom/gc/androidbats/util/analytics/snowplow/SnowplowEvent;");
    Reflection.property1(property);
    eventProperties[0] = property;
  }
}
