/*
 * Maps a play category, fielder position and batter handedness to a drawable resource id for the
 * hit-path animation. getHitPathDrawable sends line drives, fly balls and ground balls to a lookup
 * for that category. getHomeRunDrawable is a separate entry that covers only the three outfield
 * positions. Each lookup returns the "sb_" prefixed asset when the batter is left-handed and the
 * plain asset otherwise. An unsupported category, a null position or a position without an asset
 * throws IllegalArgumentException instead of falling back to a default image.
 */
package com.gc.androidbats.gamestream.ui.live;

import com.gc.android.R;
import com.gc.androidbats.gamestream.pitch.PlayCategory;
import com.gc.sabertooth.baseball.models.enums.Position;

/**
 * Provides the correct drawables to use for each particular hit path.
 */
final class HitPathDrawables {

    /**
     * Only LINE_DRIVE, FLY_BALL and GROUND_BALL are supported, and any other category throws. Home
     * runs are not reached from here and need getHomeRunDrawable. A null category makes the enum
     * switch throw NullPointerException.
     */
    static int getHitPathDrawable(final PlayCategory category,
                                  final Position position,
                                  final boolean isLeftHandedBatter) {
        switch (category) {
            case LINE_DRIVE:
                return getLineDriveDrawable(position, isLeftHandedBatter);
            case FLY_BALL:
                return getFlyBallDrawable(position, isLeftHandedBatter);
            case GROUND_BALL:
                return getGroundBallDrawable(position, isLeftHandedBatter);
            default:
                throw new IllegalArgumentException("Play category does not result in a hit path animation");
        }
    }

    static int getFlyBallDrawable(final Position position, final boolean isLeftHandedBatter) {
        // The explicit null check turns what would be a NullPointerException from the enum switch
        // into an IllegalArgumentException with a message.
        if (position == null) throw new IllegalArgumentException("Fly ball hit path position was null");

        switch (position) {
            case PITCHER: return isLeftHandedBatter ? R.drawable.sb_fly_ball_pitcher : R.drawable.fly_ball_pitcher;
            case CATCHER: return isLeftHandedBatter ? R.drawable.sb_fly_ball_catcher : R.drawable.fly_ball_catcher;
            case FIRST_BASEMAN: return isLeftHandedBatter ? R.drawable.sb_fly_ball_1b : R.drawable.fly_ball_1b;
            case SECOND_BASEMAN: return isLeftHandedBatter ? R.drawable.sb_fly_ball_2b : R.drawable.fly_ball_2b;
            case THIRD_BASEMAN: return isLeftHandedBatter ? R.drawable.sb_fly_ball_3b : R.drawable.fly_ball_3b;
            case SHORT_STOP: return isLeftHandedBatter ? R.drawable.sb_fly_ball_ss : R.drawable.fly_ball_ss;
            case LEFT_FIELDER: return isLeftHandedBatter ? R.drawable.sb_fly_ball_lf : R.drawable.fly_ball_lf;
            // CENTER_FIELDER, SHORT_FIELDER and F10 share the center-field asset. For example, a
            // fly ball to SHORT_FIELDER with a right-handed batter returns fly_ball_cf.
            case CENTER_FIELDER:
            case SHORT_FIELDER:
            case F10: return isLeftHandedBatter ? R.drawable.sb_fly_ball_cf : R.drawable.fly_ball_cf;
            case RIGHT_FIELDER: return isLeftHandedBatter ? R.drawable.sb_fly_ball_rf : R.drawable.fly_ball_rf;
            // This is reached by any Position constant not listed above.
            default:
                throw new IllegalArgumentException("Fly ball hit path asset not found");
        }
    }

