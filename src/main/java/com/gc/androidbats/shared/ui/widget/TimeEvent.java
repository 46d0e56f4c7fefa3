/*
 * Closed set of keypad events: a digit press carrying its value, plus singleton delete and confirm
 * presses. The private constructor stops other code from subclassing; the nested classes reach it
 * through the marker constructor, passing null.
 */
package com.gc.androidbats.shared.ui.widget;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class TimeEvent {
  private TimeEvent() {
  }

  public TimeEvent(DefaultConstructorMarker marker) {
    this();
  }

  public final static class DigitEvent extends TimeEvent {

    private final int value;

    public DigitEvent(int value) {
      super(null);
      this.value = value;
    }

    public final int getValue() {
      return this.value;
    }

    /**
     * Digit events compare by value, so two presses of the same digit are equal; hashCode is the
     * digit itself.
     */
    @Override
    public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      } else if (obj instanceof DigitEvent) {
        DigitEvent other = (DigitEvent) obj;
        if ((this.value == other.value)) {
          return true;
        }
      }
      return false;
    }

    @Override
    public int hashCode() {
      return this.value;
    }

    @Override
    public String toString() {
      // For example, DigitEvent(7) prints as "Key(value=7)".
      return "Key(value=" + this.value + ")";
    }
  }

  public final static class DeleteEvent extends TimeEvent {

    /**
     * The only instance, so delete events can be compared by identity.
     */
    public static final TimeEvent.DeleteEvent INSTANCE;

    private DeleteEvent() {
      super(null);
    }

    static {
      TimeEvent.DeleteEvent instance = new TimeEvent.DeleteEvent();
      INSTANCE = instance;
    }
  }

  public final static class ConfirmEvent extends TimeEvent {

    /**
     * The only instance, so confirm events can be compared by identity.
     */
    public static final TimeEvent.ConfirmEvent INSTANCE;

    private ConfirmEvent() {
      super(null);
    }

    static {
      TimeEvent.ConfirmEvent instance = new TimeEvent.ConfirmEvent();
      INSTANCE = instance;
    }
  }
}
