/*
 * Attaches click handling to the three field areas of a HomeRunPickerLayout, so a tap on the left,
 * center or right area calls the matching click method, which emits that location.
 */
package com.gc.androidbats.scorekeeping.ui.scoring.homerun;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gc.android.R;

public class HomeRunPickerLayout_ViewBinding implements Unbinder {
  public HomeRunPickerLayout_ViewBinding(final HomeRunPickerLayout target, View view) {
    // Each lookup throws if the id is absent from the inflated layout. The listener is debounced,
    // so taps in quick succession are collapsed, and the clicked view is cast to ImageView before
    // being passed on.
    Utils.findRequiredView(view, R.id.home_run_left_field, "method 'onLeftFieldClicked'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLeftFieldClicked(Utils.castParam(p0,"doClick",0,"onLeftFieldClicked",0,ImageView.class));
      }
    });
    Utils.findRequiredView(view, R.id.home_run_center_field, "method 'onCenterFieldClicked'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCenterFieldClicked(Utils.castParam(p0,"doClick",0,"onCenterFieldClicked",0,ImageView.class));
      }
    });
    Utils.findRequiredView(view, R.id.home_run_right_field, "method 'onRightFieldClicked'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightFieldClicked(Utils.castParam(p0,"doClick",0,"onRightFieldClicked",0,ImageView.class));
      }
    });
  }

  @Override
  public void unbind() {
    }
}
