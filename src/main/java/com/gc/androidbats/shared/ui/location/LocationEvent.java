/*
 * Closed set of event types that the location view emits and the presenter dispatches on. A view
 * event asks to show a tapped result, a select event confirms a location, and a moved event
 * carries new pin coordinates for an existing location. Each subclass holds a value and has
 * matching equals, hashCode and toString methods, so two events with equal contents compare as
 * equal.
 */
package com.gc.androidbats.shared.ui.location;

import com.gc.androidbats.repository.models.location.Location;

import kotlin.jvm.internal.Intrinsics;

/**
 * Event stream data type for [LocationView], used to differentiate actions and relevant data
 * produced by the view.
 */
public abstract class LocationEvent {

  /**
   * The constructor is private, so only the nested classes can extend this type and the
   * presenter's instanceof checks cover every case.
   */
  private LocationEvent() {
  }

  /**
     * The user has tapped on a result.
     *
     * @property location The tapped result.
     */
    public static final class ViewEvent extends LocationEvent {
    private final Location location;
    public ViewEvent(Location location) {
      super();
      this.location = location;
    }

    public final Location getLocation() {
      return location;
    }


    @Override
    public boolean equals(Object o) {
      if (this != o) {
        if (o instanceof ViewEvent) {
          ViewEvent viewEvent = (ViewEvent) o;
          // areEqual is null-safe: two view events that both hold a null location are equal.
          if (Intrinsics.areEqual(location, viewEvent.location)) {
            return true;
          }
        }
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      Location location = this.location;
      // A null location hashes to 0, which matches equals treating two nulls as equal.
      return location != null ? location.hashCode() : 0;
    }

    public String toString() {
      return "View(location=" + location + ")";
    }
  }

  /**
     * The user has selected a location.
     *
     * @property location The selected location.
     */
    public static final class SelectEvent extends LocationEvent {
    private final Location location;
    public SelectEvent(Location location) {
      super();
      this.location = location;
    }

    public final Location getLocation() {
      return location;
    }


    @Override
    public boolean equals(Object o) {
      if (this != o) {
        if (o instanceof SelectEvent) {
          SelectEvent selectEvent = (SelectEvent) o;
          // This uses the same null-safe comparison as ViewEvent, but the instanceof check keeps a
          // select event from ever equalling a view event with the same location.
          if (Intrinsics.areEqual(location, selectEvent.location)) {
            return true;
          }
        }
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      Location location = this.location;
      return location != null ? location.hashCode() : 0;
    }

    public String toString() {
      return "Select(location=" + location + ")";
    }
  }

  /**
     * The user has moved the pin.
     *
     * @property location The original location.
     * @property coords The new coordinates.
     */
    public static final class MovedEvent extends LocationEvent {
    private final Location location;

    private final Location.Coords coords;

    public MovedEvent(Location location, Location.Coords coords) {
      super();
      this.location = location;
      this.coords = coords;
    }

    public final Location.Coords getCoords() {
      return coords;
    }


    public final Location getLocation() {
      return location;
    }


    @Override
    public boolean equals(Object o) {
      if (this != o) {
        if (o instanceof MovedEvent) {
          MovedEvent movedEvent = (MovedEvent) o;
          // Both fields must match. Either field that differs, including null against non-null,
          // makes the result false.
          if (!Intrinsics.areEqual(location, movedEvent.location) || !Intrinsics.areEqual(coords, movedEvent.coords))
          {
            return false;
          }
        } else {
          return false;
        }
      }
      return true;
    }

    @Override
    public int hashCode() {
      Location location = this.location;
      int i = 0;
      // This combines the two hashes as location * 31 + coords, with null counting as 0. For
      // example, location hash 2 and coords hash 5 give 2 * 31 + 5 = 67.
      int floatToIntBits = (location != null ? location.hashCode() : 0) * 31;
      Location.Coords coords = this.coords;
      if (coords != null) {
        i = coords.hashCode();
      }
      return floatToIntBits + i;
    }

    public String toString() {
      return "Moved(location=" + location + ", coords=" + coords + ")";
    }
  }
}
