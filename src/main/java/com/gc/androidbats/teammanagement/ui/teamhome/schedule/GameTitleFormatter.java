package com.gc.androidbats.teammanagement.ui.teamhome.schedule;

import android.content.Context;

import com.gc.android.R;

import app.holder.GameWithTeams;

/**
 * Uses the vs string when my team is home and names the opponent. Otherwise it uses the at
 * string with the home team's name.
 */
public final class GameTitleFormatter {
    public static String formatTitle(Context context, GameWithTeams game) {
        int formatStringResId = game.isMyTeamHome() ? R.string.vs : R.string.at;
        return context.getString(formatStringResId,
                (game.isMyTeamHome() ? game.awayTeam : game.homeTeam).getLongName());
    }
}
