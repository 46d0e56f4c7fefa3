/*
 * A screen section that takes an EventDetails snapshot and emits actions.
 */
package com.gc.androidbats.gamestream.ui.eventdetails;

public interface EventDetailsSection extends Bindable<EventDetails, EventDetailsAction> {
}
