/*
 * Describes one row of the pitch menu and what selecting it does. The builder's kind follows
 * whichever of setNextMenu or addEvent was called last, defaulting to SPACE: STEP opens nextMenu,
 * TERMINAL carries events, and SPACE is a blank separator. Every built item wraps the builder's
 * event list and out type in a PitchResultState, even when there are no events. The consume flag
 * lets the dialog accept a click on an item once.
 */
package com.gc.androidbats.scorekeeping.ui.scoring.pitchmenu;

import com.gc.sabertooth.baseball.models.event.BaseballEvent;

import java.util.ArrayList;
import java.util.List;

public class PitchMenuItem {

    public enum ItemColor {
        RED, BLUE, DEFAULT
    }

    enum ItemKind {
        TERMINAL, STEP, SPACE
    }

    public final int labelRes;
    public final int iconRes;
    public final ItemColor color;
    public final PitchMenuScreen nextMenu;
    public final ItemKind kind;
    public final PitchMenuState events;

    private boolean unconsumed = true;

    /**
     * Mark the item as being consumed, for deduplicating click events.
     * @return true if the item was unconsumed, false otherwise
     */
    public boolean consume() {
        // Only the first call returns true; nothing resets the flag.
        boolean wasUnconsumed = unconsumed;
        unconsumed = false;
        return wasUnconsumed;
    }

    private PitchMenuItem(PitchMenuItemBuilder builder) {
        this.labelRes = builder.label;
        this.iconRes = builder.icon;
        this.color = builder.color;
        this.nextMenu = builder.nextMenu;
        this.kind = builder.kind;
        // The builder's list is stored as is, not copied, so items built from one builder share it
        // and see events added later.
        this.events = new PitchMenuState.PitchResultState(builder.events, builder.outType);
    }

    /**
     * Despite the name, it returns a finished item built from all defaults (label 0, no icon,
     * DEFAULT colour, kind SPACE), and divider() relies on exactly that.
     */
    public static PitchMenuItem builder() {
        return new PitchMenuItemBuilder().build();
    }

    public static PitchMenuItem divider() {
        return builder();
    }

    public static class PitchMenuItemBuilder {

        private int label;
        private int icon = 0;
        private ItemColor color = ItemColor.DEFAULT;
        private PitchMenuScreen nextMenu;
        private List<BaseballEvent> events = new ArrayList<>();
        private ItemKind kind = ItemKind.SPACE;
        /**
         * Left null unless set, so items without an out type carry a null outType.
         */
        private BatterOutType outType;

        public PitchMenuItemBuilder() {

        }

        public PitchMenuItemBuilder setIcon(int icon) {
            this.icon = icon;
            return this;
        }

        public PitchMenuItemBuilder setOutType(BatterOutType outType) {
            this.outType = outType;
            return this;
        }

        public PitchMenuItemBuilder setColor(ItemColor color) {
            this.color = color;
            return this;
        }

        public PitchMenuItemBuilder setNextMenu(PitchMenuScreen nextMenu) {
            this.nextMenu = nextMenu;
            this.kind = ItemKind.STEP;
            return this;
        }

        public PitchMenuItemBuilder setNextScreen(PitchMenuScreen nextMenu) {
            return setNextMenu(nextMenu);
        }

        public PitchMenuItemBuilder addEvent(BaseballEvent event) {
            this.events.add(event);
            this.kind = ItemKind.TERMINAL;
            return this;
        }

        public PitchMenuItem build() {
            return new PitchMenuItem(this);
        }

        public PitchMenuItemBuilder setLabel(int label) {
            this.label = label;
            return this;
        }
    }
}
