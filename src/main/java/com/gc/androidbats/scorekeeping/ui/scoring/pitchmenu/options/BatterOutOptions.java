/*
 * Builds the "batter out" pitch-menu screen for one kind of ball in play, which is fixed when the
 * screen is constructed. getItems builds the list in three passes. First come the plain out
 * choices that the ball-in-play type decides. Then come sacrifice, infield-fly or foul-bunt
 * choices, gated by flags on the PitchActionContext. Last come double- and triple-play choices,
 * gated by the context for any type. Most items pair a BALL_IN_PLAY pitch event with a BallInPlay
 * event carrying the same type, and every item is colored red.
 */
package com.gc.androidbats.scorekeeping.ui.scoring.pitchmenu.options;

import com.gc.android.R;
import com.gc.androidbats.scorekeeping.ui.scoring.pitchmenu.BatterOutType;
import com.gc.androidbats.scorekeeping.ui.scoring.pitchmenu.PitchMenuItem;
import com.gc.androidbats.scorekeeping.ui.scoring.pitchmenu.PitchMenuItem.ItemColor;
import com.gc.androidbats.scorekeeping.ui.scoring.pitchmenu.PitchMenuItem.PitchMenuItemBuilder;
import com.gc.androidbats.scorekeeping.ui.scoring.pitchmenu.PitchMenuScreen;
import com.gc.sabertooth.baseball.models.event.BallInPlayResult;
import com.gc.sabertooth.baseball.models.event.BallInPlayType;
import com.gc.sabertooth.baseball.models.event.BaseballEvent;
import com.gc.sabertooth.baseball.models.event.PitchResult;
import com.gc.sabertooth.baseball.models.state.BallInPlayFlavor;
import com.gc.sabertooth.baseball.models.state.PitchActionContext;

import java.util.ArrayList;
import java.util.List;

class BatterOutOptions implements PitchMenuScreen {

	/**
	 * Decides which out choices the switches in getItems produce and is passed into every
	 * BallInPlay event built here; it must not be null, since getItems switches on it.
	 */
	private final BallInPlayType ballInPlayType;

	BatterOutOptions(BallInPlayType ballInPlayType) {
		this.ballInPlayType = ballInPlayType;
	}

	@Override
	public int getTitle() {
		// The title is the same string resource whatever the ball-in-play type.
		return R.string.pm_batter_out;
	}

	@Override
	public List<PitchMenuItem> getItems(PitchActionContext context) {

		// A new list is built on each call, and items appear in the order they are added below.
		List<PitchMenuItem> items = new ArrayList<PitchMenuItem>();

		// First pass, the basic outs. For example, LINE_DRIVE yields a line out and then a line
		// out in foul territory.
		switch (ballInPlayType) {
			// Groundball: batter out at first
			case GROUND_BALL:
			case HARD_GROUND_BALL:
				items.add(buildOutAtFirstItem(ballInPlayType));
				break;

			// line out or foul
			case LINE_DRIVE:
				items.add(buildLineOutItem(ballInPlayType));
				items.add(buildLineOutFoulItem(ballInPlayType));
				break;

			// Fly out or foul
			case FLY_BALL:
				items.add(buildFlyOutItem(ballInPlayType));
				items.add(buildFlyOutFoulItem(ballInPlayType));
				break;

			case POP_FLY:
				items.add(buildPopOutItem(ballInPlayType));
				items.add(buildPopOutFoulItem(ballInPlayType));
				break;

			// A bunt gives "no sac" first, then a foul bunt only when context.foulBuntBatterOut is
			// set, then a pop out. With the flag false the list is [no sac, pop out].
			case BUNT:
				items.add(buildNoSacItem(ballInPlayType));

				if (context.foulBuntBatterOut) {
					items.add(buildFoulItem());
				}

				items.add(buildPopOutItem(ballInPlayType));
				break;

			// Any other type adds nothing here and can only get double- or triple-play items
			// below.
			default:
				break;
		}

		// Second pass, added after the basic outs so it follows them in the menu. LINE_DRIVE can
		// get a sac fly but never an infield fly; FLY_BALL and POP_FLY can get both.
		switch (ballInPlayType) {
			case LINE_DRIVE:
				if (context.sacrificeFly) {
					items.add(buildSacFlyItem(ballInPlayType));
				}
				break;
			case FLY_BALL:
			case POP_FLY:
				if (context.infieldFly) {
					items.add(buildInfieldFlyItem(ballInPlayType));
				}

				if (context.sacrificeFly) {
					items.add(buildSacFlyItem(ballInPlayType));
				}
				break;
			case BUNT:
				if (context.sacrificeBunt) {
					items.add(buildSacBuntItem(ballInPlayType));
				}
				break;
			default:
				break;
		}

		// Double play
		if (context.doublePlay) {
			// These checks use no ball-in-play type, so a GROUND_BALL with doublePlay and
			// triplePlay both set ends as [out at first, double play, triple play].
			items.add(buildDoublePlayItem(ballInPlayType));
		}

		if (context.triplePlay) {
			items.add(buildTriplePlayItem(ballInPlayType));
		}


		return items;
	}

