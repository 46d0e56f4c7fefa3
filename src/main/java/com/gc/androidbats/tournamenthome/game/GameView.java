/*
 * Screen contract: user input arrives as GameAction values from observeActions, and the presenter
 * fills the fields, choice lists and edit mode through the setters.
 */
package com.gc.androidbats.tournamenthome.game;

import java.util.Calendar;
import java.util.List;

/**
 * @see GamePresenter
 */
public interface GameView {
    rx.Observable<GameAction> observeActions();
    void setArriveTime(int value);
    void setEditMode(EditMode editMode);
    void setTeams(Team2 homeTeam, Team2 awayTeam);
    /**
     * Supplies the team choices offered for one Side.
     */
    void setTeamsForSide(Side side, List<Team2> list);
    void setLocation(String location);

    void setDate(Calendar calendar);

    void setLocations(List<String> list);

    void setNotes(String notes);

    void setTime(Calendar calendar);

    void setDateTime(Calendar value);
}
