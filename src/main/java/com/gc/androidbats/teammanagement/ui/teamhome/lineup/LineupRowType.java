/*
 * Declares no members; it serves only as a type marker.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.lineup;

public interface LineupRowType {
}
