/*
 * Declares two launch event constants; nothing else is defined here.
 */
package com.gc.androidbats.core.models.enums;

public enum LaunchEvent {
    LAUNCH_TEAM_CREATE_IF_NO_TEAM,
    LAUNCH_TEAM_SEARCH_IF_NO_TEAM,
}
