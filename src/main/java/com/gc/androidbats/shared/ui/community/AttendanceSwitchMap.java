/*
 * Builds a lookup from RsvpChoice ordinals to switch case numbers: GOING maps to 1 and NOT_GOING
 * to 2. Any other choice keeps the array's default 0 and so matches neither case.
 */
package com.gc.androidbats.shared.ui.community;

public final class AttendanceSwitchMap {
    // Maps each attendance status to its switch case index.
    public static final int[] $SwitchMap$com$gc$androidbats$shared$ui$community$Attendance$Status = new int[CommunityMemberView.RsvpChoice.values().length];

    static {
        $SwitchMap$com$gc$androidbats$shared$ui$community$Attendance$Status[CommunityMemberView.RsvpChoice.GOING.ordinal()] = 1;
        $SwitchMap$com$gc$androidbats$shared$ui$community$Attendance$Status[CommunityMemberView.RsvpChoice.NOT_GOING.ordinal()] = 2;
    }
}
