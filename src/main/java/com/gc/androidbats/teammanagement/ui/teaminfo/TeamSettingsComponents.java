/*
 * A single static lookup over the application object. Callers get the shared component or null,
 * and must handle null.
 */
package com.gc.androidbats.teammanagement.ui.teaminfo;

import android.content.Context;

import com.gc.androidbats.application.GameChangerApp;
import com.gc.androidbats.teammanagement.ui.teamhome.di.TeamHomeComponent;

/**
 * Finds the team-home component for a team settings screen, building it for the team when none is
 * open (for example after the process was restarted on a settings screen).
 */
final class TeamSettingsComponents {
    /**
     * Private, so the class is used only through its static method.
     */
    private TeamSettingsComponents() {
    }

    static TeamHomeComponent obtain(Context context, String teamId) {
        GameChangerApp app = GameChangerApp.getInstance(context);
        TeamHomeComponent component = app.getTeamHomeComponent();
        // Nothing is built without a team id, and a component the app already holds is returned as
        // it is. In either case the result may still be null.
        if (component == null && teamId != null) {
            app.initTeamHomeComponent(teamId);
            component = app.getTeamHomeComponent();
        }
        return component;
    }
}