	/**
	 * This records only a FOUL_BUNT pitch: no BallInPlay event and no out type are set, unlike the
	 * ball-in-play items.
	 */
	private static PitchMenuItem buildFoulItem() {
		PitchMenuItemBuilder builder = new PitchMenuItemBuilder();
		builder.setLabel(R.string.pm_foul);
		builder.setIcon(R.drawable.pitch_menu_foul_icon);
		builder.addEvent(new BaseballEvent.Pitch(PitchResult.FOUL_BUNT));
		builder.setColor(ItemColor.RED);
		return builder.build();
	}

	/**
	 * This overload wraps type and result in a three-argument BallInPlay with a null first
	 * argument, without the flavor used by the foul-territory items.
	 */
	private static PitchMenuItem buildBallInPlayItem(
			int label, int icon, BallInPlayType type, BallInPlayResult result) {

		return buildBallInPlayItem(label, icon,
				new BaseballEvent.BallInPlay(null, type, result));
	}

	/**
	 * The pitch event is added before the ball-in-play event. Each item from this helper is marked
	 * SINGLE_RUNNER_OUT and red.
	 */
	private static PitchMenuItem buildBallInPlayItem(
			int label, int icon, BaseballEvent.BallInPlay event) {

		PitchMenuItemBuilder builder = new PitchMenuItemBuilder();
		builder.setLabel(label);
		builder.setIcon(icon);
		builder.addEvent(new BaseballEvent.Pitch(PitchResult.BALL_IN_PLAY));
		builder.addEvent(event);
		builder.setOutType(BatterOutType.SINGLE_RUNNER_OUT);
		builder.setColor(ItemColor.RED);
		return builder.build();
	}

	private static PitchMenuItem buildLineOutItem(BallInPlayType type) {
		return buildBallInPlayItem(
				R.string.pm_line_out,
				R.drawable.pitch_menu_line_out_icon,
				type,
				BallInPlayResult.BATTER_OUT);
	}

	/**
	 * Same BATTER_OUT result as the line out; only the IN_FOUL_TERRITORY flavor, label and icon
	 * differ.
	 */
	private static PitchMenuItem buildLineOutFoulItem(BallInPlayType type) {
		return buildBallInPlayItem(
				R.string.pm_line_out_foul,
				R.drawable.pitch_menu_fly_out_icon,
				new BaseballEvent.BallInPlay(null,
						type, BallInPlayResult.BATTER_OUT,
						BallInPlayFlavor.IN_FOUL_TERRITORY));
	}

	private static PitchMenuItem buildFlyOutItem(BallInPlayType type) {
		return buildBallInPlayItem(
				R.string.pm_fly_out,
				R.drawable.pitch_menu_fly_out_icon,
				type,
				BallInPlayResult.BATTER_OUT);
	}

	private static PitchMenuItem buildFlyOutFoulItem(BallInPlayType type) {
		return buildBallInPlayItem(
				R.string.pm_fly_out_foul,
				R.drawable.pitch_menu_fly_out_icon,
				new BaseballEvent.BallInPlay(null,
						type, BallInPlayResult.BATTER_OUT,
						BallInPlayFlavor.IN_FOUL_TERRITORY));
	}

	private static PitchMenuItem buildPopOutItem(BallInPlayType type) {
		return buildBallInPlayItem(
				R.string.pm_pop_out,
				R.drawable.pitch_menu_fly_out_icon,
				type,
				BallInPlayResult.BATTER_OUT);
	}

	private static PitchMenuItem buildPopOutFoulItem(BallInPlayType type) {
		return buildBallInPlayItem(
				R.string.pm_pop_out_foul,
				R.drawable.pitch_menu_fly_out_icon,
				new BaseballEvent.BallInPlay(null,
						type, BallInPlayResult.BATTER_OUT,
						BallInPlayFlavor.IN_FOUL_TERRITORY));
	}

	/**
	 * Uses BATTER_OUT_ADVANCE_RUNNERS, the same result as out at first, so the two items differ
	 * only in label.
	 */
	private static PitchMenuItem buildNoSacItem(BallInPlayType type) {
		return buildBallInPlayItem(
				R.string.pm_no_sac,
				R.drawable.pitch_menu_ground_out_icon,
				type,
				BallInPlayResult.BATTER_OUT_ADVANCE_RUNNERS);
	}

