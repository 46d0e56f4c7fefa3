/*
 * Enumerates the kinds of stat table and maps each kind, through one switch per method, to what
 * that table needs. These are a localized section title, a highlighted column key, batting and
 * spray chart flags, a category in two separate category enums, and ordered lists of column keys.
 * The key lists are static constants in three nested holder classes and are shared by every
 * caller, while kinds with no list get a fresh empty ArrayList. A new constant needs a case in
 * each switch: getTitle throws for a constant it lacks, and the other methods fall back to null,
 * false, GENERAL, "GP" or an empty list.
 */
package com.gc.androidbats.shared.ui.stattable;

import android.content.Context;

import com.gc.android.R;
import com.gc.sabertooth.baseball.models.state.stats.SabertoothStats;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.NoSuchElementException;

public enum StatTableType {
    BATTING_SEASON_STANDARD,
    BATTING_SEASON_ADVANCED,
    BATTING_GAME_STANDARD,
    BATTING_GAME_ADVANCED,
    BATTING_BOX_SCORE,
    BATTING_BOX_SCORE_EXTRA,
    PITCHING_SEASON_STANDARD,
    PITCHING_GAME_STANDARD,
    PITCHING_ADVANCED,
    PITCHING_BREAKDOWN,
    PITCHING_BOX_SCORE,
    PITCHING_BOX_SCORE_EXTRA,
    FIELDING_STANDARD,
    FIELDING_CATCHING,
    FIELDING_BOX_SCORE_EXTRA,
    BATTING_SEASON_SPRAY_CHART,
    PITCHING_SEASON_SPRAY_CHART;

    /**
     * Every constant maps by its prefix to one of three string resources, spray charts included.
     * The default branch throws NoSuchElementException and is reached only by a constant added
     * without a case.
     */
    public String getTitle(Context context) {
        int resId;
        switch (this) {
            case BATTING_SEASON_STANDARD:
            case BATTING_SEASON_ADVANCED:
            case BATTING_GAME_STANDARD:
            case BATTING_GAME_ADVANCED:
            case BATTING_BOX_SCORE:
            case BATTING_BOX_SCORE_EXTRA:
            case BATTING_SEASON_SPRAY_CHART:
                resId = R.string.batting;
                break;
            case PITCHING_SEASON_STANDARD:
            case PITCHING_GAME_STANDARD:
            case PITCHING_ADVANCED:
            case PITCHING_BREAKDOWN:
            case PITCHING_BOX_SCORE:
            case PITCHING_BOX_SCORE_EXTRA:
            case PITCHING_SEASON_SPRAY_CHART:
                resId = R.string.pitching;
                break;
            case FIELDING_STANDARD:
            case FIELDING_CATCHING:
            case FIELDING_BOX_SCORE_EXTRA:
                resId = R.string.fielding;
                break;
            default:
                throw new NoSuchElementException("unrecognized StatCat" + this.toString());
        }
        return context.getString(resId);
    }

    /**
     * For each constant with a case, the returned key appears in that constant's getColumns()
     * list; for example, FIELDING_CATCHING gives "IC:C", its first catching column. Box score, box
     * score extra and spray chart constants return null, so callers must handle it.
     */
    public String getColumnHeader() {
        switch (this) {
            case BATTING_SEASON_STANDARD:
                return "AVG";
            case BATTING_SEASON_ADVANCED:
                return "QAB%";
            case BATTING_GAME_STANDARD:
            case BATTING_GAME_ADVANCED:
                return "PA";
            case PITCHING_SEASON_STANDARD:
            case PITCHING_GAME_STANDARD:
            case PITCHING_ADVANCED:
                return "IP";
            case PITCHING_BREAKDOWN:
                return "#P";
            case FIELDING_STANDARD:
                return "FPCT";
            case FIELDING_CATCHING:
                return "IC:C";
        }
        return null;
    }

    /**
     * Returns false for every constant.
     */
    public boolean isCompact() {
        return (false);
    }

    /**
     * PITCHING_SEASON_SPRAY_CHART has no case and reaches the default, so it counts as not
     * pitching even though getTitle files it under pitching.
     */
    public boolean isPitching() {
        switch (this) {
            case PITCHING_SEASON_STANDARD:
            case PITCHING_GAME_STANDARD:
            case PITCHING_ADVANCED:
            case PITCHING_BREAKDOWN:
            case PITCHING_BOX_SCORE:
            case PITCHING_BOX_SCORE_EXTRA:
                return (true);
            case BATTING_SEASON_STANDARD:
            case BATTING_SEASON_ADVANCED:
            case BATTING_GAME_STANDARD:
            case BATTING_GAME_ADVANCED:
            case BATTING_BOX_SCORE:
            case BATTING_BOX_SCORE_EXTRA:
            default:
                return (false);
        }
    }

