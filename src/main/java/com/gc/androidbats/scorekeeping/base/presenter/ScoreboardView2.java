/*
 * Scoreboard surface that ScoreboardPresenter drives: teams and inning count are set directly,
 * while the linescore and each side's totals arrive on the main thread.
 */
package com.gc.androidbats.scorekeeping.base.presenter;

import com.gc.androidbats.core.ui.MvpView;
import com.gc.androidbats.repository.models.basic.Team;
import com.gc.androidbats.shared.ui.linescore.LinescoreTotals;
import com.gc.sabertooth.baseball.models.enums.InningHalf;
import com.gc.sabertooth.baseball.models.state.stats.Linescore;

public interface ScoreboardView2 extends MvpView {

    void setTeams(Team home, Team away);
    void setLinescore(Linescore linescore, int inning, InningHalf inningHalf);
    void showHomeLinescore(LinescoreTotals totals);
    void showAwayLinescore(LinescoreTotals totals);
    void setDefaultInningCount(int inningCount);
}
