/*
 * Looks up the badge's background, label and glove by id under the given root and assigns them to
 * the matching FielderView fields, failing when a view is missing or of another type. unbind nulls
 * those fields and throws if it is called a second time.
 */
package com.gc.androidbats.scorekeeping.ui.scoring.fielders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gc.android.R;

public class FielderView_ViewBinding implements Unbinder {

	private FielderView target;

	public FielderView_ViewBinding(FielderView fielderView, View source) {
		this.target = fielderView;
		fielderView.background = Utils.findRequiredViewAsType(source, R.id.fielder_position_background, "field 'background'", ImageView.class);
		fielderView.text = Utils.findRequiredViewAsType(source, R.id.fielder_position_text, "field 'text'", TextView.class);
		fielderView.glove = Utils.findRequiredViewAsType(source, R.id.fielder_position_glove, "field 'glove'", ImageView.class);
	}

	@Override
	public void unbind() {
		FielderView target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		target.background = null;
		target.text = null;
		target.glove = null;
	}
}
