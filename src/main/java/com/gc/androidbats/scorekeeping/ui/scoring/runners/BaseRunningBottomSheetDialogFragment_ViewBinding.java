/*
 * Binding class that fills the sheet's title, prompt and recyclerView from the inflated dialog
 * layout by id, run by the ButterKnife.bind call in onCreateView; each lookup is required, so a
 * missing view fails the bind before updateTitle or setUpList can use it.
 */
package com.gc.androidbats.scorekeeping.ui.scoring.runners;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gc.android.R;

public class BaseRunningBottomSheetDialogFragment_ViewBinding implements Unbinder {
  public BaseRunningBottomSheetDialogFragment_ViewBinding(
      BaseRunningBottomSheetDialogFragment target, View source) {
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_bottom_sheet, "field 'title'", TextView.class);
    target.prompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt_bottom_sheet, "field 'prompt'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_select_bottom_sheet, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {}
}