	private static PitchMenuItem buildOutAtFirstItem(BallInPlayType type) {
		return buildBallInPlayItem(
				R.string.pm_out_at_first,
				R.drawable.pitch_menu_ground_out_icon,
				type,
				BallInPlayResult.BATTER_OUT_ADVANCE_RUNNERS);
	}


	/**
	 * Builds its events directly rather than through buildBallInPlayItem, with a SACRIFICE_BUNT
	 * result and a SINGLE_RUNNER_OUT out type.
	 */
	private static PitchMenuItem buildSacBuntItem(BallInPlayType type) {
		PitchMenuItemBuilder builder = new PitchMenuItemBuilder();
		builder.setLabel(R.string.pm_sac_bunt);
		builder.setIcon(R.drawable.pitch_menu_sac_bunt_icon);
		builder.addEvent(new BaseballEvent.Pitch(PitchResult.BALL_IN_PLAY));
		builder.addEvent(new BaseballEvent.BallInPlay(null, type, BallInPlayResult.SACRIFICE_BUNT));
		builder.setOutType(BatterOutType.SINGLE_RUNNER_OUT);
		builder.setColor(ItemColor.RED);
		return builder.build();
	}


	/**
	 * Unlike the helper-built outs, no out type is set on this item.
	 */
	private static PitchMenuItem buildInfieldFlyItem(BallInPlayType type) {
		PitchMenuItemBuilder builder = new PitchMenuItemBuilder();
		builder.setLabel(R.string.pm_infield_fly);
		builder.setIcon(R.drawable.pitch_menu_infield_fly_icon);
		builder.addEvent(new BaseballEvent.Pitch(PitchResult.BALL_IN_PLAY));
		builder.addEvent(new BaseballEvent.BallInPlay(null, type, BallInPlayResult.INFIELD_FLY));
		builder.setColor(ItemColor.RED);
		return builder.build();
	}

	/**
	 * No out type is set here either; the SACRIFICE_FLY result is the only out information
	 * carried.
	 */
	private static PitchMenuItem buildSacFlyItem(BallInPlayType type) {
		PitchMenuItemBuilder builder = new PitchMenuItemBuilder();
		builder.setLabel(R.string.pm_sac_fly);
		builder.setIcon(R.drawable.pitch_menu_sac_fly_icon);
		builder.addEvent(new BaseballEvent.Pitch(PitchResult.BALL_IN_PLAY));
		builder.addEvent(new BaseballEvent.BallInPlay(null, type, BallInPlayResult.SACRIFICE_FLY));
		builder.setColor(ItemColor.RED);
		return builder.build();
	}

	private static PitchMenuItem buildDoublePlayItem(BallInPlayType type) {

		// popups, fly balls and line drives by default keep the runners in place
		boolean advanceRunners = type != BallInPlayType.FLY_BALL
				&& type != BallInPlayType.POP_FLY
				&& type != BallInPlayType.LINE_DRIVE;

		// Worked cases: GROUND_BALL or BUNT gives BATTER_OUT_ADVANCE_RUNNERS, while LINE_DRIVE,
		// FLY_BALL or POP_FLY gives plain BATTER_OUT.
		PitchMenuItemBuilder builder = new PitchMenuItemBuilder();
		builder.setLabel(R.string.pm_double_play);
		builder.setIcon(R.drawable.pitch_menu_doubleplay_icon);
		builder.setColor(ItemColor.RED);
		builder.addEvent(new BaseballEvent.Pitch(PitchResult.BALL_IN_PLAY));
		builder.addEvent(new BaseballEvent.BallInPlay(null,
				type,
				advanceRunners ?
						BallInPlayResult.BATTER_OUT_ADVANCE_RUNNERS :
						BallInPlayResult.BATTER_OUT));
		// DOUBLE_PLAY replaces the SINGLE_RUNNER_OUT used by the single outs.
		builder.setOutType(BatterOutType.DOUBLE_PLAY);
		return builder.build();
	}

	/**
	 * Unlike the double play, the result here is always BATTER_OUT_ADVANCE_RUNNERS, whatever the
	 * ball-in-play type.
	 */
	private static PitchMenuItem buildTriplePlayItem(BallInPlayType type) {

		PitchMenuItemBuilder builder = new PitchMenuItemBuilder();
		builder.setLabel(R.string.pm_triple_play);
		builder.setIcon(R.drawable.pitch_menu_tripleplay_icon);
		builder.setColor(ItemColor.RED);
		builder.addEvent(new BaseballEvent.Pitch(PitchResult.BALL_IN_PLAY));
		builder.addEvent(new BaseballEvent.BallInPlay(null,
				type,
				BallInPlayResult.BATTER_OUT_ADVANCE_RUNNERS));
		builder.setOutType(BatterOutType.TRIPLE_PLAY);
		return builder.build();
	}


}
