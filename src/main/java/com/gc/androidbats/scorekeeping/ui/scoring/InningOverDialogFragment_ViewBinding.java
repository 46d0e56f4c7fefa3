/*
 * Connects the inning-over dialog's layout to its fragment. Each view is looked up by id in the
 * source view and stored in the target's fields, and the cancel and accept buttons are wired to
 * onCancel and onAdvance. All lookups run once, in the constructor, so the fields are usable as
 * soon as it returns.
 */
package com.gc.androidbats.scorekeeping.ui.scoring;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gc.android.R;

public class InningOverDialogFragment_ViewBinding implements Unbinder {
  public InningOverDialogFragment_ViewBinding(final InningOverDialogFragment target, View source) {
    View view;
    // A required lookup: if the layout lacks this id, the quoted description is what the error
    // names. The same View is then cast for the field and given the click listener.
    view = Utils.findRequiredView(source, R.id.bt_cancel_inning_advance, "field 'cancel' and method 'onCancel'");
    target.cancel = Utils.castView(view, R.id.bt_cancel_inning_advance, "field 'cancel'", Button.class);
    // The debouncing listener drops further clicks until the first has been handled, so a quick
    // double tap does not call onCancel twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_accept_inning_advance, "field 'accept' and method 'onAdvance'");
    target.accept = Utils.castView(view, R.id.bt_accept_inning_advance, "field 'accept'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAdvance();
      }
    });
    // These text views need no listener, so each is found and cast in one step.
    target.inningOver = Utils.findRequiredViewAsType(source, R.id.tv_inning_over_header, "field 'inningOver'", TextView.class);
    target.homeHeader = Utils.findRequiredViewAsType(source, R.id.tv_home_team_header, "field 'homeHeader'", TextView.class);
    target.homeInfo = Utils.findRequiredViewAsType(source, R.id.tv_home_team_info, "field 'homeInfo'", TextView.class);
    target.awayHeader = Utils.findRequiredViewAsType(source, R.id.tv_away_team_header, "field 'awayHeader'", TextView.class);
    target.awayInfo = Utils.findRequiredViewAsType(source, R.id.tv_away_team_info, "field 'awayInfo'", TextView.class);
    target.nextInningHeader = Utils.findRequiredViewAsType(source, R.id.tv_next_inning_header, "field 'nextInningHeader'", TextView.class);
    target.nextInningInfo = Utils.findRequiredViewAsType(source, R.id.tv_next_inning_info, "field 'nextInningInfo'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
