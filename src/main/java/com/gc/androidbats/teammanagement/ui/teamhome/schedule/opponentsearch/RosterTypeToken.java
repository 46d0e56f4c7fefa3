/*
 * Subclassing TypeToken keeps the generic Roster type at runtime, and parseRoster passes that type
 * to Gson.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.schedule.opponentsearch;

import com.gc.androidbats.teammanagement.ui.teamhome.schedule.rostershare.RosterShareContract;
import com.gc.androidbats.teammanagement.ui.teamhome.schedule.rostershare.RosterShareContract.Roster;

import com.google.gson.reflect.TypeToken;

public final class RosterTypeToken extends TypeToken<RosterShareContract.Roster> {
}
