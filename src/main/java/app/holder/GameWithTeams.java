/*
 * Bundles a game with its home and away teams, the viewing team's id and an account. It works out
 * which side is the viewer's team and what the game's effective play status is.
 */
package app.holder;

import com.gc.androidbats.repository.models.basic.Game;
import com.gc.androidbats.repository.models.basic.Team;

public class GameWithTeams
{
    public Game game;
    public Game.Account account;
    public Team homeTeam;
    public Team awayTeam;
    public String myTeamId;

    public GameWithTeams(Game game, Team homeTeam, Team awayTeam, String myTeamId,
            Game.Account account) {
        this.game = game;
        this.account = account;
        this.homeTeam = homeTeam;
        this.awayTeam = awayTeam;
        this.myTeamId = myTeamId;
    }

    /**
     * Without an account the game reads as NEW; otherwise the status comes from the account's
     * getEffectiveStatus.
     */
    public Game.PlayStatus getPlayStatus() {
        return (account == null)
                ? Game.PlayStatus.NEW
                : account.getEffectiveStatus();
    }

    /**
     * If homeTeam does not carry myTeamId, awayTeam is returned instead.
     */
    public Team getMyTeam() {
        return isMyTeamHome() ? homeTeam : awayTeam;
    }

    /**
     * Mirror of getMyTeam: if myTeamId is t2 and homeTeam's id is t1, my team is away and the
     * opponent is homeTeam.
     */
    public Team getOpponent() {
        return isMyTeamHome() ? awayTeam : homeTeam;
    }

    /**
     * homeTeam and its id must be non-null, or this throws.
     */
    public Boolean isMyTeamHome()
    {
        // A null myTeamId compares unequal, so the away team is then treated as mine.
        return homeTeam.getId().equals(myTeamId);
    }
}
