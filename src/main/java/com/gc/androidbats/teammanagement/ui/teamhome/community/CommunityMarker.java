/*
 * Empty marker interface that CommunityViewContract extends.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.community;

public interface CommunityMarker {
}
