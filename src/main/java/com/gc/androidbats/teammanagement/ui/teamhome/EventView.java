package com.gc.androidbats.teammanagement.ui.teamhome;

import android.content.Context;
import android.graphics.Typeface;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.gc.android.R;
import com.gc.androidbats.core.services.rsvp.RSVPService;
import com.gc.androidbats.core.services.rsvp.RsvpGroup;
import com.gc.androidbats.repository.models.basic.Game;
import com.gc.androidbats.repository.models.basic.Practice;
import com.gc.androidbats.teammanagement.ui.teamhome.schedule.GameTitleFormatter;

import app.holder.GameWithTeams;

import java.util.Date;

/**
 * One schedule row for a game or a practice: a date column (weekday and day of month), the title
 * (opponent or practice) with a detail line (time and location, live score or final result), and
 * an RSVP glance on the right. Live games and the next upcoming event are drawn in an accent
 * colour.
 */
public class EventView extends LinearLayout {
    private static final int MAX_RSVP_INITIALS = 3;

    private final TextView weekdayView;
    private final TextView dayView;
    private final TextView titleView;
    private final TextView detailView;
    private final TextView rsvpView;

    public EventView(Context context) {
        this(context, null);
    }

    public EventView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = dp(12);
        setPadding(padding, padding, padding, padding);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout dateColumn = new LinearLayout(context);
        dateColumn.setOrientation(VERTICAL);
        dateColumn.setGravity(Gravity.CENTER_HORIZONTAL);
        weekdayView = text(context, 12, false);
        dayView = text(context, 20, true);
        dateColumn.addView(weekdayView);
        dateColumn.addView(dayView);
        addView(dateColumn, new LayoutParams(dp(48), LayoutParams.WRAP_CONTENT));

        LinearLayout textColumn = new LinearLayout(context);
        textColumn.setOrientation(VERTICAL);
        textColumn.setPadding(dp(12), 0, dp(12), 0);
        titleView = text(context, 16, true);
        detailView = text(context, 14, false);
        textColumn.addView(titleView);
        textColumn.addView(detailView);
        addView(textColumn, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        rsvpView = text(context, 12, false);
        rsvpView.setGravity(Gravity.END);
        rsvpView.setVisibility(GONE);
        addView(rsvpView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    private TextView text(Context context, int sizeSp, boolean bold) {
        TextView view = new TextView(context);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setTextColor(ContextCompat.getColor(context, R.color.off_black));
        if (bold) {
            view.setTypeface(view.getTypeface(), Typeface.BOLD);
        }
        view.setSingleLine(true);
        return view;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void setDate(Date date) {
        if (date == null) {
            weekdayView.setText(null);
            dayView.setText(null);
            return;
        }
        weekdayView.setText(DateFormat.format("EEE", date).toString().toUpperCase());
        dayView.setText(DateFormat.format("d", date));
    }

    private static String time(Date date) {
        return date == null ? "" : DateFormat.format("h:mma", date).toString().toLowerCase();
    }

    private static String joinDetail(String first, String second) {
        if (second == null || second.trim().isEmpty()) {
            return first;
        }
        return first.isEmpty() ? second : first + " \u00b7 " + second;
    }

    /**
     * Resets the accent so a recycled row does not keep the styling of the event it showed before.
     */
    private void setAccent(int colorRes) {
        int color = ContextCompat.getColor(getContext(), colorRes);
        weekdayView.setTextColor(color);
        dayView.setTextColor(color);
    }

    /**
     * Shows the game's date, matchup title and either its start time and location (not started) or
     * the score from the account (live or finished).
     */
    public void setGame(GameWithTeams game) {
        setAccent(R.color.off_black);
        Date startDate = game.game.getStartDate();
        setDate(startDate);
        titleView.setText(GameTitleFormatter.formatTitle(getContext(), game));
        Game.Account account = game.account;
        Game.PlayStatus status = game.getPlayStatus();
        if (account != null && status != Game.PlayStatus.NEW) {
            // The score is written from my team's side: mine first. A "vs" title means my team is
            // the home side.
            boolean myTeamHome = game.isMyTeamHome();
            int mine = myTeamHome ? account.homeScore : account.awayScore;
            int theirs = myTeamHome ? account.awayScore : account.homeScore;
            detailView.setText(mine + " - " + theirs);
        } else {
            detailView.setText(joinDetail(time(startDate), game.game.getLocation()));
        }
        rsvpView.setVisibility(GONE);
    }

    public void setLiveGame(boolean live) {
        if (live) {
            setAccent(R.color.red);
            detailView.setText(joinDetail(getContext().getString(R.string.live), detailView.getText().toString()));
        }
    }

    public void setUpcomingGame(boolean upcoming) {
        setAccent(upcoming ? R.color.orange : R.color.off_black);
    }

    public void setPractice(Practice practice) {
        setAccent(R.color.off_black);
        Date startDate = practice.getStartDate();
        setDate(startDate);
        String note = practice.getNote();
        titleView.setText(note == null || note.trim().isEmpty() ? getContext().getString(R.string.practice) : note);
        detailView.setText(joinDetail(time(startDate), practice.getLocation()));
        rsvpView.setVisibility(GONE);
    }

    public void setUpcomingPractice(boolean upcoming) {
        setAccent(upcoming ? R.color.orange : R.color.off_black);
    }

    /**
     * Shows how many are going and the initials of the related invitees (the user's own first),
     * each marked with its answer; no group hides the glance.
     */
    public void setRSVPGlance(RsvpGroup group) {
        if (group == null) {
            rsvpView.setVisibility(GONE);
            return;
        }
        StringBuilder builder = new StringBuilder(getContext().getString(R.string.rsvp_going_count, group.getCount()));
        for (RsvpGroup.RelatedInvite invite : group.takeRelated(MAX_RSVP_INITIALS)) {
            builder.append('\n').append(invite.getInitials());
            RSVPService.Invite.Response response = invite.getResponse();
            if (response == RSVPService.Invite.Response.GOING) {
                builder.append(" \u2713");
            } else if (response == RSVPService.Invite.Response.NOT_GOING) {
                builder.append(" \u2717");
            } else {
                builder.append(" ?");
            }
        }
        rsvpView.setSingleLine(false);
        rsvpView.setText(builder);
        rsvpView.setVisibility(VISIBLE);
    }
}
