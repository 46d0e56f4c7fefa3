/*
 * Binds the lineup rollover sheet. The title and add text are stored in the fragment, and both
 * clickable texts get debounced listeners: the add text calls addBatter and the return text calls
 * rollover.
 */
package com.gc.androidbats.scorekeeping.ui.scoring;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gc.android.R;

public class LineupRolloverBottomSheetDialogFragment_ViewBinding implements Unbinder {
  public LineupRolloverBottomSheetDialogFragment_ViewBinding(final LineupRolloverBottomSheetDialogFragment target, View source) {
    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_lineup_rollover_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_lineup_rollover_add, "field 'addPlayer' and method 'addBatter'");
    target.addPlayer = Utils.castView(view, R.id.tv_lineup_rollover_add, "field 'addPlayer'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addBatter();
      }
    });
    // The return text is only wired to a click handler and not stored, so the fragment holds no
    // field for it.
    view = Utils.findRequiredView(source, R.id.tv_lineup_rollover_return, "method 'rollover'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rollover();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
