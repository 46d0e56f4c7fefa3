/*
 * Holds an array indexed by TeamIdentity.Type ordinal for switching over that enum: MAX_PREPS maps
 * to 1 and GC to 2.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.schedule.rostershare;

import com.gc.androidbats.teammanagement.ui.teamhome.schedule.opponentsearch.OpponentSearchContract;

// Maps TeamIdentity.Type constants to switch case indexes
public final class TeamTypeSwitchMap {
    /**
     * Sized to the enum's constant count so any ordinal is a valid index; a constant not set in
     * the static block reads 0, which matches neither case.
     */
    public static final int[] $SwitchMap$com$gc$androidbats$teammanagement$ui$teamhome$schedule$opponentsearch$OpponentSearchContract$TeamIdentity$Type = new int[OpponentSearchContract.TeamIdentity.Type.values().length];

    static {
        $SwitchMap$com$gc$androidbats$teammanagement$ui$teamhome$schedule$opponentsearch$OpponentSearchContract$TeamIdentity$Type[OpponentSearchContract.TeamIdentity.Type.MAX_PREPS.ordinal()] = 1;
        $SwitchMap$com$gc$androidbats$teammanagement$ui$teamhome$schedule$opponentsearch$OpponentSearchContract$TeamIdentity$Type[OpponentSearchContract.TeamIdentity.Type.GC.ordinal()] = 2;
    }
}
