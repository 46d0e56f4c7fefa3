/*
 * Turns a player's jersey number and names into display strings: the full name, a short name made
 * of first name plus last initial, a compact name, and number-tagged forms. It also builds a sort
 * key that doubles as avatar initials. All three constructors feed the same final fields. The
 * abbreviated flag, fixed at construction, makes getDisplayName, getDisplayNameOrNumber and
 * getCompactName use the short name. The builders treat blank parts as absent and add a separator
 * only between two non-blank pieces.
 */
package f.d.a.g.display;

import com.gc.androidbats.repository.models.basic.Player;
import com.gc.androidbats.scorekeeping.ui.model.UIPlayer;

import app.util.StringUtils;

public class PlayerName {
    private final boolean abbreviated;

    /**
     * The sort key keeps at most this many trailing digits of a jersey number.
     */
    private static final Integer MAX_NUMBER_LENGTH = 3;
    public final String jerseyNumber;
    public final String firstName;
    public final String lastName;

    public PlayerName(Player player, boolean abbreviated) {
        this(player.getJerseyNumber(), player.getFirstName(), player.getLastName(), abbreviated);
    }
    /**
     * Players built from a UIPlayer are never abbreviated.
     */
    public PlayerName(UIPlayer player) {
        this(player.number, player.firstName, player.lastName, false);
    }

    public PlayerName(String number, String firstName, String lastName, boolean abbreviated) {
        this.jerseyNumber = number;
        this.firstName = firstName;
        this.lastName = lastName;
        this.abbreviated = abbreviated;
    }

    /**
     * Adds ", #n" after a non-blank name, or just "#n" when the name is blank; with no number the
     * name is returned unchanged.
     */
    private String appendNumberTag(String prepend) {
        String result = prepend;

        String number = getNumberTag();
        if (!StringUtils.isBlank(number)) {
            if (!StringUtils.isBlank(result))
                result += ", ";

            result += number;
        }

        return result;
    }

    /**
     * Builds a short key from the upper-cased initials of the full name,
     * or else from the last characters of the jersey number.
     *
     * @param fullName the full name, or empty string if not available
     * @param jerseyNumber the jersey number as a string
     * @return the generated sort key
     */
    public static String buildSortKey(String fullName, String jerseyNumber) {
        // Initials win over the number; with a blank name and jersey number "1234", the key is
        // "234".
        if (!StringUtils.isBlank(fullName))
            return StringUtils.getInitials(fullName).toUpperCase();
        else if (!StringUtils.isBlank(jerseyNumber)) {
            Integer length = jerseyNumber.length();
            if (length > MAX_NUMBER_LENGTH)
                return jerseyNumber.substring(length - MAX_NUMBER_LENGTH);
            else
                return jerseyNumber;
        }
        else
            return "";
    }

    /**
     * A first name "Ann" and last name "Baker" give "Ann B"; with no first name the result is only
     * "B".
     */
    public String getShortName() {
        String shortName = "";

        if (!StringUtils.isBlank(firstName))
            shortName = firstName;

        String lastName = getLastNameInitial();
        if (!StringUtils.isBlank(lastName)) {
            if (!StringUtils.isBlank(shortName))
                shortName += " ";

            shortName += lastName;
        }

        return shortName;
    }

    public String getNumberTag() {
        String result = "";

        if (!StringUtils.isBlank(jerseyNumber))
            result = "#" + jerseyNumber;

        return result;
    }

    public String getFullName() {
        String result = "";
        if (!StringUtils.isBlank(firstName))
            result = firstName;

        if (!StringUtils.isBlank(lastName)) {
            if (!StringUtils.isBlank(result))
                result += " ";

            result += lastName;
        }

        return result;
    }

    /**
     * When abbreviated, Ann Baker with number 7 shows as "Ann B, #7".
     */
    public String getDisplayName() {
        String result = getFullName();
        if (abbreviated)
            result = getShortName();

        return appendNumberTag(result);
    }

    /**
     * Unlike getDisplayName, this returns either the name or the "#n" tag, never both.
     */
    public String getDisplayNameOrNumber() {
        String result = getFullName();
        if (abbreviated)
            result = getShortName();

        if (!StringUtils.isBlank(result))
            return result;
        else
            return getNumberTag();
    }

    public String getSortKey() {
        return buildSortKey(getFullName(), jerseyNumber);
    }

    /**
     * The initials used for the player's avatar: the same as the sort key.
     */
    public String initials() {
        return getSortKey();
    }

    /**
     * The display name with its number tag, e.g. "Ann Baker, #7".
     */
    public String fullNameAndNumber() {
        return getDisplayName();
    }

    /**
     * The last name is trimmed before its first character is taken.
     */
    public String getLastNameInitial() {
        String result = "";
        if (!StringUtils.isBlank(lastName))
            result = lastName.trim().substring(0, 1);

        return result;
    }
    /**
     * The last name is preferred; the first name is used only when the last name is blank.
     */
    public String getLastNameOrFirstName() {
        String result = "";
        if (!StringUtils.isBlank(lastName))
            return lastName;
        if (!StringUtils.isBlank(firstName))
            return firstName;
        return result;
    }

    /**
     * Last name "Baker" with number 7 gives "Baker, #7"; when abbreviated, the short name replaces
     * the last name before the tag is added.
     */
    public String getCompactName() {
        String result = getLastNameOrFirstName();
        if (abbreviated)
            result = getShortName();

        return appendNumberTag(result);

    }
}
