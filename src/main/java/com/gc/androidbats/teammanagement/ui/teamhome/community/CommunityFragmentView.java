/*
 * Joins Releasable and Refreshable into one type without adding members.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.community;

import app.util.Releasable;

import com.gc.androidbats.teammanagement.ui.teamhome.Refreshable;

public interface CommunityFragmentView extends Releasable, Refreshable {
}
