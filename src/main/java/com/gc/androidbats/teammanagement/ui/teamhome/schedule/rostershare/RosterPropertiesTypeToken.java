/*
 * Gson type token that lets the roster-share fragment parse its JSON argument back into
 * RosterProperties.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.schedule.rostershare;

import com.gc.androidbats.core.services.roster.RosterService;

import com.google.gson.reflect.TypeToken;

public final class RosterPropertiesTypeToken extends TypeToken<RosterService.RosterProperties> {
}