    /**
     * Only the two spray chart constants return true; fielding constants also reach the default.
     */
    public boolean isSprayChart() {
        switch (this) {
            case BATTING_SEASON_SPRAY_CHART:
            case PITCHING_SEASON_SPRAY_CHART:
                return (true);
            case PITCHING_SEASON_STANDARD:
            case PITCHING_GAME_STANDARD:
            case PITCHING_ADVANCED:
            case PITCHING_BREAKDOWN:
            case PITCHING_BOX_SCORE:
            case PITCHING_BOX_SCORE_EXTRA:
            case BATTING_SEASON_STANDARD:
            case BATTING_SEASON_ADVANCED:
            case BATTING_GAME_STANDARD:
            case BATTING_GAME_ADVANCED:
            case BATTING_BOX_SCORE:
            case BATTING_BOX_SCORE_EXTRA:
            default:
                return (false);
        }
    }

    /**
     * Spray chart constants get the summary list of their side even though getColumns gives them
     * no columns. All box score and box score extra constants get a new empty list.
     */
    public List<String> getSummaryColumns() {
        switch (this) {
            case BATTING_SEASON_STANDARD:
            case BATTING_SEASON_ADVANCED:
            case BATTING_GAME_STANDARD:
            case BATTING_GAME_ADVANCED:
            case BATTING_SEASON_SPRAY_CHART:
                return BattingColumnLists.summary;
            case PITCHING_SEASON_STANDARD:
            case PITCHING_GAME_STANDARD:
            case PITCHING_ADVANCED:
            case PITCHING_BREAKDOWN:
            case PITCHING_SEASON_SPRAY_CHART:
                return PitchingColumnLists.summary;
            case FIELDING_STANDARD:
            case FIELDING_CATCHING:
                return FieldingColumnLists.summary;
        }
        return new ArrayList<>();
    }

    /**
     * Fielding constants map to DEFENSE along with pitching. Every constant has a case, so GENERAL
     * is returned only for one added without a case. getGroup repeats this mapping into
     * StatValues.StatCategory, so the two switches must change together.
     */
    public SabertoothStats.StatCategory getStatCategory() {
        switch (this) {
            case BATTING_SEASON_STANDARD:
            case BATTING_SEASON_ADVANCED:
            case BATTING_GAME_STANDARD:
            case BATTING_GAME_ADVANCED:
            case BATTING_BOX_SCORE:
            case BATTING_BOX_SCORE_EXTRA:
            case BATTING_SEASON_SPRAY_CHART:
                return SabertoothStats.StatCategory.OFFENSE;
            case PITCHING_SEASON_STANDARD:
            case PITCHING_GAME_STANDARD:
            case PITCHING_ADVANCED:
            case PITCHING_BREAKDOWN:
            case PITCHING_BOX_SCORE:
            case PITCHING_BOX_SCORE_EXTRA:
            case PITCHING_SEASON_SPRAY_CHART:
            case FIELDING_STANDARD:
            case FIELDING_CATCHING:
            case FIELDING_BOX_SCORE_EXTRA:
                return SabertoothStats.StatCategory.DEFENSE;
        }
        return SabertoothStats.StatCategory.GENERAL;
    }

    public StatValues.StatCategory getGroup() {
        switch (this) {
            case BATTING_SEASON_STANDARD:
            case BATTING_SEASON_ADVANCED:
            case BATTING_GAME_STANDARD:
            case BATTING_GAME_ADVANCED:
            case BATTING_BOX_SCORE:
            case BATTING_BOX_SCORE_EXTRA:
            case BATTING_SEASON_SPRAY_CHART:
                return StatValues.StatCategory.OFFENSE;
            case PITCHING_SEASON_STANDARD:
            case PITCHING_GAME_STANDARD:
            case PITCHING_ADVANCED:
            case PITCHING_BREAKDOWN:
            case PITCHING_BOX_SCORE:
            case PITCHING_BOX_SCORE_EXTRA:
            case PITCHING_SEASON_SPRAY_CHART:
            case FIELDING_STANDARD:
            case FIELDING_CATCHING:
            case FIELDING_BOX_SCORE_EXTRA:
                return StatValues.StatCategory.DEFENSE;
        }
        return StatValues.StatCategory.GENERAL;
    }

