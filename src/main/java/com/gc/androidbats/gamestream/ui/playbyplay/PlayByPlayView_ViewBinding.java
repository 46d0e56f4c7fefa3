/*
 * Resolves the play tab's five child views by id into the view's package-visible fields; unbind
 * nulls them and lets go of the view.
 */
package com.gc.androidbats.gamestream.ui.playbyplay;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gc.android.R;
import com.gc.androidbats.gamestream.ui.paywall.PayWallLayout;

public class PlayByPlayView_ViewBinding implements Unbinder {
  private PlayByPlayView target;

  public PlayByPlayView_ViewBinding(PlayByPlayView target, View source) {
    this.target = target;
    target.paywallSpinner = Utils.findRequiredViewAsType(source, R.id.paywall_spinner_pbp, "field \'paywallSpinner\'", ViewGroup.class);
    // The pay wall is resolved as the pay wall layout type, so the view at this id must be that
    // class or the lookup throws.
    target.paywall = Utils.findRequiredViewAsType(source, R.id.paywall_pbp, "field \'paywall\'", PayWallLayout.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner_pbp, "field \'spinner\'", ViewGroup.class);
    target.pregame = Utils.findRequiredViewAsType(source, R.id.pregame_pbp, "field \'pregame\'", ViewGroup.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_plays_gs, "field \'recyclerView\'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PlayByPlayView target = this.target;
    // Bindings can be cleared only once; a second call throws rather than repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.paywallSpinner = null;
    target.paywall = null;
    target.spinner = null;
    target.pregame = null;
    target.recyclerView = null;
  }
}
