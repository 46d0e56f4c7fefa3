/*
 * Looks up the title, prompt and list views of the bottom sheet layout and assigns them to the
 * fragment's fields; unbind clears them, once.
 */
package com.gc.androidbats.scorekeeping.ui.scoring;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gc.android.R;

public class ErrorSelectionBottomSheetDialogFragment_ViewBinding implements Unbinder {

      private ErrorSelectionBottomSheetDialogFragment target;

public ErrorSelectionBottomSheetDialogFragment_ViewBinding(ErrorSelectionBottomSheetDialogFragment target, View source) {
    this.target = target;
        // Each lookup throws if the id is missing or the view has another type.
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_bottom_sheet, "field 'title'", TextView.class);
        target.prompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt_bottom_sheet, "field 'prompt'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_select_bottom_sheet, "field 'recyclerView'", RecyclerView.class);
    }

  @Override
  public void unbind() {
    ErrorSelectionBottomSheetDialogFragment target = this.target;
    // The first unbind clears target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.title = null;
    target.prompt = null;
    target.recyclerView = null;
  }
}