    /**
     * List of columns, in order, for this stat table.
     *
     * @return list of columns for this stat table.
     */
    public List<String> getColumns() {
        // Lists come from Arrays.asList and are the same static instances on every call. Calling
        // set() on one changes that table for all callers, and add() or remove() throw
        // UnsupportedOperationException.
        switch (this) {
            case BATTING_SEASON_STANDARD:
                return BattingColumnLists.seasonStandard;
            case BATTING_SEASON_ADVANCED:
                return BattingColumnLists.seasonAdvanced;
            case BATTING_GAME_STANDARD:
                return BattingColumnLists.gameStandard;
            case BATTING_GAME_ADVANCED:
                return BattingColumnLists.gameAdvanced;
            case BATTING_BOX_SCORE:
                return BattingColumnLists.boxScore;
            case BATTING_BOX_SCORE_EXTRA:
                return BattingColumnLists.boxScoreExtra;
            case PITCHING_SEASON_STANDARD:
                return PitchingColumnLists.seasonStandard;
            case PITCHING_GAME_STANDARD:
                return PitchingColumnLists.gameStandard;
            case PITCHING_ADVANCED:
                return PitchingColumnLists.advanced;
            case PITCHING_BREAKDOWN:
                return PitchingColumnLists.breakdown;
            case PITCHING_BOX_SCORE:
                return PitchingColumnLists.boxScore;
            case PITCHING_BOX_SCORE_EXTRA:
                return PitchingColumnLists.boxScoreExtra;
            case FIELDING_STANDARD:
                return FieldingColumnLists.standard;
            case FIELDING_CATCHING:
                return FieldingColumnLists.catching;
            case FIELDING_BOX_SCORE_EXTRA:
                return FieldingColumnLists.boxScoreExtra;
            // Both spray chart constants leave the switch without a return and end at the empty
            // list below.
            case BATTING_SEASON_SPRAY_CHART:
            case PITCHING_SEASON_SPRAY_CHART:
        }
        // A new ArrayList is built on each call, so a caller may change it without affecting other
        // tables.
        return new ArrayList<>();
    }


    /**
     * Each list gives display order. Both game lists equal their season lists with the leading
     * "GP" removed.
     */
    private static final class BattingColumnLists {
        static final List<String> seasonStandard = Arrays.asList(
                "GP", "PA", "AB", "AVG", "OBP", "OPS", "SLG", "H", "1B", "2B", "3B",
                "HR", "RBI", "R", "BB", "SO", "SOL", "HBP", "ROE", "FC", "CI", "SB", "SB%", "CS", "PIK");

        static final List<String> seasonAdvanced = Arrays.asList(
                "GP", "PA", "AB", "QAB%", "QAB", "PA/BB", "BB/K", "C%", "GIDP", "GITP", "XBH", "AB/HR", "TB", "BA/RISP",
                "PS", "PS/PA", "2S+3", "2S+3%", "6+", "6+%", "SHB", "SHF", "LOB", "2OUTRBI", "HARD", "FLB%", "GB%", "BABIP");

        static final List<String> gameStandard = Arrays.asList(
                "PA", "AB", "AVG", "OBP", "OPS", "SLG", "H", "1B", "2B", "3B",
                "HR", "RBI", "R", "BB", "SO", "SOL", "HBP", "ROE", "FC", "CI", "SB", "SB%", "CS", "PIK");

        static final List<String> gameAdvanced = Arrays.asList(
                "PA", "AB", "QAB%", "QAB", "PA/BB", "BB/K", "C%", "GIDP", "GITP", "XBH", "AB/HR",
                "TB", "BA/RISP", "PS", "PS/PA", "2S+3", "2S+3%", "6+", "6+%", "SHB", "SHF", "LOB", "2OUTRBI",
                "HARD", "FLB%", "GB%", "BABIP");

        static final List<String> boxScore = Arrays.asList("AB", "R", "H", "RBI", "BB", "SO");

        static final List<String> boxScoreExtra = Arrays.asList("2B", "3B", "HR", "TB", "HBP", "SHF", "SB", "CS");

