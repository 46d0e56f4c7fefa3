/*
 * First screen for a dropped third strike, offering swinging or looking. Neither item carries
 * events; each opens a DroppedThirdStrikeOutcomes screen for the matching strike result, where the
 * pitch events get built. The context is ignored, so both items always appear, swinging first.
 */
package com.gc.androidbats.scorekeeping.ui.scoring.pitchmenu.options;

import com.gc.android.R;
import com.gc.androidbats.scorekeeping.ui.scoring.pitchmenu.PitchMenuItem;
import com.gc.androidbats.scorekeeping.ui.scoring.pitchmenu.PitchMenuItem.PitchMenuItemBuilder;
import com.gc.androidbats.scorekeeping.ui.scoring.pitchmenu.PitchMenuScreen;
import com.gc.sabertooth.baseball.models.event.PitchResult;
import com.gc.sabertooth.baseball.models.state.PitchActionContext;

import java.util.ArrayList;
import java.util.List;

class DroppedThirdStrikeOptions implements PitchMenuScreen {

	@Override
	public int getTitle() {
		return R.string.pm_dropped_third_strike;
	}


	@Override
	public List<PitchMenuItem> getItems(PitchActionContext context) {

		// The list is a fixed pair, and its order is the order shown in the menu.
		List<PitchMenuItem> items = new ArrayList<PitchMenuItem>();

		// swinging
		items.add(buildSwingingItem());

		// looking
		items.add(buildLookingItem());

		return items;
	}

	/**
	 * Only a label, an icon and the next screen are set here; the chosen PitchResult travels into
	 * DroppedThirdStrikeOutcomes, which builds the events.
	 */
	private static PitchMenuItem buildSwingingItem() {
		PitchMenuItemBuilder builder = new PitchMenuItemBuilder();
		builder.setLabel(R.string.pm_swinging);
		builder.setIcon(R.drawable.pitch_menu_strike_swinging_icon);
		builder.setNextScreen(new DroppedThirdStrikeOutcomes(PitchResult.STRIKE_SWINGING));
		return builder.build();
	}

	private static PitchMenuItem buildLookingItem() {
		PitchMenuItemBuilder builder = new PitchMenuItemBuilder();
		builder.setLabel(R.string.pm_looking);
		builder.setIcon(R.drawable.pitch_menu_strike_looking_icon);
		builder.setNextScreen(new DroppedThirdStrikeOutcomes(PitchResult.STRIKE_LOOKING));
		return builder.build();
	}


}
