/*
 * Declares what the add-or-edit game screen offers its presenter. It has commands to close, show
 * loading, save and open the date, time and location pickers. Setters push location, start date,
 * opponent, score, category and flag values into the form. Observable queries report form
 * validity, score, category and other values derived from the form.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.schedule;

import android.util.Pair;

import com.gc.androidbats.core.ui.LoginView;
import com.gc.androidbats.repository.models.basic.Game;
import com.gc.androidbats.repository.models.location.Location;

import java.util.Calendar;
import java.util.List;

import rx.Observable;

/**
 * Screen contract for adding or editing a game. The Observable returns are streams whose values the
 * presenter subscribes to.
 */
public interface AddEditGameView extends LoginView {
    void close();
    void showLoading();
    void saveGame();

    void showDatePicker();
    void showTimePicker();
    void showLocationPicker();

    void setCategory(Game.Category category);

    void setTitle(String homeTeamName);

    Observable<Pair<Integer, Integer>> getRangeBounds(int startIndex, int endIndex, boolean forDivision);

    void setLocation(Location location);

    void setStartDate(Calendar cal);

    void setOpponentName(String k);

    void setStartTimeMillis(long millis);

    void setScore(Integer i);

    Observable<Boolean> isFormValid();

    Observable<Integer> countSelectedPlayers(List<String> ids);

    /**
     * Sets the counted and home flags together, whereas setHomeGame changes only the home flag.
     */
    void setEventFlags(boolean counted, boolean isHomeGame);

    void setHomeGame(boolean homeGame);

    Observable<Integer> getEventCountForMonth(int monthInYear);

    Observable<Calendar> getAdjustedDate(Calendar result);

    Observable<Integer> getScore();

    Observable<Game.Category> getCategory();
}
