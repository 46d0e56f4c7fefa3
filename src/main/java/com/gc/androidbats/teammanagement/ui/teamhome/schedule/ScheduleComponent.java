/*
 * Declares an empty interface with no members.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.schedule;

public interface ScheduleComponent {

}
