/*
 * Connects LiveView's view fields to the views in its inflated layout by resource id, and releases
 * them again. The constructor fills all six fields. unbind nulls them and drops the target, so it
 * can succeed only once.
 */
package com.gc.androidbats.gamestream.ui.live;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gc.android.R;
import com.gc.androidbats.gamestream.ui.live.floaters.FloaterContainerLayout;

public class LiveView_ViewBinding implements Unbinder {
  private LiveView target;

  public LiveView_ViewBinding(LiveView target, View source) {
    this.target = target;
    // Each lookup throws if the id is missing or the view has the wrong type; the quoted text
    // names the field in that error.
    target.pregame = Utils.findRequiredViewAsType(source, R.id.pregame_live, "field 'pregame'", TextView.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner_live, "field 'spinner'", ViewGroup.class);
    target.floaters = Utils.findRequiredViewAsType(source, R.id.floaters_gs, "field 'floaters'", FloaterContainerLayout.class);
    target.runners = Utils.findRequiredViewAsType(source, R.id.runners_live_gs, "field 'runners'", LiveFieldLayout.class);
    target.fielders = Utils.findRequiredViewAsType(source, R.id.fielders_gs, "field 'fielders'", FielderContainerLayout.class);
    target.fieldView = Utils.findRequiredViewAsType(source, R.id.field_view_gs, "field 'fieldView'", FieldView.class);
  }

  @Override
  public void unbind() {
    LiveView target = this.target;
    // A second unbind throws because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the guard above rejects any later call.
    this.target = null;
    target.pregame = null;
    target.spinner = null;
    target.floaters = null;
    target.runners = null;
    target.fielders = null;
    target.fieldView = null;
  }
}
