package com.gc.androidbats.gamestream.ui.scoreboard;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gc.android.R;

/**
 * Binds the three DotsView fields from partial_count_gs.
 */
public class CountView_ViewBinding implements Unbinder {

	/**
	 * Each id must resolve to a DotsView, or the lookup for that field goes through Utils.findRequiredViewAsType.
	 */
	public CountView_ViewBinding(CountView countView, View view) {
		countView.balls = Utils.findRequiredViewAsType(view, R.id.dots_balls, "field 'balls'", DotsView.class);
		countView.strikes = Utils.findRequiredViewAsType(view, R.id.dots_strikes, "field 'strikes'", DotsView.class);
		countView.outs = Utils.findRequiredViewAsType(view, R.id.dots_outs, "field 'outs'", DotsView.class);
	}

	/**
	 * Leaves the bound fields in place.
	 */
	@Override
	public void unbind() {

	}
}
