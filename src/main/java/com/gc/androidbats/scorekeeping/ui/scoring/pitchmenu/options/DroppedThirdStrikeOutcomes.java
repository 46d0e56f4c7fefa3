/*
 * Second dropped-third-strike screen, built for the strike result picked on the previous screen.
 * Each item records a Pitch event for that result, with false as its second argument. A
 * DroppedThirdStrike event follows it, pairing a cause with an outcome. Wild pitch, passed ball
 * and batter out always appear in that order, and a runner-out item is added fourth only when
 * context.fieldersChoice is set.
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

class DroppedThirdStrikeOutcomes implements PitchMenuScreen {

	/**
	 * This result drives both the title and the pitch event of every item.
	 */
	private PitchResult result;

	DroppedThirdStrikeOutcomes(PitchResult result) {
		this.result = result;
	}

	@Override
	public int getTitle() {
		// Any result other than STRIKE_LOOKING, null included, gives the swinging title.
		return result == PitchResult.STRIKE_LOOKING ?
				R.string.pm_looking : R.string.pm_swinging;
	}


	@Override
	public List<PitchMenuItem> getItems(PitchActionContext context) {

		List<PitchMenuItem> items = new ArrayList<PitchMenuItem>();

		// wild pitch, reached safe
		items.add(buildSafeWildPitchItem(result));

		// passed ball, reached safe
		items.add(buildSafePassedBallItem(result));

		// batter out, directly to dugout
		items.add(buildBatterOutItem(result));

		// runner out
		if (context.fieldersChoice) {
			items.add(buildRunnerOutItem(result));
		}

		return items;
	}

	/**
	 * The only red item on this screen, and the only one whose DroppedThirdStrike outcome is
	 * BATTER_OUT, with an UNSPECIFIED cause.
	 */
	private static PitchMenuItem buildBatterOutItem(PitchResult result) {
		PitchMenuItemBuilder builder = new PitchMenuItemBuilder();
		builder.setLabel(R.string.pm_dts_batter_out);
		builder.setColor(ItemColor.RED);
		builder.addEvent(new BaseballEvent.Pitch(result, false));
		builder.addEvent(new BaseballEvent.DroppedThirdStrike(
				null,
				BaseballEvent.DroppedThirdStrike.Cause.UNSPECIFIED,
				BaseballEvent.DroppedThirdStrike.Result.BATTER_OUT));
		return builder.build();
	}

	/**
	 * Records the batter safe at first with PASSED_BALL as the cause.
	 */
	private static PitchMenuItem buildSafePassedBallItem(PitchResult result) {
		PitchMenuItemBuilder builder = new PitchMenuItemBuilder();
		builder.setLabel(R.string.pm_dts_safe_pb);
		builder.addEvent(new BaseballEvent.Pitch(result, false));
		builder.addEvent(new BaseballEvent.DroppedThirdStrike(
				null,
				BaseballEvent.DroppedThirdStrike.Cause.PASSED_BALL,
				BaseballEvent.DroppedThirdStrike.Result.SAFE_AT_FIRST));
		return builder.build();
	}

	/**
	 * The event is SAFE_AT_FIRST with an UNSPECIFIED cause, so it differs from the wild-pitch and
	 * passed-ball items only in cause and label.
	 */
	private static PitchMenuItem buildRunnerOutItem(PitchResult result) {
		PitchMenuItemBuilder builder = new PitchMenuItemBuilder();
		builder.setLabel(R.string.pm_dts_runner_out);
		builder.addEvent(new BaseballEvent.Pitch(result, false));
		builder.addEvent(new BaseballEvent.DroppedThirdStrike(
				null,
				BaseballEvent.DroppedThirdStrike.Cause.UNSPECIFIED,
				BaseballEvent.DroppedThirdStrike.Result.SAFE_AT_FIRST));
		return builder.build();
	}

	/**
	 * Records the batter safe at first with WILD_PITCH as the cause.
	 */
	private static PitchMenuItem buildSafeWildPitchItem(PitchResult result) {
		PitchMenuItemBuilder builder = new PitchMenuItemBuilder();
		builder.setLabel(R.string.pm_dts_safe_wp);
		builder.addEvent(new BaseballEvent.Pitch(result, false));
		builder.addEvent(new BaseballEvent.DroppedThirdStrike(
				null,
				BaseballEvent.DroppedThirdStrike.Cause.WILD_PITCH,
				BaseballEvent.DroppedThirdStrike.Result.SAFE_AT_FIRST));
		return builder.build();
	}

}
