/*
 * Binds ScoringPromptView's prompt text view and cancel button by id with ButterKnife helpers and
 * routes debounced cancel clicks to onCancel; unbind clears both fields once.
 */
package com.gc.androidbats.scorekeeping.ui.scoring;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gc.android.R;

public class ScoringPromptView_ViewBinding implements Unbinder {
      private ScoringPromptView target;

public ScoringPromptView_ViewBinding(final ScoringPromptView target, View source) {
    this.target = target;
        target.prompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'prompt'", TextView.class);
        // A missing id or a view that is not a Button throws immediately, naming the field in the
        // message.
        View view = Utils.findRequiredView(source, R.id.bt_prompt_cancel, "field 'cancelPrompt' and method 'onCancel'");
        target.cancelPrompt = Utils.castView(view, R.id.bt_prompt_cancel, "field 'cancelPrompt'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancel();
            }
        });
    }

  @Override
  public void unbind() {
    ScoringPromptView target = this.target;
    // target is cleared first, so any second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.prompt = null;
    target.cancelPrompt = null;
  }
}
