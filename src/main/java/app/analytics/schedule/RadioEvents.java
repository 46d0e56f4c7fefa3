/*
 * Defines the radio and upsell analytics events under the shared category "gamestream". Seven
 * fixed events are each built once, on first access, by a provider object held in a Kotlin Lazy.
 * Every later call to the same getter returns that same instance. The ad-heard event is instead
 * built fresh on each call because it carries a caller-supplied label. All of these are structured
 * events in this category, and only the ad-heard one has a label.
 */
package app.analytics.schedule;

import f.d.a.h.z0.snowplow.SnowplowEvent;
import f.d.a.h.z0.snowplow.SnowplowEventSource;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class RadioEvents implements SnowplowEventSource {
    /**
     * Returned by getCategory, so it becomes the category of every event this source builds.
     */
    private static String category = "gamestream";
    /**
     * Property references, one per lazily built event, at the indexes the getters read: 0 on, 1
     * off, 2 upsell, 3 start trial, 4 interrupted, 5 stopped by remote, 6 promo not played.
     */
    static final KProperty[] $$delegatedProperties;

    static {
        KProperty[] properties = new KProperty[7];
        PropertyReference1Impl radioOnProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RadioEvents.class), "RADIO_ON",
                "getRADIO_ON()Lcom/gc/androidbats/util/analytics/snowplow/SnowplowEvent;");
        Reflection.property1(radioOnProperty);
        properties[0] = radioOnProperty;
        PropertyReference1Impl radioOffProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RadioEvents.class), "RADIO_OFF",
                "getRADIO_OFF()Lcom/gc/androidbats/util/analytics/snowplow/SnowplowEvent;");
        Reflection.property1(radioOffProperty);
        properties[1] = radioOffProperty;
        PropertyReference1Impl radioUpsellFromFieldProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RadioEvents.class), "RADIO_UPSELL_FROM_FIELD",
                "getRADIO_UPSELL_FROM_FIELD()Lcom/gc/androidbats/util/analytics/snowplow/SnowplowEvent;");
        Reflection.property1(radioUpsellFromFieldProperty);
        properties[2] = radioUpsellFromFieldProperty;
        PropertyReference1Impl startTrialFromFieldModalProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RadioEvents.class), "START_TRIAL_FROM_FIELD_MODAL",
                "getSTART_TRIAL_FROM_FIELD_MODAL()Lcom/gc/androidbats/util/analytics/snowplow/SnowplowEvent;");
        Reflection.property1(startTrialFromFieldModalProperty);
        properties[3] = startTrialFromFieldModalProperty;
        PropertyReference1Impl radioInterruptedProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RadioEvents.class), "RADIO_INTERRUPTED",
                "getRADIO_INTERRUPTED()Lcom/gc/androidbats/util/analytics/snowplow/SnowplowEvent;");
        Reflection.property1(radioInterruptedProperty);
        properties[4] = radioInterruptedProperty;
        PropertyReference1Impl radioStoppedByRemoteEventProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RadioEvents.class), "RADIO_STOPPED_BY_REMOTE_EVENT",
                "getRADIO_STOPPED_BY_REMOTE_EVENT()Lcom/gc/androidbats/util/analytics/snowplow/SnowplowEvent;");
        Reflection.property1(radioStoppedByRemoteEventProperty);
        properties[5] = radioStoppedByRemoteEventProperty;
        PropertyReference1Impl radioPromoNotPlayedProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RadioEvents.class), "RADIO_PROMO_NOT_PLAYED",
                "getRADIO_PROMO_NOT_PLAYED()Lcom/gc/androidbats/util/analytics/snowplow/SnowplowEvent;");
        Reflection.property1(radioPromoNotPlayedProperty);
        properties[6] = radioPromoNotPlayedProperty;
        $$delegatedProperties = properties;
    }

    /**
     * Static fields initialize in textual order, so INSTANCE below is still null while these lines
     * run. That is fine only because lazy defers each provider until the first getValue, after
     * class setup has finished. Kotlin's default lazy is synchronized, so concurrent first reads
     * still build one event.
     */
    private static final Lazy startTrialFromFieldModal$delegate = LazyKt.lazy(StartTrialFromFieldModalProvider.INSTANCE);
    private static final Lazy radioUpsellFromField$delegate = LazyKt.lazy(RadioUpsellFromFieldProvider.INSTANCE);
    private static final Lazy radioOn$delegate = LazyKt.lazy(RadioOnProvider.INSTANCE);
    private static final Lazy radioInterrupted$delegate = LazyKt.lazy(RadioInterruptedProvider.INSTANCE);
    private static final Lazy radioStoppedByRemoteEvent$delegate = LazyKt.lazy(RadioStoppedByRemoteProvider.INSTANCE);
    private static final Lazy radioOff$delegate = LazyKt.lazy(RadioOffProvider.INSTANCE);
    /**
     * The promo-not-played event is built by this provider, whose action text is about a radio ad
     * heard in the none group.
     */
    private static final Lazy radioPromoNotPlayed$delegate = LazyKt.lazy(RadioHeardInNoneGroupProvider.INSTANCE);
    public static final RadioEvents INSTANCE = new RadioEvents();

    private RadioEvents() {
    }

    /**
     * Builds a new structured event on each call, with action "User heard radio ad" and the
     * caller's text as label; a null label throws before anything is built.
     */
    public static final SnowplowEvent createRadioAdHeard(String str) {
        Intrinsics.checkParameterIsNotNull(str, "label");
        return new SnowplowEvent(SnowplowEvent.Companion.getStructuredEventType(), INSTANCE.getCategory(), "User heard radio ad", str);
    }

    /**
     * Returns the cached interrupted event, creating it on the first call; the other getters below
     * follow the same pattern, each with its own delegate.
     */
    public static final SnowplowEvent getRADIO_INTERRUPTED() {
        Lazy delegate = radioInterrupted$delegate;
        KProperty property = $$delegatedProperties[4];
        return (SnowplowEvent) delegate.getValue();
    }

    public static final SnowplowEvent getRADIO_OFF() {
        Lazy delegate = radioOff$delegate;
        KProperty property = $$delegatedProperties[1];
        return (SnowplowEvent) delegate.getValue();
    }

    public static final SnowplowEvent getRADIO_ON() {
        Lazy delegate = radioOn$delegate;
        KProperty property = $$delegatedProperties[0];
        return (SnowplowEvent) delegate.getValue();
    }

    /**
     * Cached event whose action reads "User heard radio ad in none group", as set by
     * RadioHeardInNoneGroupProvider.
     */
    public static final SnowplowEvent getRADIO_PROMO_NOT_PLAYED() {
        Lazy delegate = radioPromoNotPlayed$delegate;
        KProperty property = $$delegatedProperties[6];
        return (SnowplowEvent) delegate.getValue();
    }

    public static final SnowplowEvent getRADIO_STOPPED_BY_REMOTE_EVENT() {
        Lazy delegate = radioStoppedByRemoteEvent$delegate;
        KProperty property = $$delegatedProperties[5];
        return (SnowplowEvent) delegate.getValue();
    }

    public static final SnowplowEvent getRADIO_UPSELL_FROM_FIELD() {
        Lazy delegate = radioUpsellFromField$delegate;
        KProperty property = $$delegatedProperties[2];
        return (SnowplowEvent) delegate.getValue();
    }

    public static final SnowplowEvent getSTART_TRIAL_FROM_FIELD_MODAL() {
        Lazy delegate = startTrialFromFieldModal$delegate;
        KProperty property = $$delegatedProperties[3];
        return (SnowplowEvent) delegate.getValue();
    }

    @Override
    public String getCategory() {
        return category;
    }

    /**
     * Rejects a null action, then builds a structured event with this source's category and a null
     * label; for example "Radio interrupted" gives category "gamestream", action "Radio
     * interrupted", label null.
     */
    public SnowplowEvent createStructuredEvent(String str) {
        Intrinsics.checkParameterIsNotNull(str, "action");
        return SnowplowEventSource.SnowplowEventSourceDefaults.createStructuredEvent(this, str);
    }
}
