/*
 * Chooses how the player form behaves in its two cases: AddMode, a shared singleton for a new
 * player, and EditMode, tied to an existing player's id. Each mode supplies the title, the label
 * and colour resource of its button, and whether that button is enabled. Both share buildSummary
 * to form the player's display name, which EditMode uses as its title.
 */
package com.gc.androidbats.shared.ui.manageplayer;

import com.gc.android.R;
import com.gc.androidbats.teammanagement.ui.teamhome.di.StringProvider;

import f.d.a.g.display.PlayerName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class ManagePlayerMode {
    public abstract String getButtonLabel(StringProvider converter);

    public abstract int getColorRes();

    // the add mode follows the given flag, the edit mode is always enabled
    public abstract boolean isEnabledFor(boolean enabled);

    /**
     * Builds the display name from the number, first name and last name through PlayerName; a null
     * number stays null and is not turned into text.
     */
    public final String buildSummary(ManagePlayerContract.PlayerDetails player) {
        Intrinsics.checkParameterIsNotNull(player, "player");
        String number = player.getNumber();
        return new PlayerName(number != null ? number.toString() : null,
                player.getFirstName(), player.getLastName(), false).getDisplayName();
    }

    public abstract String getTitle(ManagePlayerContract.PlayerDetails player, StringProvider converter);

    private ManagePlayerMode() {
    }

    /**
     * Subclasses call this with a null marker to reach the private constructor.
     */
    public ManagePlayerMode(DefaultConstructorMarker marker) {
        this();
    }

    public static final class AddMode extends ManagePlayerMode {
        /**
         * The single shared instance, created in the static block below.
         */
        public static final ManagePlayerMode.AddMode INSTANCE;

        @Override
        public int getColorRes() {
            return R.color.btn_blue_text_color;
        }

        @Override
        public boolean isEnabledFor(boolean enabled) {
            return enabled;
        }

        @Override
        public String getButtonLabel(StringProvider converter) {
            Intrinsics.checkParameterIsNotNull(converter, "converter");
            String label = converter.getString(R.string.save_add_another_player);
            return label;
        }

        @Override
        public String getTitle(ManagePlayerContract.PlayerDetails player, StringProvider converter) {
            Intrinsics.checkParameterIsNotNull(player, "player");
            Intrinsics.checkParameterIsNotNull(converter, "converter");
            // The title is fixed and does not depend on the player's details.
            String title = converter.getString(R.string.add_player);
            return title;
        }

        private AddMode() {
            super((DefaultConstructorMarker) null);
        }

        static {
            ManagePlayerMode.AddMode mode = new ManagePlayerMode.AddMode();
            INSTANCE = mode;
        }
    }

    public static final class EditMode extends ManagePlayerMode {
        /**
         * Id of the player being edited; it may be null, and both equality and hashing allow that.
         */
        private final String playerId;

        @Override
        public int getColorRes() {
            return R.color.btn_red_text_color;
        }

        @Override
        public boolean isEnabledFor(boolean enabled) {
            return true;
        }

        @Override
        public String getButtonLabel(StringProvider converter) {
            Intrinsics.checkParameterIsNotNull(converter, "converter");
            String label = converter.getString(R.string.remove_from_roster);
            return label;
        }

        @Override
        public String getTitle(ManagePlayerContract.PlayerDetails player, StringProvider converter) {
            Intrinsics.checkParameterIsNotNull(player, "player");
            Intrinsics.checkParameterIsNotNull(converter, "converter");
            // Unlike AddMode, the title follows the player's current name and number.
            return this.buildSummary(player);
        }

        public final String getPlayerId() {
            return this.playerId;
        }

        public EditMode(String playerId) {
            super((DefaultConstructorMarker) null);
            this.playerId = playerId;
        }

        @Override
        public String toString() {
            // Prints as EditPlayer(playerId=...), not under the class name.
            return "EditPlayer(playerId=" + this.playerId + ")";
        }

        /**
         * Hash of the id, or 0 for a null id, so it agrees with equals.
         */
        @Override
        public int hashCode() {
            return this.playerId != null ? this.playerId.hashCode() : 0;
        }

        /**
         * Two edit modes are equal when their ids match, including when both are null; an AddMode
         * never equals an EditMode because of the type check.
         */
        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof ManagePlayerMode.EditMode) {
                    ManagePlayerMode.EditMode other = (ManagePlayerMode.EditMode) o;
                    if (Intrinsics.areEqual((Object) this.playerId, (Object) other.playerId)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }
    }
}
