/*
 * Shows one text label per fielding position over the field and moves the labels to the screen
 * points FieldView reports. Labels are created once for every Position value and kept in a map.
 * setFielderNames rewrites their text from a lineup, and onPositionsChanged repositions them on
 * the UI thread. The short fielder label shares the center fielder's point, so padding pushes the
 * two labels apart whenever it is shown.
 */
package com.gc.androidbats.gamestream.ui.live;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.gc.android.R;
import com.gc.sabertooth.baseball.models.enums.Position;

import java.util.EnumMap;
import java.util.Map;

public class FielderContainerLayout extends RelativeLayout implements FieldView.PositionListener {
	private Map<Position,TextView> fielderViews = new EnumMap<>(Position.class);

	public FielderContainerLayout(Context context, AttributeSet attrs) {
		super(context, attrs);

		for(Position pos : Position.values()) {
			TextView view = createFielderView(pos);
			fielderViews.put(pos, view);
			addView(view);
		}
	}

	private TextView createFielderView(Position pos) {
		TextView view = new TextView(getContext());
		view.setText(pos.getValue());
		view.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
		view.setShadowLayer(2, 2, 2, ContextCompat.getColor(getContext(), R.color.off_black));
		view.setGravity(Gravity.CENTER);

		// These four labels start hidden; of them, only the short fielder is ever shown again, by
		// setShortFielderVisible.
		switch(pos){
			case SHORT_FIELDER:
			case F10:
			case EXTRA_HITTER:
			case DESIGNATED_HITTER:
				view.setVisibility(GONE);
				break;
		}

		return view;
	}

	/**
	 * Restores every label to its position's own text, so a player missing from the next lineup
	 * does not keep an old name.
	 */
	private void resetLabels() {
		for(Map.Entry<Position,TextView> fielder : fielderViews.entrySet()) {
			fielder.getValue().setText(fielder.getKey().getValue());
		}
	}

	private void setShortFielderVisible(boolean setVisible) {
		TextView shortFielder = fielderViews.get(Position.SHORT_FIELDER);
		TextView centerFielder = fielderViews.get(Position.CENTER_FIELDER);

		// Padding is added only on the switch to visible, so repeated calls do not reapply it;
		// hiding clears the center fielder's padding.
		if(setVisible && shortFielder.getVisibility() != VISIBLE) {
			shortFielder.setVisibility(VISIBLE);

			int pad = getResources().getDimensionPixelSize(R.dimen.gs_sf_spacing);
			shortFielder.setPadding(pad,0,0,0);
			centerFielder.setPadding(0,0,pad,0);
		}
		else if(!setVisible){
			shortFielder.setVisibility(GONE);
			centerFielder.setPadding(0,0,0,0);
		}
	}

	@Override
	public void onPositionsChanged(final Map<Position, Point> positions) {
		// Posted so the label widths used for centering are read on the UI thread; a label 75
		// pixels wide at x 540 gets x 540 − 37 = 503, and its top edge sits on the point.
		post(() -> {
			for (Map.Entry<Position, Point> entry : positions.entrySet()) {
				View fielder = fielderViews.get(entry.getKey());
				int width = fielder.getWidth();
				fielder.setX(entry.getValue().x - (width / 2));
				fielder.setY(entry.getValue().y);
			}
		});
	}

	public void setFielderNames(Map<Position,String> positionPlayers) {
		resetLabels();

		// The label shows whenever the key is present, even if its name is null.
		setShortFielderVisible(positionPlayers.keySet().contains(Position.SHORT_FIELDER));

		for(Map.Entry<Position,String> entry : positionPlayers.entrySet()) {
			String name = entry.getValue();

			// A null name leaves the label at the default text set by resetLabels.
			if(name != null) {
				// Longer names keep their first 15 characters plus an ellipsis, so a 20-character
				// name becomes 18 characters.
				if(name.length() > 15) {
					name = name.substring(0,15);
					name += "...";
				}
				fielderViews.get(entry.getKey()).setText(name);
			}
		}
	}
}
