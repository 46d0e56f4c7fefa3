package app.holder;

import com.gc.androidbats.repository.models.basic.Game;
import com.gc.androidbats.repository.models.basic.Team;

public class GameWithTeams
{
    public Game game;
    public Game.Account account;
    public Team myTeam;
    public Team opponentTeam;
    public String myTeamId;

    public GameWithTeams(Game game, Team myTeam, Team opponentTeam, String myTeamId,
            Game.Account account) {
        this.game = game;
        this.account = account;
        this.myTeam = myTeam;
        this.opponentTeam = opponentTeam;
        this.myTeamId = myTeamId;
    }

    /**
     * With no account the game counts as NEW.
     */
    public Game.PlayStatus getPlayStatus() {
        return (account == null)
                ? Game.PlayStatus.NEW
                : account.getEffectiveStatus();
    }

    /**
     * If myTeam does not carry myTeamId, the two fields are swapped and opponentTeam is returned
     * instead.
     */
    public Team getMyTeam() {
        return isMyTeamFirst() ? myTeam : opponentTeam;
    }

    public Team getOpponent() {
        return isMyTeamFirst() ? opponentTeam : myTeam;
    }

    /**
     * myTeam and its id must be non-null, or this throws.
     */
    public Boolean isMyTeamFirst()
    {
        return myTeam.getId().equals(myTeamId);
    }
}
