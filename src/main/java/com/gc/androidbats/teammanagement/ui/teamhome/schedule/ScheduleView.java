/*
 * Adds to TeamHomeView the callbacks the schedule presenter uses to show sectioned events or the
 * empty state and to open add and detail screens.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.schedule;

import com.gc.androidbats.teammanagement.ui.teamhome.TeamHomeView;

import java.util.List;

public interface ScheduleView extends TeamHomeView {

    void showEvents(List<List<ScheduleEvent>> events, boolean adminView);

    void showEmptyState(boolean adminView);

    void openAddPracticeScreen(String teamId);

    void openAddGameScreen(String teamId);

    void openPracticeDetails(String practiceId, String teamId);
}
