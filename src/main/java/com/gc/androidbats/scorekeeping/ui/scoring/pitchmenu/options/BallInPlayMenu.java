/*
 * Builds the menu shown once the kind of batted ball is known, listing the possible outcomes of
 * that ball. getItems reads the stored ball type and the flags on the PitchActionContext to decide
 * which items appear and in what order. Each item either carries events to record (a BALL_IN_PLAY
 * pitch followed by a BallInPlay event for fair outcomes, or a lone foul pitch) or a next menu
 * where the choice continues. getTitle names the menu after the same type.
 */
package com.gc.androidbats.scorekeeping.ui.scoring.pitchmenu.options;

import com.gc.android.R;
import com.gc.androidbats.scorekeeping.ui.scoring.pitchmenu.BatterOutType;
import com.gc.androidbats.scorekeeping.ui.scoring.pitchmenu.PitchMenuItem;
import com.gc.androidbats.scorekeeping.ui.scoring.pitchmenu.PitchMenuScreen;
import com.gc.sabertooth.baseball.models.event.BallInPlayResult;
import com.gc.sabertooth.baseball.models.event.BallInPlayType;
import com.gc.sabertooth.baseball.models.event.BaseballEvent;
import com.gc.sabertooth.baseball.models.event.HomeRunLocation;
import com.gc.sabertooth.baseball.models.event.PitchResult;
import com.gc.sabertooth.baseball.models.state.PitchActionContext;

import java.util.ArrayList;
import java.util.List;

class BallInPlayMenu implements PitchMenuScreen {
    /**
     * Fixed for the life of the menu; it decides which items getItems offers, the type stamped on
     * every BallInPlay event and the title.
     */
    private final BallInPlayType ballInPlayType;
    BallInPlayMenu(BallInPlayType ballInPlayType) {
        this.ballInPlayType = ballInPlayType;
    }

    /**
     * Emits only a FOUL pitch and ignores the ball type; it is added just for fly-ball types,
     * after the regular foul item.
     */
    private static PitchMenuItem foulError() {
        PitchMenuItem.PitchMenuItemBuilder builder = new PitchMenuItem.PitchMenuItemBuilder();
        builder.setLabel(R.string.pm_foul_error);
        builder.setIcon(R.drawable.pitch_menu_foul_icon);
        builder.addEvent(new BaseballEvent.Pitch(PitchResult.FOUL));
        return builder.build();
    }

    /**
     * Records the ball in play with an OFFENSIVE_INTERFERENCE result, coloured red; getItems
     * always puts it last.
     */
    private static PitchMenuItem batterInterference(BallInPlayType ballInPlayType) {
        PitchMenuItem.PitchMenuItemBuilder builder = new PitchMenuItem.PitchMenuItemBuilder();
        builder.setLabel(R.string.pm_batter_interference);
        builder.setIcon(R.drawable.pitch_menu_b_interference_icon);
        builder.addEvent(new BaseballEvent.Pitch(PitchResult.BALL_IN_PLAY));
        builder.addEvent(new BaseballEvent.BallInPlay(null, ballInPlayType, BallInPlayResult.OFFENSIVE_INTERFERENCE));
        builder.setColor(PitchMenuItem.ItemColor.RED);
        return builder.build();
    }

    /**
     * Carries no events; choosing it opens BatterOutOptions for the same type, where the kind of
     * out is chosen. It fills the first slot whenever out at first is not offered.
     */
    private static PitchMenuItem batterOut(BallInPlayType ballInPlayType) {
        PitchMenuItem.PitchMenuItemBuilder builder = new PitchMenuItem.PitchMenuItemBuilder();
        builder.setLabel(R.string.pm_batter_out);
        builder.setColor(PitchMenuItem.ItemColor.RED);
        builder.setNextMenu(new BatterOutOptions(ballInPlayType));
        return builder.build();
    }

