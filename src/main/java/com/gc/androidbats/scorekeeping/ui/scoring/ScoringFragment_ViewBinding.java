/*
 * Binds ScoringFragment's views from an inflated layout with ButterKnife helpers and wires its
 * buttons to fragment methods. The constructor looks up fourteen views by id and stores each in a
 * fragment field. It also sets debounced click listeners on the pitch, done, undo, redo and
 * sync-error buttons, which forward to pitch, doneDraggingFielders, undoClicked, redoClicked and
 * syncErrorClicked. unbind reverses the field assignments and may run only once.
 */
package com.gc.androidbats.scorekeeping.ui.scoring;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gc.android.R;
import com.gc.androidbats.scorekeeping.ui.gameclock.GameClockView;
import com.gc.androidbats.scorekeeping.ui.scoring.field.BaseballFieldView;
import com.gc.androidbats.scorekeeping.ui.scoring.fielders.FielderContainerLayout;
import com.gc.androidbats.scorekeeping.ui.scoring.homerun.HomeRunPickerLayout;
import com.gc.androidbats.scorekeeping.ui.scoring.runners.RunnerContainerLayout;
import com.gc.androidbats.scorekeeping.ui.scoring.scoreboard.ScoreboardView;

public class ScoringFragment_ViewBinding implements Unbinder {
      /**
       * Held only so unbind can reach the fragment; it is null after unbind.
       */
      private ScoringFragment target;

/**
 * Every lookup is required: an id missing from source, or a view of the wrong class, throws at
 * once with the quoted field and method names in the message.
 */
public ScoringFragment_ViewBinding(final ScoringFragment target, View source) {
    this.target = target;
        target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
        target.scoreboardView = Utils.findRequiredViewAsType(source, R.id.scoreboard, "field 'scoreboardView'", ScoreboardView.class);
        target.scoringPromptView = Utils.findRequiredViewAsType(source, R.id.scoring_prompt, "field 'scoringPromptView'", ScoringPromptView.class);
        // Fetched first as a plain View so one reference both fills pitchButton and carries the
        // click listener; the local view is reused for each clickable button.
        View view = (View)Utils.findRequiredView(source, R.id.btn_pitch, "field 'pitchButton' and method 'pitch'");
        target.pitchButton = Utils.castView(view, R.id.btn_pitch, "field 'pitchButton'", ImageButton.class);
        // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a
        // single tap calls pitch once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // castParam checks that the clicked view is an ImageButton before passing it to
                // pitch; a mismatch throws with the method name in the message.
                target.pitch((ImageButton)Utils.castParam(p0, "doClick", 0, "pitch", 0, ImageButton.class));
            }
        });
        view = (View)Utils.findRequiredView(source, R.id.btn_done, "field 'doneButton' and method 'doneDraggingFielders'");
        target.doneButton = Utils.castView(view, R.id.btn_done, "field 'doneButton'", ImageButton.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doneDraggingFielders((ImageButton)Utils.castParam(p0, "doClick", 0, "doneDraggingFielders", 0, ImageButton.class));
            }
        });
        // Views without listeners are only stored here; FieldLayoutListener later reads fieldView
        // and runnerContainerLayout from the fragment.
        target.fieldView = Utils.findRequiredViewAsType(source, R.id.scoring_field_view, "field 'fieldView'", BaseballFieldView.class);
        target.fielderContainerLayout = Utils.findRequiredViewAsType(source, R.id.scorekeeping_fielders, "field 'fielderContainerLayout'", FielderContainerLayout.class);
        target.runnerContainerLayout = Utils.findRequiredViewAsType(source, R.id.scorekeeping_base_runners, "field 'runnerContainerLayout'", RunnerContainerLayout.class);
        view = (View)Utils.findRequiredView(source, R.id.btn_undo, "field 'undoButton' and method 'undoClicked'");
        target.undoButton = Utils.castView(view, R.id.btn_undo, "field 'undoButton'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.undoClicked((Button)Utils.castParam(p0, "doClick", 0, "undoClicked", 0, Button.class));
            }
        });
        view = (View)Utils.findRequiredView(source, R.id.btn_redo, "field 'redoButton' and method 'redoClicked'");
        target.redoButton = Utils.castView(view, R.id.btn_redo, "field 'redoButton'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.redoClicked((Button)Utils.castParam(p0, "doClick", 0, "redoClicked", 0, Button.class));
            }
        });
        // sprayChartsButton and gameClock are bound as fields only; no click handler is attached
        // in this class.
        target.sprayChartsButton = Utils.findRequiredViewAsType(source, R.id.btn_spray_charts, "field 'sprayChartsButton'", Button.class);
        target.gameClock = Utils.findRequiredViewAsType(source, R.id.btn_clock, "field 'gameClock'", GameClockView.class);
        view = (View)Utils.findRequiredView(source, R.id.btn_sync_error, "field 'syncErrorButton' and method 'syncErrorClicked'");
        target.syncErrorButton = Utils.castView(view, R.id.btn_sync_error, "field 'syncErrorButton'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.syncErrorClicked((Button)Utils.castParam(p0, "doClick", 0, "syncErrorClicked", 0, Button.class));
            }
        });
        target.homeRunLocationPicker = Utils.findRequiredViewAsType(source, R.id.scorekeeping_home_run, "field 'homeRunLocationPicker'", HomeRunPickerLayout.class);
    }

  @Override
  public void unbind() {
    ScoringFragment target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of nulling them
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // Nulls every view field the constructor set, so the fragment holds no view references
    // afterwards.
    target.coordinatorLayout = null;
    target.scoreboardView = null;
    target.scoringPromptView = null;
    target.pitchButton = null;
    target.doneButton = null;
    target.fieldView = null;
    target.fielderContainerLayout = null;
    target.runnerContainerLayout = null;
    target.undoButton = null;
    target.redoButton = null;
    target.sprayChartsButton = null;
    target.gameClock = null;
    target.syncErrorButton = null;
    target.homeRunLocationPicker = null;
  }
}
