/*
 * Draws a filled wedge in a tiled dirt pattern that faces one of four directions, with a plate
 * image centered on the wedge's point. The constructor fixes the wedge's start angle from the
 * direction and loads the plate image. setPositionAndSize must run before draw, because draw reads
 * the bounds and the image origin that it sets.
 */
package com.gc.androidbats.scorekeeping.ui.scoring.field.markers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.Size;

import com.gc.android.R;

import app.util.PaintFactory;
import com.gc.androidbats.scorekeeping.ui.scoring.field.Direction;

public class ArcMarker extends FieldLayer {

	protected RectF bounds;
	protected Bitmap plateBitmap;
	protected int radius,arcStartAngle;
	protected Point bitmapOrigin;

	public ArcMarker(Context context,Direction direction) {
		super(context);
		int quadrant = 0;
		switch (direction) {
			default:
				quadrant = 0;
				break;
			case UP:
				quadrant = 3;
				break;
			case LEFT:
				quadrant = 2;
				break;
			case DOWN:
				quadrant = 1;
				break;
		}
		// The start angle centers the 110-degree sweep on the quadrant's axis, with angles
		// measured clockwise from the positive x axis: UP gives 3*90-55=215, so the wedge spans
		// 215 to 325 around 270.
		arcStartAngle = quadrant * 90 - 55;
		plateBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.plate_base);
	}

	@Override
	public Paint createPaint(Context context) {
		Paint paint = PaintFactory.tiledPaint(context, R.drawable.pattern_dirt);
		paint.setAntiAlias(true);
		return paint;
	}

	public void draw(Canvas canvas) {
		canvas.drawArc(bounds, arcStartAngle, 110, true, paint);
		canvas.drawBitmap(plateBitmap, (int) bitmapOrigin.x, (int) bitmapOrigin.y, null);
	}

	public void setPositionAndSize(Point position, Size size) {
		radius = size.getWidth();
		bounds = new RectF(
				position.x - radius, position.y - radius, position.x
				+ radius, position.y + radius
		);
		bitmapOrigin = new Point();
		bitmapOrigin.x = position.x - plateBitmap.getWidth() / 2;
		bitmapOrigin.y = position.y - plateBitmap.getHeight() / 2;
	}
}
