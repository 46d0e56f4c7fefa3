/*
 * Renders the scoreboard: team names, scores, and one player slot per side that shows either the
 * batter with lineup place or the pitcher with pitch count. setScoreboardParticipants decides
 * which side shows whom from the inning half and stores that half. The tap handlers reuse the
 * stored half to route each side to pitcher or batter actions. Taps on a player slot open a popup
 * menu whose items call the presenter, and taps on an empty slot's set button call the presenter
 * directly. A selectionEnabled flag admits one selection at a time and is set again when a menu is
 * dismissed or a set-button action finishes.
 */
package com.gc.androidbats.scorekeeping.ui.scoring.scoreboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gc.android.R;
import com.gc.androidbats.scorekeeping.ui.model.ScoreboardParticipants;
import com.gc.androidbats.scorekeeping.ui.model.UIPlayer;
import com.gc.androidbats.scorekeeping.ui.scoring.ScoringPresenter;
import com.gc.androidbats.util.featuretags.FeatureTag;
import com.gc.sabertooth.baseball.models.enums.InningHalf;

import app.util.StringUtils;

public class ScoreboardView extends RelativeLayout implements ScoreboardContract {

   TextView awayTeamName;
   TextView homeTeamName;
   TextView awayScore;
   TextView homeScore;

   Button awaySetPlayerButton;
   Button homeSetPlayerButton;

   Button awayPlayerButton;
   Button homePlayerButton;

   TextView awayPlayerName;
   ViewGroup awayPlayerLayout;
   TextView awayPlayerDetail;

   TextView homePlayerName;
   TextView homePlayerDetail;
   ViewGroup homePlayerLayout;

   View awayPlayerDropdownAnchor;
   View homePlayerDropdownAnchor;

   /**
    * Attached when the view enters the window and detached when it leaves; menu and set-button
    * handlers check it for null, and a null presenter makes menu items report unhandled.
    */
   ScoreboardPresenter presenter;

   private ScoreboardActionDelegate actionDelegate;

   ScoringPresenter sprayController;

   private boolean canSwapToDp = false;
   private boolean canSwapToFlex = false;

   /**
    * Starts true; the select and set-player entry points clear it and enableSelection restores it,
    * so a second tap while a menu is open is ignored.
    */
   private boolean selectionEnabled = true;
   /**
    * Null until the first setScoreboardParticipants call; isPitchingSide treats null as not
    * BOTTOM.
    */
   private InningHalf inningHalf;

   public ScoreboardView(Context context) {
      super(context);
      initView();
   }

   public ScoreboardView(Context context, AttributeSet attrs) {
      super(context, attrs);
      initView();
   }

