/*
 * Wires ScoreboardView to its inflated layout. Each view field is looked up by resource id and
 * cast to its type, and the two set buttons and the two player layouts get click listeners that
 * call the view's handlers. Every lookup is required, so a layout missing any of these ids fails
 * while binding rather than at first use. unbind is empty, leaving fields and listeners in place.
 */
package com.gc.androidbats.scorekeeping.ui.scoring.scoreboard;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gc.android.R;

public class ScoreboardView_ViewBinding implements Unbinder {

  public ScoreboardView_ViewBinding(final ScoreboardView target, View source) {
    // The quoted descriptions appear only in the error raised when a required view is missing or
    // has the wrong type.
    target.awayTeamName = Utils.findRequiredViewAsType(source, R.id.tv_away_team, "field 'awayTeamName'", TextView.class);
    target.homeTeamName = Utils.findRequiredViewAsType(source, R.id.tv_home_team, "field 'homeTeamName'", TextView.class);
    target.awayScore = Utils.findRequiredViewAsType(source, R.id.tv_away_score, "field 'awayScore'", TextView.class);
    target.homeScore = Utils.findRequiredViewAsType(source, R.id.tv_home_score, "field 'homeScore'", TextView.class);

    View view;
    // The same view is stored in a field and also given a listener. DebouncingOnClickListener
    // drops clicks that arrive before the main thread has handled the first, which keeps one tap
    // from running setAwayPlayer twice.
    view = Utils.findRequiredView(source, R.id.btn_scoreboard_away_set_player, "field 'awaySetPlayerButton' and method 'setAwayPlayer'");
    target.awaySetPlayerButton = Utils.castView(view, R.id.btn_scoreboard_away_set_player, "field 'awaySetPlayerButton'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p) {
        // castParam casts the clicked view to Button to match setAwayPlayer's parameter type.
        target.setAwayPlayer(Utils.castParam(p, "doClick", 0, "setAwayPlayer", 0, Button.class));
      }
    });

    view = Utils.findRequiredView(source, R.id.btn_scoreboard_home_set_player, "field 'homeSetPlayerButton' and method 'setHomePlayer'");
    target.homeSetPlayerButton = Utils.castView(view, R.id.btn_scoreboard_home_set_player, "field 'homeSetPlayerButton'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p) {
        target.setHomePlayer(Utils.castParam(p, "doClick", 0, "setHomePlayer", 0, Button.class));
      }
    });

    target.awayPlayerButton = Utils.findRequiredViewAsType(source, R.id.btn_scoreboard_away_player, "field 'awayPlayerButton'", Button.class);
    target.homePlayerButton = Utils.findRequiredViewAsType(source, R.id.btn_scoreboard_home_player, "field 'homePlayerButton'", Button.class);
    target.awayPlayerName = Utils.findRequiredViewAsType(source, R.id.tv_away_player_name, "field 'awayPlayerName'", TextView.class);

    // Tapping the away player layout opens that side's menu through selectAwayPlayer, which itself
    // ignores taps while a selection is in progress.
    view = Utils.findRequiredView(source, R.id.layout_scoreboard_away_player, "field 'awayPlayerLayout' and method 'selectAwayPlayer'");
    target.awayPlayerLayout = Utils.castView(view, R.id.layout_scoreboard_away_player, "field 'awayPlayerLayout'", ViewGroup.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p) {
        target.selectAwayPlayer();
      }
    });

    target.awayPlayerDetail = Utils.findRequiredViewAsType(source, R.id.tv_away_player_detail, "field 'awayPlayerDetail'", TextView.class);
    target.homePlayerName = Utils.findRequiredViewAsType(source, R.id.tv_home_player_name, "field 'homePlayerName'", TextView.class);
    target.homePlayerDetail = Utils.findRequiredViewAsType(source, R.id.tv_home_player_detail, "field 'homePlayerDetail'", TextView.class);

    view = Utils.findRequiredView(source, R.id.layout_scoreboard_home_player, "field 'homePlayerLayout' and method 'selectHomePlayer'");
    target.homePlayerLayout = Utils.castView(view, R.id.layout_scoreboard_home_player, "field 'homePlayerLayout'", ViewGroup.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p) {
        target.selectHomePlayer();
      }
    });

    // Anchors are plain views with no type cast; showMenu positions its popup on them.
    target.awayPlayerDropdownAnchor = Utils.findRequiredView(source, R.id.scoreboard_set_away_player_anchor, "field 'awayPlayerDropdownAnchor'");
    target.homePlayerDropdownAnchor = Utils.findRequiredView(source, R.id.scoreboard_set_home_player_anchor, "field 'homePlayerDropdownAnchor'");
  }

  @Override public void unbind() {
  }
}
