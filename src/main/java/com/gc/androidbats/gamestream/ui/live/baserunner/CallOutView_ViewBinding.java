package com.gc.androidbats.gamestream.ui.live.baserunner;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gc.android.R;

public class CallOutView_ViewBinding implements Unbinder {

  /**
   * Throws if callout_text is missing from the inflated layout or is not a TextView.
   */
  public CallOutView_ViewBinding(final CallOutView view, final View source) {
    view.callOutText = Utils.findRequiredViewAsType(source, R.id.callout_text, "field 'callOutText'", TextView.class);
  }
}
