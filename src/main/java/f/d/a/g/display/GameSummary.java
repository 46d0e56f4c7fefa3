/*
 * Wraps one Game to build short display text for it: a start date as an abbreviated month and day,
 * and an opponent label. The label first picks the opponent from the game's home and away ids and
 * a given team id. It then resolves the opponent's short code through a TeamRepository lookup, so
 * the label arrives asynchronously.
 */
package f.d.a.g.display;

import com.gc.androidbats.repository.models.basic.Game;
import com.gc.androidbats.repository.models.basic.Team;

import app.game.sync.TeamRepository;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

import rx.Observable;

public class GameSummary {
    private Game game;
    private DateFormat dateFormat;

    public GameSummary(Game game) {
        this.game = game;
        // Each instance builds its own formatter, which is used only by formatStartDate.
        this.dateFormat = new SimpleDateFormat("MMM d");
    }

    public String formatStartDate() {
        return dateFormat.format(game.getStartDate());
    }
    public Observable<String> getOpponentLabel(TeamRepository teamRepository, String teamId) {
        String homeTeamId = game.getHomeTeamId();
        String awayTeamId = game.getAwayTeamId();
        String opponentId = awayTeamId;
        // The opponent defaults to the away team and switches to home whenever teamId differs from
        // the home id, so a teamId matching neither side yields the home team.
        if (!homeTeamId.equals(teamId))
            opponentId = homeTeamId;

        // "@" when the opponent is the home team, "vs" otherwise
        String atStr = "vs";
        if (opponentId.equals(homeTeamId))
            atStr = "@";

        // The lambda below can capture only an effectively final local, so the chosen prefix is
        // copied here.
        String finalAtStr = atStr;
        // For home "A", away "B" and teamId "A", the opponent is B and the label is "vs " plus B's
        // short code.
        return teamRepository.getTeamCached(opponentId)
                .map(Team::getShortCode)
                .map((c) -> finalAtStr + " " + c);
    }
}
