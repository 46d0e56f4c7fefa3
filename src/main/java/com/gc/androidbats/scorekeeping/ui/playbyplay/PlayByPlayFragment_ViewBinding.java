/*
 * Looks up the fragment's recycler view and line score in an inflated layout, assigns them to its
 * fields, and clears them on unbind. The constructor needs a root that contains both ids, and
 * unbind may run only once per binding.
 */
package com.gc.androidbats.scorekeeping.ui.playbyplay;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gc.android.R;
import com.gc.androidbats.shared.ui.linescore.LineScoreLayout;

public class PlayByPlayFragment_ViewBinding implements Unbinder {

      private PlayByPlayFragment target;

public PlayByPlayFragment_ViewBinding(PlayByPlayFragment target, View source) {
    this.target = target;
        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted text names the field in that error.
        target.playByPlayRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_play_by_play, "field 'playByPlayRecyclerView'", RecyclerView.class);
        target.lineScoreLayout = Utils.findRequiredViewAsType(source, R.id.play_by_play_linescore, "field 'lineScoreLayout'", LineScoreLayout.class);
    }

  @Override
  public void unbind() {
    PlayByPlayFragment target = this.target;
    // The first unbind clears target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.playByPlayRecyclerView = null;
    target.lineScoreLayout = null;
  }
}
