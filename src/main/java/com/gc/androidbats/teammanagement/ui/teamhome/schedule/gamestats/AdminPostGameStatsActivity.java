/*
 * Shows a finished game's stats to a team admin: onCreate takes the game from the injected
 * presenter, fills in team names and home/away order, attaches the view and asks the presenter for
 * stats. Each category picked in the stat view asks for both teams' tables again. The presenter
 * reports back through the show and set methods, which place my-team-first values into the
 * home/away layout of the score summary and line score. The component built by createIntent lives
 * until the activity finishes for good, when onDestroy tears it down.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.schedule.gamestats;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.gc.android.R;
import com.gc.androidbats.application.GameChangerApp;
import com.gc.androidbats.core.ui.BaseLoginActivity;
import com.gc.androidbats.core.ui.OutdatedSabertoothDialog;
import com.gc.androidbats.shared.ui.linescore.LineScoreLayout;
import com.gc.androidbats.shared.ui.stattable.DataTable;
import com.gc.androidbats.shared.ui.stattable.GameStatsView;
import com.gc.androidbats.shared.ui.stattable.StatTableType;
import com.gc.androidbats.shared.ui.upgrade.UpgradeActivity;
import com.gc.androidbats.teammanagement.ui.teamhome.schedule.GameTitleFormatter;
import com.gc.sabertooth.baseball.models.state.stats.Linescore;
import com.gc.androidbats.shared.ui.linescore.LinescoreTotals;

import app.holder.GameWithTeams;
import app.injector.main.MainActivityInjector;

import rx.Observable;
import rx.Subscription;

/**
 * Post-game stats of a finished game for a team admin: score summary, line score and both teams'
 * box score tables by category; "edit stats" opens the stats editor page in the browser. The game
 * is handed over through {@link GameChangerApp#initGameStatsComponent}, which builds the screen's
 * component.
 */
public class AdminPostGameStatsActivity extends BaseLoginActivity implements AdminPostGameStatsView {
    /**
     * The intent carries only the game id; the game itself is held by the component.
     */
    private static final String EXTRA_GAME_ID = "EXTRA_GAME_ID";

    AdminPostGameStatsPresenter presenter;
    Toolbar toolbar;
    GameScoreSummaryView gameScoreSummary;
    LineScoreLayout lineScoreLayout;
    GameStatsView gameStatView;

    private GameWithTeams game;
    /**
     * Subscription to category picks, ended in onDestroy.
     */
    private Subscription categorySubscription;

    public static Intent createIntent(Context context, GameWithTeams game) {
        // The component holds the game; the intent only names it.
        GameChangerApp.getInstance(context).initGameStatsComponent(game);
        return new Intent(context, AdminPostGameStatsActivity.class).putExtra(EXTRA_GAME_ID, game.game.getId());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isFinishing()) {
            return;
        }
        AdminPostGameStatsComponent component = GameChangerApp.getInstance(this).getGameStatsComponent();
        // The component is only set up by createIntent; without it there is no game to show, so
        // the screen closes.
        if (component == null) {
            finish();
            return;
        }
        component.inject(this);
        // The game is read before the layout so that all the setup below can use it.
        game = presenter.getGame();
        setContentView(R.layout.activity_admin_post_game_stats);
        ButterKnife.bind(this);

