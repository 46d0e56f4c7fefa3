/*
 * Custom layout for the hero game card, with three modes: a live scoreboard, an upcoming date and
 * matchup, or the previous game through a nested EventView. Each public setter first sets the
 * visibility of all three sections, so switching modes leaves nothing from the last mode showing.
 * It then recolors the top line and label. The child fields are filled by ButterKnife in every
 * constructor, so they are ready before any setter can be called.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.feed;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.gc.android.R;
import com.gc.androidbats.repository.models.basic.Game;
import com.gc.androidbats.shared.ui.widget.HalfIndicator;
import com.gc.androidbats.teammanagement.ui.teamhome.EventView;
import com.gc.androidbats.teammanagement.ui.teamhome.schedule.GameTitleFormatter;
import com.gc.sabertooth.baseball.models.enums.Base;

import app.holder.GameWithTeams;
import app.util.StringUtils;

import java.util.Date;
import java.util.List;

public class HeroEventView extends RelativeLayout {

    /**
     * These package-private fields are assigned by HeroEventView_ViewBinding and stay null until
     * inflateLayout has run bind.
     */
    View topLine;

    TextView heroLabel;

    TextView upcomingDateTime;

    TextView upcomingOpponent;

    HalfIndicator halfIndicator;

    TextView inning;

    ViewGroup liveGroup;

    TextView awayTeamName;

    TextView awayScore;

    TextView homeTeamName;

    TextView homeScore;

    View firstBase;

    View secondBase;

    View thirdBase;

    EventView previous;

    public HeroEventView(Context context) {
        super(context);
        inflateLayout();
    }

    public HeroEventView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout();
    }

    public HeroEventView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflateLayout();
    }

    /**
     * Inflation must come before bind, because bind looks up the child views by id inside this
     * view.
     */
    private void inflateLayout() {
        inflate(getContext(), R.layout.partial_hero_event, this);
        ButterKnife.bind(this);
    }

    /**
     * Occupied bases turn red and empty ones light gray.
     */
    private void setBaseColor(View base, boolean hasRunner) {
        int colorResId = hasRunner ? R.color.red : R.color.cool_gray_light;
        base.setBackgroundResource(colorResId);
    }

    /**
     * A null list leaves all three base colors as they were. Otherwise each base is colored by
     * whether the list contains it.
     */
    private void setBases(List<Base> occupiedBases) {
        if (occupiedBases == null) {
            return;
        }

        setBaseColor(firstBase, occupiedBases.contains(Base.FIRST));
        setBaseColor(secondBase, occupiedBases.contains(Base.SECOND));
        setBaseColor(thirdBase, occupiedBases.contains(Base.THIRD));

    }

    private void setLiveVisibility(int visibility) {
        halfIndicator.setVisibility(visibility);
        inning.setVisibility(visibility);
        liveGroup.setVisibility(visibility);
    }

    private void setUpcomingVisibility(int visibility) {
        upcomingDateTime.setVisibility(visibility);
        upcomingOpponent.setVisibility(visibility);
    }

    public void setLiveGame(GameWithTeams gameWithTeams) {
        setUpcomingVisibility(GONE);
        setLiveVisibility(VISIBLE);
        previous.setVisibility(GONE);

        topLine.setBackgroundResource(R.color.red);
        heroLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
        heroLabel.setText(R.string.live_game);

        awayTeamName.setText(gameWithTeams.awayTeam.getName());
        homeTeamName.setText(gameWithTeams.homeTeam.getName());

        // With a null account the team names still update, but scores, inning, half and bases keep
        // whatever text and colors they had before.
        Game.Account homeAccount = gameWithTeams.account;
        if (homeAccount != null) {
            awayScore.setText(String.valueOf(homeAccount.awayScore));
            homeScore.setText(String.valueOf(homeAccount.homeScore));

            // The inning number followed by the text StringUtils.getResourceString returns for
            // that number.
            String inningText = homeAccount.inning +
                            StringUtils.getResourceString(getContext(), homeAccount.inning);
            inning.setText(inningText);
            halfIndicator.setHalf(homeAccount.getHalf());
            setBases(homeAccount.occupiedBases);
        }
    }

    public void setPreviousGame(GameWithTeams gameWithTeams) {
        setUpcomingVisibility(GONE);
        setLiveVisibility(GONE);
        previous.setVisibility(VISIBLE);

        topLine.setBackgroundResource(R.color.gray_dark);
        heroLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_dark));
        heroLabel.setText(R.string.previous_game);

        previous.setGame(gameWithTeams);
    }

    public void setUpcomingGame(GameWithTeams gameWithTeams) {
        setUpcomingVisibility(VISIBLE);
        setLiveVisibility(GONE);
        previous.setVisibility(GONE);

        topLine.setBackgroundResource(R.color.orange);
        heroLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.orange));
        heroLabel.setText(R.string.upcoming_game);

        Date startDate = gameWithTeams.game.getStartDate();
        // Weekday and month/day are upper-cased, the 12-hour time with am/pm is lower-cased, and
        // the zone abbreviation is upper-cased. The pieces are concatenated as-is because each
        // pattern carries its own trailing comma or space.
        String date = DateFormat.format("EEE M/d, ", startDate).toString().toUpperCase();
        String time = DateFormat.format("h:mma ", startDate).toString().toLowerCase();
        String zone = DateFormat.format("zz", startDate).toString().toUpperCase();
        upcomingDateTime.setText(date + time + zone);

        CharSequence matchupTitle = GameTitleFormatter.formatTitle(getContext(), gameWithTeams);
        upcomingOpponent.setText(matchupTitle);
    }

}
