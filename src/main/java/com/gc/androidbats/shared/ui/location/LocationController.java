package com.gc.androidbats.shared.ui.location;

import com.gc.androidbats.repository.models.location.Location;

/**
 * Callback for registering a selected location.
 */
public interface LocationController {
  /** Called when the selected location has been confirmed by the user. */
  void onLocation(Location location);
}
