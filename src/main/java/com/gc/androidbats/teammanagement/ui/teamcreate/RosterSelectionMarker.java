/*
 * Declares no members; RosterSelectionPresenter implements it as a marker type.
 */
package com.gc.androidbats.teammanagement.ui.teamcreate;

public interface RosterSelectionMarker {
}
