/*
 * Abstract base for a filled circle drawn with the layer's paint. setCenterAndSize must be called
 * before draw, and only the size's width is used, as the radius.
 */
package com.gc.androidbats.scorekeeping.ui.scoring.field.markers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.util.Size;

public abstract class CircleMarker extends FieldLayer {

	protected Point center;
	protected int radius;

	public CircleMarker(Context context) {
		super(context);
	}

	public int getRadius() {
		return radius;
	}

	public void draw(Canvas canvas) {
		canvas.drawCircle(center.x, center.y, radius, paint);
	}

	public void setCenterAndSize(Point center, Size size) {
		this.center = center;
		this.radius = size.getWidth();
	}
}
