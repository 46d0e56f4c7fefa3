/*
 * Adds nothing of its own; the contract is just Refreshable.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.lineup;

import com.gc.androidbats.teammanagement.ui.teamhome.Refreshable;

public interface LineupsPresenterContract extends Refreshable {

}
