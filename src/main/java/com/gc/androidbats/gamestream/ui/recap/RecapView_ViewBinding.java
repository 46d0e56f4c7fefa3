package com.gc.androidbats.gamestream.ui.recap;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gc.android.R;

/**
 * Binds the title field to recap_block_details. If the view is missing or has the wrong type, that
 * lookup goes through Utils.findRequiredViewAsType.
 */
public class RecapView_ViewBinding implements Unbinder {

	public RecapView_ViewBinding(RecapView recapView, View view) {
		recapView.title = Utils.findRequiredViewAsType(view, R.id.recap_block_details, "field 'title'", TextView.class);
	}

	/**
	 * Leaves the bound field in place.
	 */
	@Override
	public void unbind() {

	}
}
