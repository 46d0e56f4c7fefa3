/*
 * Adds no members of its own; it is Releasable under this name.
 */
package com.gc.androidbats.scorekeeping.ui.manualoverrides;

import app.util.Releasable;

public interface ManualOverridesDelegate extends Releasable {

}