    /**
     * Records a DOUBLE result under the pm_double label; outs on several runners are covered by
     * the fielder's-choice items instead.
     */
    private static PitchMenuItem doublePlay(BallInPlayType ballInPlayType) {
        PitchMenuItem.PitchMenuItemBuilder builder = new PitchMenuItem.PitchMenuItemBuilder();
        builder.setLabel(R.string.pm_double);
        builder.setIcon(R.drawable.pitch_menu_double_icon);
        builder.addEvent(new BaseballEvent.Pitch(PitchResult.BALL_IN_PLAY));
        builder.addEvent(new BaseballEvent.BallInPlay(null, ballInPlayType, BallInPlayResult.DOUBLE));
        return builder.build();  
    }
    
    private static PitchMenuItem error(BallInPlayType ballInPlayType) {
        PitchMenuItem.PitchMenuItemBuilder builder = new PitchMenuItem.PitchMenuItemBuilder();
        builder.setLabel(R.string.pm_error);
        builder.setIcon(R.drawable.pitch_menu_error_icon);
        builder.addEvent(new BaseballEvent.Pitch(PitchResult.BALL_IN_PLAY));
        builder.addEvent(new BaseballEvent.BallInPlay(null, ballInPlayType, BallInPlayResult.ERROR));
        return builder.build();
    }

    /**
     * All three fielder's-choice items record the same FIELDERS_CHOICE result; only the
     * BatterOutType given to the builder tells them apart (DOUBLE_PLAY here, TRIPLE_PLAY and
     * SINGLE_RUNNER_OUT below).
     */
    private static PitchMenuItem fieldersChoiceDoublePlay(BallInPlayType ballInPlayType) {
        PitchMenuItem.PitchMenuItemBuilder builder = new PitchMenuItem.PitchMenuItemBuilder();
        builder.setLabel(R.string.pm_fc_double_play);
        builder.setIcon(R.drawable.pitch_menu_doubleplay_icon);
        builder.addEvent(new BaseballEvent.Pitch(PitchResult.BALL_IN_PLAY));
        builder.addEvent(new BaseballEvent.BallInPlay(null, ballInPlayType, BallInPlayResult.FIELDERS_CHOICE));
        builder.setOutType(BatterOutType.DOUBLE_PLAY);
        return builder.build();
    }

    private static PitchMenuItem fieldersChoiceTriplePlay(BallInPlayType ballInPlayType) {
        PitchMenuItem.PitchMenuItemBuilder builder = new PitchMenuItem.PitchMenuItemBuilder();
        builder.setLabel(R.string.pm_fc_triple_play);
        builder.setIcon(R.drawable.pitch_menu_tripleplay_icon);
        builder.addEvent(new BaseballEvent.Pitch(PitchResult.BALL_IN_PLAY));
        builder.addEvent(new BaseballEvent.BallInPlay(null, ballInPlayType, BallInPlayResult.FIELDERS_CHOICE));
        builder.setOutType(BatterOutType.TRIPLE_PLAY);
        return builder.build();
    }    

    private static PitchMenuItem fieldersChoice(BallInPlayType ballInPlayType){
        PitchMenuItem.PitchMenuItemBuilder builder = new PitchMenuItem.PitchMenuItemBuilder();
        builder.setLabel(R.string.pm_fc);
        builder.setIcon(R.drawable.pitch_menu_fc_icon);
        builder.addEvent(new BaseballEvent.Pitch(PitchResult.BALL_IN_PLAY));
        builder.addEvent(new BaseballEvent.BallInPlay(null, ballInPlayType, BallInPlayResult.FIELDERS_CHOICE));
        builder.setOutType(BatterOutType.SINGLE_RUNNER_OUT);
        return builder.build();
    }

    /**
     * A BUNT foul is recorded as FOUL_BUNT and every other type as a plain FOUL; unlike the
     * fair-ball items, no BallInPlay event is added.
     */
    private static PitchMenuItem foul(BallInPlayType ballInPlayType) {
        PitchMenuItem.PitchMenuItemBuilder builder = new PitchMenuItem.PitchMenuItemBuilder();
        builder.setLabel(R.string.pm_foul);
        builder.setIcon(R.drawable.pitch_menu_foul_icon);
        builder.addEvent(ballInPlayType == BallInPlayType.BUNT ? 
                new BaseballEvent.Pitch(PitchResult.FOUL_BUNT) 
                : new BaseballEvent.Pitch(PitchResult.FOUL));

        return builder.build();
    }

