package com.gc.androidbats.scorekeeping.ui.scoring.pitchmenu;

import com.gc.sabertooth.baseball.models.state.PitchActionContext;

import java.util.List;

/**
 * Represents a screen in the pitch menu, capable of reporting its title and content.
 */
public interface PitchMenuScreen {
    /**
     * Get the title of the screen
     * @return string resource
     */
    int getTitle();

    /**
     * Get the items to show for a given pitch context.
     * @param context the pitch context for the current pitch
     * @return list of menu items
     */
    List<PitchMenuItem> getItems(PitchActionContext context);
}
