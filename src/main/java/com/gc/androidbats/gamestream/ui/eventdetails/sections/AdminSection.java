/*
 * Admin controls for an event, shown only to editors. setRole toggles the whole root view. set
 * chooses between the game button group and the practice edit button by event phase, and relabels
 * the score button. get merges the three buttons' clicks into edit and score actions.
 */
package com.gc.androidbats.gamestream.ui.eventdetails.sections;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.gc.android.R;
import com.gc.androidbats.gamestream.ui.eventdetails.EventDetails;
import com.gc.androidbats.gamestream.ui.eventdetails.EventDetailsAction;
import com.gc.androidbats.gamestream.ui.eventdetails.EventDetailsSection;
import com.gc.androidbats.gamestream.ui.eventdetails.RoleAware;
import com.jakewharton.rxbinding.view.RxView;

import rx.Observable;

public final class AdminSection implements EventDetailsSection, RoleAware {
   private final Button editPracticeButton;
   private final Button adminEditButton;
   private final Button adminScoreButton;
   private final LinearLayout gameButtonsGroup;
   private View root;

   @Override
   public void set(EventDetails event) {
      // Resets to the game layout first (0 is VISIBLE, 8 is GONE), so a null event or null phase
      // leaves the game buttons showing and the score label unchanged.
      this.gameButtonsGroup.setVisibility(0);
      this.editPracticeButton.setVisibility(8);
      EventDetails.GamePhase type;
      if(event != null) {
         type = event.getType();
      } else {
         type = null;
      }

      if(type != null) {
         switch(type) {
         case PREGAME:
            this.adminScoreButton.setText(R.string.event_details_score_game);
            return;
         case GAME:
         case POSTGAME:
            this.adminScoreButton.setText(R.string.event_details_keep_scoring);
            return;
         // For a practice, the game buttons are hidden and the single practice edit button is
         // shown in their place.
         case PRACTICE:
            LinearLayout group = this.gameButtonsGroup;
            group.setVisibility(8);
            Button editPractice = this.editPracticeButton;
            editPractice.setVisibility(0);
         }
      }

   }

   @Override
   public void setRole(boolean isAdmin) {
      this.root.setVisibility(isAdmin?0:8);
   }

   @Override
   public Observable<EventDetailsAction> get() {
      // Both edit buttons map to EditAction, so the two can't be told apart downstream.
      Observable<EventDetailsAction> merged = Observable.merge(RxView.clicks(this.editPracticeButton).map(EditPracticeMapper.INSTANCE), RxView.clicks(this.adminEditButton).map(AdminEditMapper.INSTANCE), RxView.clicks(this.adminScoreButton).map(AdminScoreMapper.INSTANCE));
      return merged;
   }

   public AdminSection(View root) {
      this.root = root;
      this.adminEditButton = (Button)this.root.findViewById(R.id.btn_admin_edit);
      this.adminScoreButton = (Button)this.root.findViewById(R.id.btn_admin_scoregame);
      this.editPracticeButton = (Button)this.root.findViewById(R.id.btn_edit_practice);
      this.gameButtonsGroup = (LinearLayout)this.root.findViewById(R.id.game_buttons);
   }
}
