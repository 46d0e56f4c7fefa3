/*
 * Immutable pair of the current Stage in team creation and its UITeam.
 */
package com.gc.androidbats.teammanagement.ui.teamcreate.models;

public class TeamCreateState {
    public final Stage stage;
    public final UITeam team;

    public TeamCreateState(Stage stage, UITeam team) {
        this.stage = stage;
        this.team = team;
    }
}
