package com.gc.androidbats.teammanagement.ui.teamhome.schedule;

import android.content.Context;

import com.gc.android.R;

import app.holder.GameWithTeams;

/**
 * Uses the vs string when my team is listed first and names the opponent. Otherwise it uses the at
 * string with my team's name.
 */
public final class GameTitleFormatter {
    public static String formatTitle(Context context, GameWithTeams game) {
        int formatStringResId = game.isMyTeamFirst() ? R.string.vs : R.string.at;
        return context.getString(formatStringResId,
                (game.isMyTeamFirst() ? game.awayTeam : game.homeTeam).getLongName());
    }
}
