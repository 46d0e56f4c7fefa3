/*
 * Lists six batted-ball types as the step before the outcome is chosen. Each item carries no
 * events and opens a BallInPlayMenu for its type, where recording happens. The context argument is
 * not read, so the list is the same for every pitch.
 */
package com.gc.androidbats.scorekeeping.ui.scoring.pitchmenu.options;

import com.gc.android.R;
import com.gc.androidbats.scorekeeping.ui.scoring.pitchmenu.PitchMenuItem;
import com.gc.androidbats.scorekeeping.ui.scoring.pitchmenu.PitchMenuScreen;
import com.gc.sabertooth.baseball.models.event.BallInPlayType;
import com.gc.sabertooth.baseball.models.state.PitchActionContext;

import java.util.ArrayList;
import java.util.List;

class BallInPlayTypeMenu implements PitchMenuScreen {
    /**
     * Label and icon vary per type; the next menu is always a fresh BallInPlayMenu bound to that
     * type.
     */
    private static PitchMenuItem menuItem(int label, int icon, BallInPlayType ballInPlayType) {
        PitchMenuItem.PitchMenuItemBuilder builder = new PitchMenuItem.PitchMenuItemBuilder();
        builder.setLabel(label);
        builder.setIcon(icon);
        builder.setNextMenu(new BallInPlayMenu(ballInPlayType));
        return builder.build();
    }

    @Override
    public List<PitchMenuItem> getItems(PitchActionContext pitchActionContext) {
        List<PitchMenuItem> items = new ArrayList<PitchMenuItem>();

        items.add(menuItem(R.string.pm_ground_ball, R.drawable.pitch_menu_ground_weak_icon,
                BallInPlayType.GROUND_BALL));
        items.add(menuItem(R.string.pm_hard_ground_ball, R.drawable.pitch_menu_ground_icon,
                BallInPlayType.HARD_GROUND_BALL));
        items.add(menuItem(R.string.pm_fly_ball, R.drawable.pitch_menu_fly_icon, BallInPlayType.FLY_BALL));
        items.add(menuItem(R.string.pm_line_drive, R.drawable.pitch_menu_line_icon,
                BallInPlayType.LINE_DRIVE));
        items.add(menuItem(R.string.pm_bunt, R.drawable.pitch_menu_bunt_icon, BallInPlayType.BUNT));
        // Pop fly reuses the fly-ball icon and comes last, after bunt.
        items.add(menuItem(R.string.pm_pop_fly, R.drawable.pitch_menu_fly_icon, BallInPlayType.POP_FLY));

        return items;
    }

    @Override
    public int getTitle() {
        return R.string.pm_ball_in_play;
    }
}
