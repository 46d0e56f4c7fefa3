/*
 * Empty interface that declares no members.
 */
package com.gc.androidbats.teammanagement.ui.teamcreate;

public interface TeamCreateMarker2 {
}