    /**
     * Records BATTER_OUT_ADVANCE_RUNNERS at once, so choosing it skips the BatterOutOptions
     * submenu that batterOut leads to.
     */
    private static PitchMenuItem outAtFirst(BallInPlayType ballInPlayType) {
        PitchMenuItem.PitchMenuItemBuilder builder = new PitchMenuItem.PitchMenuItemBuilder();
        builder.setLabel(R.string.pm_out_at_first);
        builder.setIcon(R.drawable.pitch_menu_ground_out_icon);
        builder.setColor(PitchMenuItem.ItemColor.RED);
        builder.addEvent(new BaseballEvent.Pitch(PitchResult.BALL_IN_PLAY));
        builder.addEvent(new BaseballEvent.BallInPlay(null, ballInPlayType, BallInPlayResult.BATTER_OUT_ADVANCE_RUNNERS));
        return builder.build();
    }

    private static PitchMenuItem homeRun(BallInPlayType ballInPlayType) {
        PitchMenuItem.PitchMenuItemBuilder builder = new PitchMenuItem.PitchMenuItemBuilder();
        builder.setLabel(R.string.pm_home_run);
        builder.setIcon(R.drawable.pitch_menu_homerun_icon);
        builder.addEvent(new BaseballEvent.Pitch(PitchResult.BALL_IN_PLAY));
        // The out-of-the-park home run is always stored with CENTER_FIELD as its location.
        builder.addEvent(BaseballEvent.BallInPlay.homeRun(null, ballInPlayType, HomeRunLocation.CENTER_FIELD));
        return builder.build();
    }    

    private static PitchMenuItem inThePark(BallInPlayType ballInPlayType) {
        PitchMenuItem.PitchMenuItemBuilder builder = new PitchMenuItem.PitchMenuItemBuilder();
        builder.setLabel(R.string.pm_in_the_park);
        builder.setIcon(R.drawable.pitch_menu_homerun_icon);
        builder.addEvent(new BaseballEvent.Pitch(PitchResult.BALL_IN_PLAY));
        // Same icon as the home run, told apart only by the IN_THE_PARK location.
        builder.addEvent(BaseballEvent.BallInPlay.homeRun(null, ballInPlayType, HomeRunLocation.IN_THE_PARK));
        return builder.build();
    }

    /**
     * True only for GROUND_BALL and HARD_GROUND_BALL; BUNT returns false, so a bunt always gets
     * the batterOut submenu in the first slot.
     */
    private static boolean isGroundBall(BallInPlayType ballInPlayType) {
        switch (ballInPlayType) {
            case GROUND_BALL:
            case HARD_GROUND_BALL:
                return true;
            default:
                return false;
        }
    }

    /**
     * LINE_DRIVE and POP_FLY count as fly balls here too, so they also get the home-run and
     * foul-error items.
     */
    private static boolean isFlyBall(BallInPlayType ballInPlayType) {
        switch (ballInPlayType) {
            case FLY_BALL:
            case LINE_DRIVE:
            case POP_FLY:
                return true;
            default:
                return false;
        }
    }

    /**
     * Has no icon and no events; it only opens SacBuntSafeMenu.
     */
    private static PitchMenuItem sacrificeBuntSafe(BallInPlayType ballInPlayType) {
        PitchMenuItem.PitchMenuItemBuilder builder = new PitchMenuItem.PitchMenuItemBuilder();
        builder.setLabel(R.string.pm_sac_bunt_safe);
        builder.setNextMenu(new SacBuntSafeMenu(ballInPlayType));
        return builder.build();
    }

    private static PitchMenuItem single(BallInPlayType ballInPlayType) {
        PitchMenuItem.PitchMenuItemBuilder builder = new PitchMenuItem.PitchMenuItemBuilder();
        builder.setLabel(R.string.pm_single);
        builder.setIcon(R.drawable.pitch_menu_single_icon);
        builder.addEvent(new BaseballEvent.Pitch(PitchResult.BALL_IN_PLAY));
        builder.addEvent(new BaseballEvent.BallInPlay(null, ballInPlayType, BallInPlayResult.SINGLE));
        return builder.build();
    }

