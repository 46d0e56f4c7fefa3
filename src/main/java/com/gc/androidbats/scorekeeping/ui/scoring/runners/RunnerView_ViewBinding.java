/*
 * Looks up each child of the inflated runner layout by id and assigns it to RunnerView's
 * package-level fields, with a type check where one is given. Butter Knife's findRequiredView
 * helpers throw when an id is missing, and the message names the field. The background is bound as
 * a plain View. unbind does nothing, so the fields keep their references after unbinding.
 */
package com.gc.androidbats.scorekeeping.ui.scoring.runners;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gc.android.R;
import com.gc.androidbats.shared.ui.widget.AutofitShadowTextView;

import me.grantland.widget.AutofitTextView;

public class RunnerView_ViewBinding implements Unbinder {
    public RunnerView_ViewBinding(RunnerView target, View source) {
        target.background = Utils.findRequiredView(source, R.id.base_runner_background, "field 'background'");
        target.runnerName = Utils.findRequiredViewAsType(source, R.id.tv_runner_name, "field 'runnerName'", AutofitShadowTextView.class);
        target.runnerNumber = Utils.findRequiredViewAsType(source, R.id.tv_runner_number, "field 'runnerNumber'", AutofitShadowTextView.class);
        target.runnerOut = Utils.findRequiredViewAsType(source, R.id.runner_out, "field 'runnerOut'", ImageView.class);
        target.runnerOutLabel = Utils.findRequiredViewAsType(source, R.id.runner_out_label, "field 'runnerOutLabel'", AutofitTextView.class);
        target.runnerSafe = Utils.findRequiredViewAsType(source, R.id.runner_safe, "field 'runnerSafe'", ImageView.class);
        target.runnerSafeLabel = Utils.findRequiredViewAsType(source, R.id.runner_safe_label, "field 'runnerSafeLabel'", AutofitTextView.class);
        target.runnerBack = Utils.findRequiredViewAsType(source, R.id.runner_back, "field 'runnerBack'", ImageView.class);
        target.runnerBackLabel = Utils.findRequiredViewAsType(source, R.id.runner_back_label, "field 'runnerBackLabel'", AutofitTextView.class);
    }

    @Override
    public void unbind() {
    }
}