        /**
         * Each of the four summary keys also appears in seasonStandard or seasonAdvanced ("QAB%").
         */
        static final List<String> summary = Arrays.asList("AVG", "RBI", "OPS", "QAB%");
    }

    private static final class PitchingColumnLists {
        static final List<String> seasonStandard = Arrays.asList(
                "IP", "GP:P", "GS", "BF", "#P", "W", "L", "SV", "SVO", "BS", "SV%",
                "H", "R", "ER", "BB", "SO", "HBP", "ERA", "WHIP", "LOB", "BK", "PIK", "CS", "SB", "SB%", "WP", "BAA");

        /**
         * Compared with seasonStandard, this list drops "GP:P" and "SV%" and adds "TB" and "TS"
         * after "#P".
         */
        static final List<String> gameStandard = Arrays.asList(
                "IP", "GS", "BF", "#P", "TB", "TS", "W", "L", "SV", "SVO", "BS",
                "H", "R", "ER", "BB", "SO", "HBP", "ERA", "WHIP", "LOB", "BK", "PIK", "CS", "SB", "SB%", "WP", "BAA");

        static final List<String> advanced = Arrays.asList(
                "IP", "BF", "P/IP", "P/BF", "<3%", "LOO", "1ST2OUT", "123INN", "<13",
                "FIP", "S%", "FPS%", "FPSO%", "FPSW%", "FPSH%", "BB/INN", "0BBINN", "BBS", "LOBB", "LOBBS",
                "SM%", "K/BF", "K/BB", "WEAK%", "HARD%", "GO/AO", "HR", "FLB%", "GB%", "BABIP");

        /**
         * After "#P", six pitch-type groups repeat one five-key pattern: the type code, then that
         * code with S, S%, SW% and SM% appended.
         */
        static final List<String> breakdown = Arrays.asList(
                "#P", "FB", "FBS", "FBS%", "FBSW%", "FBSM%", "CT", "CTS", "CTS%", "CTSW%", "CTSM%",
                "CB", "CBS", "CBS%", "CBSW%", "CBSM%", "SL", "SLS", "SLS%", "SLSW%", "SLSM%",
                "CH", "CHS", "CHS%", "CHSW%", "CHSM%", "OS", "OSS", "OSS%", "OSSW%", "OSSM%");

        static final List<String> boxScore = Arrays.asList("IP", "H", "R", "ER", "SO", "BB");

        static final List<String> boxScoreExtra = Arrays.asList("WP", "HBP", "#P", "TS");

        /**
         * "ERA", "WHIP" and "BAA" also appear in seasonStandard, and "FPS%" in advanced.
         */
        static final List<String> summary = Arrays.asList("ERA", "WHIP", "BAA", "FPS%");
    }

    private static final class FieldingColumnLists {
        static final List<String> standard = Arrays.asList("TC", "A", "PO", "FPCT", "E", "DP", "TP");
        static final List<String> catching = Arrays.asList("IC:C", "PB:C", "SB:C", "SBATT:C", "CS:C", "CS:C%", "PIK:C", "CI:C");
        /**
         * These are the first four keys of standard, in the same order.
         */
        static final List<String> summary = Arrays.asList("TC", "A", "PO", "FPCT");
        /**
         * A single-column list used only by FIELDING_BOX_SCORE_EXTRA in getColumns.
         */
        static final List<String> boxScoreExtra = Arrays.asList("E");
    }

    /**
     * Pitching season, game, advanced and breakdown tables use "GP:P", which is also the second
     * pitching seasonStandard column, while PITCHING_BOX_SCORE gets "#P". BATTING_BOX_SCORE, every
     * box score extra and both spray charts fall to the default "GP".
     */
    public String getGamesPlayedLabel() {
        switch (this) {
            case BATTING_SEASON_STANDARD:
            case BATTING_SEASON_ADVANCED:
            case BATTING_GAME_STANDARD:
            case BATTING_GAME_ADVANCED:
                return "GP";
            case PITCHING_SEASON_STANDARD:
            case PITCHING_GAME_STANDARD:
            case PITCHING_ADVANCED:
            case PITCHING_BREAKDOWN:
                return "GP:P";
            case PITCHING_BOX_SCORE:
                return "#P";
            case FIELDING_STANDARD:
                return "GP:F";
            case FIELDING_CATCHING:
                return "GP:C";
            default:
                return "GP";
        }
    }
}
