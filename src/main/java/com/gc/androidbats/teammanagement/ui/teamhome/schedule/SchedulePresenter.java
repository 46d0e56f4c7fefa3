/*
 * Marks the schedule presenter as Refreshable without adding members of its own.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.schedule;

import com.gc.androidbats.teammanagement.ui.teamhome.Refreshable;

public interface SchedulePresenter extends Refreshable {

}
