/*
 * Binds UpgradeFloater's prompt text, learn-more button and floating upsell button from the
 * upgrade layout. On unbind it nulls them, so the floater drops its view references.
 */
package com.gc.androidbats.gamestream.ui.live.floaters;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gc.android.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class UpgradeFloater_ViewBinding implements Unbinder {
    private UpgradeFloater target;

  public UpgradeFloater_ViewBinding(UpgradeFloater target, View view) {
    this.target = target;
        target.prompt = Utils.findRequiredViewAsType(
                view, R.id.tv_gamestream_upsell, "field 'prompt'", TextView.class);
        target.learnMoreButton = Utils.findRequiredViewAsType(
                view, R.id.btn_learn_more, "field 'learnMoreButton'", Button.class);
        // All three views are required, and the floating button is cast to FloatingActionButton,
        // so a layout with another view type at that id fails at bind time.
        target.radioUpsellButton = Utils.findRequiredViewAsType(
                view,
                R.id.radio_upsell_fab,
                "field 'radioUpsellButton'",
                FloatingActionButton.class);
    }

  @Override
  public void unbind() {
    UpgradeFloater target = this.target;
    // A repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.prompt = null;
    target.learnMoreButton = null;
    target.radioUpsellButton = null;
  }
}