    private static PitchMenuItem triple(BallInPlayType ballInPlayType) {
        PitchMenuItem.PitchMenuItemBuilder builder = new PitchMenuItem.PitchMenuItemBuilder();
        builder.setLabel(R.string.pm_triple);
        builder.setIcon(R.drawable.pitch_menu_triple_icon);
        builder.addEvent(new BaseballEvent.Pitch(PitchResult.BALL_IN_PLAY));
        builder.addEvent(new BaseballEvent.BallInPlay(null, ballInPlayType, BallInPlayResult.TRIPLE));
        return builder.build();
    }    

    @Override
    public List<PitchMenuItem> getItems(PitchActionContext pitchActionContext) {
        // The list keeps insertion order. For a FLY_BALL with every context flag false it holds
        // eleven entries: batter out, divider, single, double, triple, home run, in the park,
        // error, foul, foul error, interference.
        List<PitchMenuItem> pitchMenuItems = new ArrayList<PitchMenuItem>();
        
        // Ground balls offer a direct out at first unless a double or triple play is possible
        pitchMenuItems.add(isGroundBall(ballInPlayType) && !pitchActionContext.doublePlay &&
                !pitchActionContext.triplePlay ? outAtFirst(ballInPlayType) : batterOut(ballInPlayType));

        // Splits the out choice at the top from the outcomes below it.
        pitchMenuItems.add(PitchMenuItem.divider());
        
        // Needs both a BUNT type and the context's sacrificeBunt flag; any other type never shows
        // this item.
        if (ballInPlayType == BallInPlayType.BUNT && pitchActionContext.sacrificeBunt) {
            pitchMenuItems.add(sacrificeBuntSafe(ballInPlayType));
        }

        pitchMenuItems.add(single(ballInPlayType));
        pitchMenuItems.add(doublePlay(ballInPlayType));
        pitchMenuItems.add(triple(ballInPlayType));

        // The out-of-the-park home run is offered only for fly-ball types, while in-the-park
        // follows for every type, ground balls and bunts included.
        if (isFlyBall(ballInPlayType)) {
            pitchMenuItems.add(homeRun(ballInPlayType));
        }

        pitchMenuItems.add(inThePark(ballInPlayType));

        // Each fielder's-choice variant depends on its own flag, so none, one or several may
        // appear, always in single, double, triple order.
        if (pitchActionContext.fieldersChoice) {
            pitchMenuItems.add(fieldersChoice(ballInPlayType));
        }

        if (pitchActionContext.fieldersChoiceDoublePlay) {
            pitchMenuItems.add(fieldersChoiceDoublePlay(ballInPlayType));
        }

        if (pitchActionContext.fieldersChoiceTriplePlay) {
            pitchMenuItems.add(fieldersChoiceTriplePlay(ballInPlayType));
        }

        pitchMenuItems.add(error(ballInPlayType));
        pitchMenuItems.add(foul(ballInPlayType));

        if (isFlyBall(ballInPlayType)) {
            pitchMenuItems.add(foulError());
        }

        pitchMenuItems.add(batterInterference(ballInPlayType));

        return pitchMenuItems;   
    }

    @Override
    public int getTitle() {
        // Unlisted types fall back to the generic ball-in-play title, the same one
        // BallInPlayTypeMenu shows.
        switch (ballInPlayType) {
            case GROUND_BALL:
                return R.string.pm_ground_ball;
            case HARD_GROUND_BALL:
                return R.string.pm_hard_ground_ball;
            case FLY_BALL:
                return R.string.pm_fly_ball;
            case LINE_DRIVE:
                return R.string.pm_line_drive;
            case POP_FLY:
                return R.string.pm_pop_fly;
            case BUNT:
                return R.string.pm_bunt;
            default:
                return R.string.pm_ball_in_play;
        }
    }
}
