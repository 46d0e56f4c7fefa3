/*
 * Empty interface with no methods, constants or supertypes.
 */
package com.gc.androidbats.teammanagement.ui.teamcreate;

public interface TeamCreateMarker {}
