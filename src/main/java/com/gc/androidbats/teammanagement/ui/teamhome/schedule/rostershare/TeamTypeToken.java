/*
 * Gson type token that lets the roster-share fragment parse its JSON argument back into
 * OpponentSearchContract.Team.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.schedule.rostershare;

import com.gc.androidbats.teammanagement.ui.teamhome.schedule.opponentsearch.OpponentSearchContract;

import com.google.gson.reflect.TypeToken;

public final class TeamTypeToken extends TypeToken<OpponentSearchContract.Team> {
}
