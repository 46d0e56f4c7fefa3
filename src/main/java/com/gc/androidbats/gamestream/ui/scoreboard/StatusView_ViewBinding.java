/*
 * Assigns StatusView's icon and label fields from the ids iv_status_gs and tv_status_gs, requiring
 * an ImageView and a TextView; unbind leaves both fields set.
 */
package com.gc.androidbats.gamestream.ui.scoreboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gc.android.R;

public class StatusView_ViewBinding implements Unbinder {

	public StatusView_ViewBinding(StatusView statusView, View view) {
		statusView.statusIcon = Utils.findRequiredViewAsType(view, R.id.iv_status_gs, "field 'statusIcon'", ImageView.class);
		statusView.statusText = Utils.findRequiredViewAsType(view, R.id.tv_status_gs, "field 'statusText'", TextView.class);
	}

	@Override
	public void unbind() {

	}
}