   public ScoreboardView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      initView();
   }

   /**
    * For example, 42 becomes "42 Pitches"; the word is a fixed literal, not a string resource.
    */
   private static String formatPitches(int pitchCount) {
      return pitchCount + " Pitches";
   }

   /**
    * A null index shows "?"; otherwise the index is followed by the string StringUtils returns for
    * it. Lineups of ten or more use the truncated format resource (count 12), while count 9 uses
    * the regular one; both formats receive the index text and the count.
    */
   private String batterPlaceLabel(Integer index, int count) {
      String indexString = (index != null) ? index + StringUtils.getResourceString(getContext(), index) : "?";
      int format = (count >= 10) ? R.string.truncated_batting_place_in_lineup : R.string.batting_place_in_lineup;
      return getResources().getString(format, indexString, count);
   }

   private void showPitcher(UIPlayer pitcher, boolean home, int pitchCount) {
      (home ? homeSetPlayerButton : awaySetPlayerButton).setText(R.string.set_pitcher);
      (home ? homePlayerButton : awayPlayerButton).setText(R.string.pos_pitcher);

      String pitchesString = formatPitches(pitchCount);
      showPlayer(pitcher, home, pitchesString);
   }

   private void showBatter(UIPlayer batter, boolean home, Integer lineupPosition, int lineupSize) {
      (home ? homeSetPlayerButton : awaySetPlayerButton).setText(R.string.set_batter);
      (home ? homePlayerButton : awayPlayerButton).setText(R.string.pos_at_bat);

      String placeInLineup = batterPlaceLabel(lineupPosition, lineupSize);
      showPlayer(batter, home, placeInLineup);
   }

   /**
    * A null player hides the player layout and shows that side's set button instead. A non-null
    * player swaps the two and fills in the name as numberCommaLast plus the given detail text.
    */
   private void showPlayer(UIPlayer player, boolean home, String description) {
      Button setPlayerButton = home ? homeSetPlayerButton : awaySetPlayerButton;
      if (player == null) {
         setPlayerLayoutVisibility(home, GONE);
         setPlayerButton.setVisibility(VISIBLE);
      } else {
         setPlayerLayoutVisibility(home, VISIBLE);
         setPlayerButton.setVisibility(GONE);

         TextView nameView = home ? homePlayerName : awayPlayerName;
         nameView.setText(player.numberCommaLast());

         TextView detailView = home ? homePlayerDetail : awayPlayerDetail;
         detailView.setText(description);
      }
   }

   /**
    * Dismissing the popup, whether after choosing an item or not, re-enables selection. The DP and
    * flex items exist only in the batter menu, and their visibility reflects the flags as they
    * stand when the menu opens.
    */
   private void showMenu(Boolean home, Integer menuResId, PopupMenu.OnMenuItemClickListener listener) {
      View anchor = home ? homePlayerDropdownAnchor : awayPlayerDropdownAnchor;
      PopupMenu popupMenu = new PopupMenu(getContext(), anchor, popupStyle(home));
      popupMenu.setOnDismissListener(new PopupMenu.OnDismissListener() {
         @Override
         public void onDismiss(PopupMenu menu) {
            enableSelection();
         }
      });
      popupMenu.getMenuInflater().inflate(menuResId, popupMenu.getMenu());

      if (menuResId == R.menu.menu_scorekeeping_select_batter) {
         popupMenu.getMenu().findItem(R.id.menu_scorekeeping_batter_bat_dp_player).setVisible(canSwapToDp);
         popupMenu.getMenu().findItem(R.id.menu_scorekeeping_batter_bat_flex_player).setVisible(canSwapToFlex);
      }
      popupMenu.setOnMenuItemClickListener(listener);
      popupMenu.show();
   }

   private void setPlayerLayoutVisibility(boolean home, int visibility) {
      ViewGroup layout = home ? homePlayerLayout : awayPlayerLayout;
      layout.setVisibility(visibility);
   }

   private void disableSelection() {
      selectionEnabled = false;
   }

   /**
    * Home menus drop from the top right and away menus from the top left; the value is passed as
    * PopupMenu's gravity argument.
    */
   private Integer popupStyle(Boolean home) {
      return home ? Gravity.TOP | Gravity.RIGHT : Gravity.TOP | Gravity.LEFT;
   }

   /**
    * ButterKnife.bind fills the view fields and click listeners from the inflated layout, so every
    * constructor calls this before any field is touched.
    */
   private void initView() {
      inflate(getContext(), R.layout.partial_scoreboard, this);
      ButterKnife.bind(this);
   }

   /**
    * XOR of side and bottom half. In the TOP half the home side pitches (true ^ false); in the
    * BOTTOM half the away side does (false ^ true). This matches setScoreboardParticipants, which
    * shows the pitcher on the home side when the half is TOP.
    */
   private boolean isPitchingSide(Boolean home) {
      return home ^ inningHalf == InningHalf.BOTTOM; // click for pitcher on top of inning
   }

   public void enableSelection() {
      selectionEnabled = true;
   }

   /**
    * No popup is shown on this path, so selection is re-enabled here rather than by a dismiss
    * listener.
    */
   public void onSetPlayerChosen(Button button, Boolean home) {
      if (presenter != null) {
         presenter.onBattingTeamClick();
      }
      enableSelection();
   }

   /**
    * Both the DP and the flex item call swapDpFlex; which of them is visible depends on
    * canSwapToDp and canSwapToFlex.
    */
   public void showBatterMenu(Boolean home) {
      showMenu(home, R.menu.menu_scorekeeping_select_batter, new PopupMenu.OnMenuItemClickListener() {
         @Override
         public boolean onMenuItemClick(MenuItem item) {
            if (presenter == null) {
               return false;
            }
            switch (item.getItemId()) {
               case R.id.menu_scorekeeping_batter_rename:
                  presenter.onCurrentBatterClick();
                  return true;
               case R.id.menu_scorekeeping_batter_skip:
                  presenter.onLineupClick();
                  return true;
               case R.id.menu_scorekeeping_batter_sub_out:
                  presenter.onBatterIndexClick();
                  return true;
               case R.id.menu_scorekeeping_batter_bat_dp_player:
                  presenter.swapDpFlex();
                  return true;
               case R.id.menu_scorekeeping_batter_bat_flex_player:
                  presenter.swapDpFlex();
                  return true;
               default:
                  return false;
            }
         }
      });
   }

   /**
    * Checks isViewAttached first so the same view is not attached twice, unlike
    * onAttachedToWindow, which attaches whenever a presenter is set.
    */
   public void attachPresenter() {
      if (presenter != null && !presenter.isViewAttached()) {
         presenter.attachView(this);
      }
   }

   /**
    * Pitching-side counterpart of onSetPlayerChosen: it reports a fielding pitcher click and then
    * re-enables selection.
    */
   public void onSetPlayerTapped(Button button, Boolean home) {
      if (presenter != null) {
         presenter.onFieldingPitcherClick();
      }
      enableSelection();
   }

   /**
    * The feature tag picks the menu that includes the spray chart item; that item goes to
    * sprayController rather than to the presenter.
    */
   public void showPitcherMenu(Boolean home) {
      showMenu(home, (FeatureTag.pitcherSprayCharts.isEnabled()) ? R.menu.menu_scorekeeping_select_pitcher_with_spraycharts : R.menu
                  .menu_scorekeeping_select_pitcher,
              new PopupMenu.OnMenuItemClickListener() {
                 @Override
                 public boolean onMenuItemClick(MenuItem item) {
                    if (presenter == null) {
                       return false;
                    }
                    switch (item.getItemId()) {
                       case R.id.menu_scorekeeping_view_pitch_counts:
                          presenter.openSubstitution();
                          return true;
                       case R.id.menu_scorekeeping_rename_pitcher:
                          presenter.onPitcherClick();
                          return true;
                       case R.id.menu_scorekeeping_sub_out_pitcher:
                          presenter.onFieldingClick();
                          return true;
                       case R.id.menu_scorekeeping_pitcher_spraycharts:
                          sprayController.showPlayerStats(true);
                          return true;
                       default:
                          return false;
                    }
                 }
              });
   }

   /**
    * Routes a set-button tap by side: the pitching side goes to onSetPlayerTapped, the batting
    * side to onSetPlayerChosen.
    */
   public void onSetPlayerClicked(Button button, Boolean home) {
      if (isPitchingSide(home)) {
         onSetPlayerTapped(button, home);
      } else {
         onSetPlayerChosen(button, home);
      }
   }

   public void showPlayerMenu(Boolean home) {
      if (isPitchingSide(home)) {
         showPitcherMenu(home);
      } else {
         showBatterMenu(home);
      }
   }

   @Override
   public ScoreboardActionDelegate getActionDelegate() {
      return actionDelegate;
   }

   /**
    * Attaching here and detaching on window detach ties the presenter's view reference to the time
    * the view is on screen.
    */
   @Override
   protected void onAttachedToWindow() {
      super.onAttachedToWindow();
      if (presenter != null) {
         presenter.attachView(this);
      }
   }

   @Override
   protected void onDetachedFromWindow() {
      super.onDetachedFromWindow();
      if (presenter != null) {
         presenter.detachView();
      }
   }

   /**
    * Clearing selectionEnabled before showing the menu makes further taps no-ops until the popup's
    * dismiss listener calls enableSelection.
    */
   public void selectAwayPlayer() {
      if (selectionEnabled) {
         disableSelection();
         showPlayerMenu(false);
      }
   }

   public void selectHomePlayer() {
      if (selectionEnabled) {
         disableSelection();
         showPlayerMenu(true);
      }
   }

   /**
    * getActionDelegate returns whatever is set here, and null until this is called.
    */
   public void setActionDelegate(ScoreboardActionDelegate actionDelegate) {
      this.actionDelegate = actionDelegate;
   }

   /**
    * Click handler bound to the away set button; the onSetPlayer handlers restore the flag before
    * this call returns.
    */
   public void setAwayPlayer(Button button) {
      if (selectionEnabled) {
         disableSelection();
         onSetPlayerClicked(button, false);
      }
   }

   @Override
   public void setAwayScore(int score) {
      awayScore.setText(String.valueOf(score));
   }

   @Override
   public void setAwayTeamName(String name) {
      awayTeamName.setText(name);
   }

   /**
    * Read only when the batter menu is built, so a change takes effect the next time the menu
    * opens.
    */
   @Override
   public void setCanSwapToDp(boolean canSwapToDp) {
      this.canSwapToDp = canSwapToDp;
   }

   @Override
   public void setCanSwapToFlex(boolean canSwapToFlex) {
      this.canSwapToFlex = canSwapToFlex;
   }

   public void setHomePlayer(Button button) {
      if (selectionEnabled) {
         disableSelection();
         onSetPlayerClicked(button, true);
      }
   }

   @Override
   public void setHomeScore(int score) {
      homeScore.setText(String.valueOf(score));
   }

   @Override
   public void setHomeTeamName(String name) {
      homeTeamName.setText(name);
   }

   /**
    * The inning half is stored first so later taps route by the same half. In the BOTTOM half the
    * batter goes to the home slot and the pitcher to the away slot; in the TOP half it is the
    * reverse.
    */
   @Override
   public void setScoreboardParticipants(ScoreboardParticipants participants) {
      this.inningHalf = participants.getInningHalf();
      showBatter(participants.getBatter(), participants.getInningHalf() == InningHalf.BOTTOM, participants.getLineupPosition(), participants
            .getLineupSize());
      showPitcher(participants.getPitcher(), participants.getInningHalf() == InningHalf.TOP, participants.getPitchCount());
   }

}
