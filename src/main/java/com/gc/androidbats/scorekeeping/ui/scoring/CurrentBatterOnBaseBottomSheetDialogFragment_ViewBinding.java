/*
 * Wires the on-base sheet's layout to its fragment. It stores the title and replace labels in the
 * fragment's fields and makes the replace and skip views call completeWithReplace and
 * completeWithSkip on click. unbind clears the stored fields and the target once.
 */
package com.gc.androidbats.scorekeeping.ui.scoring;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gc.android.R;

public class CurrentBatterOnBaseBottomSheetDialogFragment_ViewBinding implements Unbinder {

      private CurrentBatterOnBaseBottomSheetDialogFragment target;

public CurrentBatterOnBaseBottomSheetDialogFragment_ViewBinding(CurrentBatterOnBaseBottomSheetDialogFragment target, View source) {
    this.target = target;
        // Throws if the id is missing or the view is not a TextView.
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_current_batter_on_base_title, "field 'title'", TextView.class);
        View view;
        // tv_replace is both a field and a click target, so it is looked up once and then cast.
        view = Utils.findRequiredView(source, R.id.tv_replace, "field 'replace' and method 'completeWithReplace'");
        target.replace = Utils.castView(view, R.id.tv_replace, "field 'replace'", TextView.class);
        // The debouncing listener drops a click that follows right after another, so one tap
        // cannot emit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.completeWithReplace();
            }
        });
        // The skip view gets only a listener; the fragment keeps no field for it.
        view = Utils.findRequiredView(source, R.id.tv_skip, "method 'completeWithSkip'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.completeWithSkip();
            }
        });
    }

  @Override
  public void unbind() {
    CurrentBatterOnBaseBottomSheetDialogFragment target = this.target;
    // The first unbind clears target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.title = null;
    target.replace = null;
  }
}