        setupToolbar(toolbar, R.drawable.ic_arrow_back_white_24dp, R.color.white);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());

        String myTeamId = game.myTeamId;
        // With no opponent, both the id and the name passed on are null.
        String opponentTeamId = game.getOpponent() != null ? game.getOpponent().getId() : null;
        boolean myTeamHome = game.isMyTeamHome();
        String myName = game.getMyTeam() != null ? game.getMyTeam().getName() : null;
        String opponentName = game.getOpponent() != null ? game.getOpponent().getName() : null;
        setTitle(GameTitleFormatter.formatTitle(this, game));
        lineScoreLayout.setTeams(game.homeTeam, game.awayTeam);
        // The summary takes home first, then away, so the names are swapped when my team is away.
        gameScoreSummary.setTeamNames(myTeamHome ? myName : opponentName, myTeamHome ? opponentName : myName);
        // The stat view's home slot always holds my team and the away slot the opponent, whoever
        // hosted; setFirstTeamStats and setSecondTeamStats follow the same order.
        gameStatView.setHomeTeamName(myName);
        gameStatView.setAwayTeamName(opponentName);
        gameStatView.setOnEditStatsClickListener(v -> presenter.loadTitle());

        presenter.attachView(this);
        // Without an account, the stream id passed is null.
        String streamId = game.account != null ? game.account.streamId : null;
        presenter.loadGameStats(game.game.getId(), streamId, myTeamId, opponentTeamId);
        // Each category pick asks for both teams' tables of that type; errors are logged only.
        categorySubscription = gameStatView.getSelectionSubject()
            .subscribe(type -> presenter.showTeamTables(type, myTeamId, opponentTeamId), timber.log.Timber::e);
    }

    @Override
    protected void onSessionReady(MainActivityInjector mainActivityInjector) {
        mainActivityInjector.inject(this);
    }

    @Override
    protected void onDestroy() {
        if (categorySubscription != null) {
            categorySubscription.unsubscribe();
        }
        if (presenter != null) {
            presenter.detachView();
        }
        // Only a final finish tears the component down, so a re-created activity after a
        // configuration change still finds it.
        if (isFinishing()) {
            GameChangerApp.getInstance(this).tearDownGameStats();
        }
        super.onDestroy();
    }

    @Override
    public void setFirstTeamStats(DataTable.DataSource table) {
        // The first table makes the stat view visible again after showLoading hid it.
        gameStatView.setVisibility(View.VISIBLE);
        gameStatView.setHomeStats(table);
    }

    @Override
    public void setSecondTeamStats(DataTable.DataSource table) {
        gameStatView.setAwayStats(table);
    }

    /**
     * The scores come as my team's, then the opponent's.
     */
    @Override
    public void showScores(int myScore, int opponentScore) {
        // Puts my team's score on the home side when my team hosted; for example 5 to 3 while away
        // becomes setScores(3, 5).
        if (game.isMyTeamHome()) {
            gameScoreSummary.setScores(myScore, opponentScore);
        } else {
            gameScoreSummary.setScores(opponentScore, myScore);
        }
    }

    /**
     * Opens the stats editor page, whose address the presenter fetched.
     */
    @Override
    public void showTitle(String editStatsUrl) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(editStatsUrl)));
    }

    @Override
    public void showLoadFailure() {
        Toast.makeText(this, R.string.error_loading_edit_stats, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLineScore(LinescoreTotals linescoreTotals) {
        // My team's line goes to whichever side it played on; showSecondLineScore puts the
        // opponent on the other side.
        if (game.isMyTeamHome()) {
            lineScoreLayout.showHomeLinescore(linescoreTotals);
        } else {
            lineScoreLayout.showAwayLinescore(linescoreTotals);
        }
    }

    @Override
    public void showSecondLineScore(LinescoreTotals linescoreTotals) {
        if (game.isMyTeamHome()) {
            lineScoreLayout.showAwayLinescore(linescoreTotals);
        } else {
            lineScoreLayout.showHomeLinescore(linescoreTotals);
        }
    }

    @Override
    public void showLinescore(Linescore linescore) {
        lineScoreLayout.setVisibility(View.VISIBLE);
        lineScoreLayout.setFinalLinescore(linescore);
    }

    @Override
    public Observable<OutdatedSabertoothDialog.Option> outdatedSelections() {
        // Returns the dialog's choices as an observable for the presenter to act on.
        return OutdatedSabertoothDialog.newInstance(true).showAndObserve(getSupportFragmentManager(), OutdatedSabertoothDialog.TAG);
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public void openUpgrade() {
        startActivity(new Intent(this, UpgradeActivity.class));
    }

    @Override
    public void showLoading() {
        // INVISIBLE keeps the view's space in the layout while tables load.
        gameStatView.setVisibility(View.INVISIBLE);
    }

    /**
     * The presenter calls this once the tables are set, after a successful load too, so it only
     * ends the loading state.
     */
    @Override
    public void showError() {
        gameStatView.setVisibility(View.VISIBLE);
    }
}
