/*
 * Illegal-pitch screen whose constructor flag picks plural or singular runner wording. Either way
 * it offers two items, each carrying a single ILLEGAL_PITCH pitch event. In the first,
 * setAdvancesRunners has been called on the pitch; the second is plain and red. The context
 * argument is not read.
 */
package com.gc.androidbats.scorekeeping.ui.scoring.pitchmenu.options;

import com.gc.android.R;
import com.gc.androidbats.scorekeeping.ui.scoring.pitchmenu.PitchMenuItem;
import com.gc.androidbats.scorekeeping.ui.scoring.pitchmenu.PitchMenuItem.ItemColor;
import com.gc.androidbats.scorekeeping.ui.scoring.pitchmenu.PitchMenuItem.PitchMenuItemBuilder;
import com.gc.androidbats.scorekeeping.ui.scoring.pitchmenu.PitchMenuScreen;
import com.gc.sabertooth.baseball.models.event.BaseballEvent;
import com.gc.sabertooth.baseball.models.event.PitchResult;
import com.gc.sabertooth.baseball.models.state.PitchActionContext;

import java.util.ArrayList;
import java.util.List;

public class IllegalPitchOptions implements PitchMenuScreen {

	/**
	 * Chooses only the labels, since the paired builders produce identical events.
	 */
	private boolean advanceRunners;
	
	public IllegalPitchOptions(boolean advanceRunners) {
		this.advanceRunners = advanceRunners;
	}
	
	@Override
	public int getTitle() {
		return R.string.pm_illegal_pitch;
	}

	@Override
	public List<PitchMenuItem> getItems(PitchActionContext state) {
		List<PitchMenuItem> items = new ArrayList<PitchMenuItem>();
		
		// For example, true gives [advance runners, don't advance runners], and false gives the
		// singular labels in the same order.
		if (advanceRunners) {
			items.add(buildAdvanceRunnersItem());
			items.add(buildDontAdvanceRunnersItem());
		} else {
			items.add(buildAdvanceRunnerItem());
			items.add(buildDontAdvanceRunnerItem());
		}
		
		return items;
	}
	
	private static PitchMenuItem buildAdvanceRunnersItem() {
		BaseballEvent.Pitch pitch = new BaseballEvent.Pitch(PitchResult.ILLEGAL_PITCH);
		// The advancing flag is set on the pitch before it is handed to the builder.
		pitch.setAdvancesRunners();
		
		PitchMenuItemBuilder builder = new PitchMenuItemBuilder();
		builder.setLabel(R.string.pm_ip_advance_runners);
		builder.addEvent(pitch);
		return builder.build();
	}
	
	private static PitchMenuItem buildAdvanceRunnerItem() {
		BaseballEvent.Pitch pitch = new BaseballEvent.Pitch(PitchResult.ILLEGAL_PITCH);
		pitch.setAdvancesRunners();
		
		PitchMenuItemBuilder builder = new PitchMenuItemBuilder();
		builder.setLabel(R.string.pm_ip_advance_runner);
		builder.addEvent(pitch);
		return builder.build();
	}
	
	/**
	 * setAdvancesRunners is not called here, which is all that separates this event from the
	 * advancing one.
	 */
	private static PitchMenuItem buildDontAdvanceRunnersItem() {		
		PitchMenuItemBuilder builder = new PitchMenuItemBuilder();
		builder.setLabel(R.string.pm_ip_dont_advance_runners);
		builder.setColor(ItemColor.RED);
		builder.addEvent(new BaseballEvent.Pitch(PitchResult.ILLEGAL_PITCH));
		return builder.build();
	}
	
	private static PitchMenuItem buildDontAdvanceRunnerItem() {
		PitchMenuItemBuilder builder = new PitchMenuItemBuilder();
		builder.setLabel(R.string.pm_ip_dont_advance_runner);
		builder.setColor(ItemColor.RED);
		builder.addEvent(new BaseballEvent.Pitch(PitchResult.ILLEGAL_PITCH));
		return builder.build();
	}

}
