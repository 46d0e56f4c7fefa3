/*
 * Finds the breakdown screen's toolbar and list by resource id and assigns them to the activity's
 * fields; a missing view fails with the quoted field name. It attaches no click listeners, and
 * unbind does nothing.
 */
package com.gc.androidbats.scorekeeping.ui.pitchcounts;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gc.android.R;

public class PitchCountsBreakdownActivity_ViewBinding implements Unbinder {

  public PitchCountsBreakdownActivity_ViewBinding(PitchCountsBreakdownActivity target,
      View source) {
    target.toolbar =
        Utils.findRequiredViewAsType(source, R.id.toolbar_pitch_counts_breakdown, "field 'toolbar'", Toolbar.class);
    target.recyclerView =
        Utils.findRequiredViewAsType(source, R.id.rv_pitch_counts_breakdown, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {

  }
}
