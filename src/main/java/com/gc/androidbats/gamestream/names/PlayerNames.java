/*
 * Builds display labels for players from first name, last name and jersey number; each method
 * tries its inputs in a fixed order and falls back to a jersey label, a placeholder label or fixed
 * text. A placeholder is a blank first name and jersey with a last name such as PlayerC,
 * recognised by isPlaceholderName and shown as Player C in some labels. The privacy and detail
 * variants delegate to PlayerName and pass results through orPlayer and withPositions, while
 * appendPositionLabels adds position suffixes to an id-to-name map.
 */
package com.gc.androidbats.gamestream.names;

import com.gc.sabertooth.baseball.models.enums.Position;

import f.d.a.g.display.PlayerName;

import static app.util.StringUtils.isBlank;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlayerNames {

    /**
     * With both names present the first initial leads, e.g. Ann, Baker gives A Baker; next comes
     * either name alone, then #7 for jersey 7, else Player.
     */
    public static String formatName(String firstName, String lastName, String jerseyNumber) {
        if (!isBlank(firstName) && !isBlank(lastName)) {
            return (firstName.charAt(0)) + " " + lastName;
        }
        if (!isBlank(firstName)) {
            return firstName;
        }
        if (!isBlank(lastName)) {
            return lastName;
        }
        if (!isBlank(jerseyNumber)) {
            return "#" + jerseyNumber;
        }
        return "Player";
    }

    public static String formatNameWithFallback(String firstName, String lastName, String jerseyNumber,
                                                String fallbackI) {
        // Last name PlayerC with a blank first name and jersey gives Player C; otherwise the last
        // name wins over the first name here, the reverse of formatName.
        if (isPlaceholderName(firstName, lastName, jerseyNumber) && lastName.length() > 0) {
            return "Player " + lastName.charAt(lastName.length() - 1);
        }
        if (!isBlank(lastName)) {
            return lastName;
        }
        if (!isBlank(firstName)) {
            return firstName;
        }
        if (!isBlank(jerseyNumber)) {
            return "#" + jerseyNumber;
        }
        if (!isBlank(fallbackI)) {
            return fallbackI;
        }
        return "Player";
    }

    public static Map<String, String> appendPositionLabels(Map<String, String> playerNames,
                                                           Map<String, List<Position>> playerPositions) {

        // Returns a new map and leaves both input maps unchanged; ids with a missing or empty
        // position list keep their name without a suffix.
        Map<String, String> result = new HashMap<>();
        for (Map.Entry<String, String> nameEntry : playerNames.entrySet()) {
            String id = nameEntry.getKey();

            StringBuilder newName = new StringBuilder().append(nameEntry.getValue());
            List<Position> positions = playerPositions.get(id);
            if (positions != null && !positions.isEmpty()) {
                String firstPosition = positions.get(0).getValue();
                Boolean onlyOne = true;
                newName.append(" (");
                // Appends the first position, then at most one more before the break, so positions
                // P, C, SS on Ann give Ann (P, C).
                for (Position position : positions) {
                    if (onlyOne) {
                        newName.append(firstPosition);
                        onlyOne = false;
                    } else if (firstPosition != position.getValue()) {
                        newName.append(", ").append(position.getValue());
                        break;
                    }
                }
                newName.append(Character.toString(')'));
            }
            result.put(id, newName.toString());
        }
        return result;
    }

    public static Boolean isPlaceholderName(String firstName, String lastName, String jerseyNumber) {
        if (isBlank(firstName) && isBlank(jerseyNumber) && !isBlank(lastName)) {
            // String.matches tests the whole string: exactly Player followed by one uppercase
            // letter, so PlayerC matches while PlayerCD and Player C do not.
            return lastName.matches("Player[A-Z]");
        }
        return false;
    }

    /**
     * Initials label: first name if non-blank, else "#" + jersey, else fallback, else "Player X" for
     * placeholder names, else last name first char.
     */
    public static String initialsLabel(String firstName, String lastName, String jerseyNumber, String fallbackI) {
        if (!isBlank(firstName)) {
            return firstName;
        }
        if (!isBlank(jerseyNumber)) {
            return "#" + jerseyNumber;
        }
        if (!isBlank(fallbackI)) {
            return fallbackI;
        }
        // Reached only with a blank first name and jersey, so the pattern on the last name alone
        // decides, e.g. PlayerC gives Player C.
        if (isPlaceholderName(firstName, lastName, jerseyNumber) && !isBlank(lastName)) {
            return "Player " + lastName.charAt(lastName.length() - 1);
        }
        if (!isBlank(lastName)) {
            return Character.toString(lastName.charAt(0));
        }
        // Unlike the other labels, all-blank input gives an empty string here, not Player.
        return "";
    }

    /**
     * Last-initial label: "First L", else first name, "#" + jersey, the placeholder name as is,
     * the last name's first char, or "*".
     */
    public static String lastInitialLabel(String firstName, String lastName, String jerseyNumber) {
        if (!isBlank(firstName) && !isBlank(lastName)) {
            // Ann, Baker gives Ann B.
            return firstName + " " + lastName.charAt(0);
        }
        if (!isBlank(firstName)) {
            return firstName;
        }
        if (!isBlank(jerseyNumber)) {
            return "#" + jerseyNumber;
        }
        // A placeholder last name is returned whole, e.g. PlayerC, rather than cut to its first
        // character.
        if (isPlaceholderName(firstName, lastName, jerseyNumber)) {
            return lastName;
        }
        if (!isBlank(lastName)) {
            return Character.toString(lastName.charAt(0));
        }
        return "*";
    }

    /**
     * Full name, e.g. "Ann Baker"; without a name the jersey ("#7"), else "Player".
     */
    public static String fullName(String firstName, String lastName, String jerseyNumber) {
        return orPlayer(new PlayerName(jerseyNumber, firstName, lastName, false).getDisplayNameOrNumber());
    }

    /**
     * Name for teams with strict privacy: first name and last initial, e.g. "Ann B"; without a
     * name the jersey ("#7"), else "Player".
     */
    public static String strictName(String firstName, String lastName, String jerseyNumber) {
        return orPlayer(new PlayerName(jerseyNumber, firstName, lastName, true).getDisplayNameOrNumber());
    }

    /**
     * Full name with jersey and positions, e.g. "Ann Baker, #7 (P, C)".
     */
    public static String fullDetails(String firstName, String lastName, String jerseyNumber, String positions) {
        return withPositions(new PlayerName(jerseyNumber, firstName, lastName, false).getDisplayName(), positions);
    }

    /**
     * Strict-privacy name with jersey and positions, e.g. "Ann B, #7 (P, C)".
     */
    public static String strictDetails(String firstName, String lastName, String jerseyNumber, String positions) {
        return withPositions(new PlayerName(jerseyNumber, firstName, lastName, true).getDisplayName(), positions);
    }

    /**
     * Shared blank-to-Player fallback, so the four PlayerName wrappers never return a blank label.
     */
    private static String orPlayer(String name) {
        return isBlank(name) ? "Player" : name;
    }

    private static String withPositions(String name, String positions) {
        // Positions are added only when not blank, and the name fallback applies first, so a blank
        // name with positions P gives Player (P).
        return isBlank(positions) ? orPlayer(name) : orPlayer(name) + " (" + positions + ")";
    }
}
