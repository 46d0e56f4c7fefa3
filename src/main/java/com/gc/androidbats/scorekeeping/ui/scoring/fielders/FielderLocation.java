/*
 * Immutable pair of a field position and the point where its fielder was dropped, as reported by
 * FielderContainerLayout's drag stream.
 */
package com.gc.androidbats.scorekeeping.ui.scoring.fielders;

import com.gc.sabertooth.baseball.models.enums.Position;

public class FielderLocation {
	public final Position position;
	/*
	* Coordinates in the legacy scoring coordinate system.
	* */
	public final int legacyX;
	public final int legacyY;

	public FielderLocation(final Position position, final int x, final int y) {
		this.position = position;
		this.legacyX = x;
		this.legacyY = y;
	}

}
