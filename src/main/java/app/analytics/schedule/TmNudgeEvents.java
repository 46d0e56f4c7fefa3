/*
 * Provides one analytics event for the tm_nudge category. tmNudgeEvent returns a cached event that
 * a Lazy builds on first read by calling track with a fixed action. track is not declared in this
 * class, so the interface's own implementation handles the call.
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

public final class TmNudgeEvents implements SnowplowEventSource {
  public final static TmNudgeEvents INSTANCE = new TmNudgeEvents();

  private static String screenName = "tm_nudge";

  @Override public String getCategory() {
    return screenName;
  }

  /**
   * Later calls return the identical cached object rather than building a new event.
   */
  public static final SnowplowEvent tmNudgeEvent() {
    return (SnowplowEvent) tmNudgeLazy.getValue();
  }
  private final static Lazy tmNudgeLazy = LazyKt.lazy(new Function0<SnowplowEvent>() {
    @Override
    public final SnowplowEvent invoke() {
      // The event is built through TmNudgeEvents.INSTANCE, so it takes this object's category
      // and structured-event form.
      return TmNudgeEvents.INSTANCE.track("tm_nudge_user_tapped_get_app");
    }
  });

  private TmNudgeEvents() {}

  /**
   * Single slot, filled by the static block below with one property reference.
   */
  static final KProperty[] eventProperties = new KProperty[1];

  static {
    PropertyReference1Impl property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TmNudgeEvents.class), "TM_NUDGE_TAPPED_GET_APP", "getTM_NUDGE_TAPPED_GET_APP()Lcom/gc/androidbats/util/analytics/snowplow/SnowplowEvent;");
    Reflection.property1(property);
    eventProperties[0] = property;
  }
}