    /**
     * This has the same position-to-asset table as the fly-ball lookup, using ground-ball images.
     * The three center-field cases also share one asset here.
     */
    static int getGroundBallDrawable(final Position position, final boolean isLeftHandedBatter) {
        if (position == null) throw new IllegalArgumentException("Ground ball hit path position was null");

        switch (position) {
            case PITCHER: return isLeftHandedBatter ? R.drawable.sb_ground_ball_pitcher : R.drawable.ground_ball_pitcher;
            case CATCHER: return isLeftHandedBatter ? R.drawable.sb_ground_ball_catcher : R.drawable.ground_ball_catcher;
            case FIRST_BASEMAN: return isLeftHandedBatter ? R.drawable.sb_ground_ball_1b : R.drawable.ground_ball_1b;
            case SECOND_BASEMAN: return isLeftHandedBatter ? R.drawable.sb_ground_ball_2b : R.drawable.ground_ball_2b;
            case THIRD_BASEMAN: return isLeftHandedBatter ? R.drawable.sb_ground_ball_3b : R.drawable.ground_ball_3b;
            case SHORT_STOP: return isLeftHandedBatter ? R.drawable.sb_ground_ball_ss : R.drawable.ground_ball_ss;
            case LEFT_FIELDER: return isLeftHandedBatter ? R.drawable.sb_ground_ball_lf : R.drawable.ground_ball_lf;
            case CENTER_FIELDER:
            case SHORT_FIELDER:
            case F10: return isLeftHandedBatter ? R.drawable.sb_ground_ball_cf : R.drawable.ground_ball_cf;
            case RIGHT_FIELDER: return isLeftHandedBatter ? R.drawable.sb_ground_ball_rf : R.drawable.ground_ball_rf;
            default:
                throw new IllegalArgumentException("Ground ball hit path asset not found");
        }
    }

    /**
     * Only LEFT_FIELDER, CENTER_FIELDER and RIGHT_FIELDER have home-run assets. Unlike the other
     * lookups, SHORT_FIELDER and F10 are not folded into center field, so they throw.
     */
    static int getHomeRunDrawable(final Position position, final boolean isLeftHandedBatter) {
        if (position == null) throw new IllegalArgumentException("Home run location was null");

        switch (position) {
            case LEFT_FIELDER: return  isLeftHandedBatter ? R.drawable.sb_fly_ball_hr_lf : R.drawable.fly_ball_hr_lf;
            case CENTER_FIELDER: return  isLeftHandedBatter ? R.drawable.sb_fly_ball_hr_cf : R.drawable.fly_ball_hr_cf;
            case RIGHT_FIELDER: return  isLeftHandedBatter ? R.drawable.sb_fly_ball_hr_rf : R.drawable.fly_ball_hr_rf;
            default:
                throw new IllegalArgumentException("Home run hit path asset not found");
        }
    }

    /**
     * This follows the same table as the fly-ball and ground-ball lookups, with line-drive images
     * and the same "sb_" choice for left-handed batters.
     */
    static int getLineDriveDrawable(final Position position, final boolean isLeftHandedBatter) {
        if (position == null) throw new IllegalArgumentException("Line drive hit path position was null");

        switch (position) {
            case PITCHER: return isLeftHandedBatter ? R.drawable.sb_line_drive_pitcher : R.drawable.line_drive_pitcher;
            case CATCHER: return isLeftHandedBatter ? R.drawable.sb_line_drive_catcher : R.drawable.line_drive_catcher;
            case FIRST_BASEMAN: return isLeftHandedBatter ? R.drawable.sb_line_drive_1b : R.drawable.line_drive_1b;
            case SECOND_BASEMAN: return isLeftHandedBatter ? R.drawable.sb_line_drive_2b : R.drawable.line_drive_2b;
            case THIRD_BASEMAN: return isLeftHandedBatter ? R.drawable.sb_line_drive_3b : R.drawable.line_drive_3b;
            case SHORT_STOP: return isLeftHandedBatter ? R.drawable.sb_line_drive_ss : R.drawable.line_drive_ss;
            case LEFT_FIELDER: return isLeftHandedBatter ? R.drawable.sb_line_drive_lf : R.drawable.line_drive_lf;
            case CENTER_FIELDER:
            case SHORT_FIELDER:
            case F10: return isLeftHandedBatter ? R.drawable.sb_line_drive_cf : R.drawable.line_drive_cf;
            case RIGHT_FIELDER: return isLeftHandedBatter ? R.drawable.sb_line_drive_rf : R.drawable.line_drive_rf;
            default:
                throw new IllegalArgumentException("Line drive hit path asset not found");
        }

    }

}
