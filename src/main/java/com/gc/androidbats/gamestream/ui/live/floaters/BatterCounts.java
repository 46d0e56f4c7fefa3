/*
 * Builds the "hits for at-bats" text shown in the batter floaters. It reads the offense stats "H"
 * and "AB" for one player on one team and fills them into a string resource.
 */
package com.gc.androidbats.gamestream.ui.live.floaters;

import android.content.res.Resources;

import com.gc.android.R;
import com.gc.sabertooth.baseball.models.state.stats.SabertoothStats;

import app.util.DefaultValues;

final class BatterCounts {
    static CharSequence batterCountText(Resources resources,
                                        SabertoothStats stats,
                                        String batterId,
                                        String teamHeaderId) {
        // A missing stat counts as 0, so a player with no plate appearances yet shows 0 for both
        // values.
        int hits = DefaultValues.orDefault(stats.getPlayerStat(
                "H",
                SabertoothStats.StatCategory.OFFENSE,
                batterId,
                teamHeaderId),
                0);
        int atBats = DefaultValues.orDefault(stats.getPlayerStat(
                "AB",
                SabertoothStats.StatCategory.OFFENSE,
                batterId,
                teamHeaderId),
                0);

        return resources.getString(R.string.batter_count, hits, atBats);
    }
}
