/*
 * Maps a stat's short key and a StatCategory to the StatColumn holding its display label, long
 * description and ValueType. It keeps one table for batting and one for pitching, fielding and
 * catching. Both tables are HashMaps filled once during class initialization by the two builder
 * methods and only read afterwards, by find. find uses the batting table only for OFFENSE and the
 * other table for every other category, then returns whatever that map holds for the exact key, or
 * null. A key and the label given to its StatColumn often differ, so callers look columns up by
 * key while the column shows its own label: for example, key "SO" on the defense side shows "K".
 */
package com.gc.androidbats.shared.ui.stattable;

import com.gc.androidbats.shared.ui.stattable.StatColumn.ValueType;
import com.gc.androidbats.shared.ui.stattable.StatValues.StatCategory;

import java.util.HashMap;
import java.util.Map;

public final class StatLookup {

  /**
   * Built by buildBattingStats and read by find only for StatCategory.OFFENSE; nothing writes to
   * this map after class initialization, so every lookup sees the same entries.
   */
  private final static Map<String, StatColumn> offenseStats = buildBattingStats();
  /**
   * Built by buildPitchingStats; besides pitching figures it holds fielding and catching entries
   * such as PO, A, E, FPCT and PB:C, and find reads it for DEFENSE, GENERAL and any other
   * non-OFFENSE category.
   */
  private final static Map<String, StatColumn> defenseStats = buildPitchingStats();

  /**
   * Returns the column for an exact, case-sensitive key. For example, find("SO", DEFENSE) yields
   * the column labelled K, while find("SO", OFFENSE) yields one labelled SO; an unknown key, or a
   * key held only by the other table, such as "AVG" with DEFENSE, gives null.
   */
  public static StatColumn find(String shortString, StatCategory category) {
    // A null key is answered with null here, before either map is touched.
    if (shortString == null) {
      return null;
    }

    // Only OFFENSE selects the batting table; DEFENSE, GENERAL and a null category all fall to the
    // pitching table, so a GENERAL lookup of "R" returns the Runs allowed column rather than Runs
    // scored.
    return category == StatCategory.OFFENSE
        ? offenseStats.get(shortString) :
        defenseStats.get(shortString);
  }

  /**
   * Fills the defense-side table, where each entry pairs a lookup key with a StatColumn built from
   * a display label, a long description and a ValueType. Insertion order changes nothing for
   * lookup except where a key repeats, because HashMap.put keeps only the last value stored under
   * a key.
   */
  private static Map<String, StatColumn> buildPitchingStats() {

    // A fresh map on each call; within this class the method is called only from the static field
    // initializer, so it runs once.
    Map<String, StatColumn> stats = new HashMap<>();

    // The first StatColumn argument is the label shown for the column and need not equal the map
    // key; here they match, but entries such as "SO", "AB" and "AO" further down do not.
    stats.put("BF", new StatColumn("BF",
        "Total batters faced", ValueType.INTEGER));
    stats.put("BB", new StatColumn("BB",
        "Base on balls (walks)", ValueType.INTEGER));
    stats.put("DB%", new StatColumn("DB%",
        "Percentage of pitches thrown as Dropballs", ValueType.PERCENTAGE));
    stats.put("BK", new StatColumn("BK",
        "Balks", ValueType.INTEGER));
    stats.put("BS", new StatColumn("BS",
        "Blown saves", ValueType.INTEGER));
    stats.put("OSS%", new StatColumn("OSS%",
        "Percentage of Offspeed pitches thrown as strikes", ValueType.PERCENTAGE));
    stats.put("OSSW%", new StatColumn("OSSW%",
        "Percentage of Offspeed pitches swung at", ValueType.PERCENTAGE));
    stats.put("OSSM%", new StatColumn("OSSM%",
        "Percentage of Offspeed pitches swung at and missed", ValueType.PERCENTAGE));
    stats.put("HBP", new StatColumn("HBP",
        "Hit batters", ValueType.INTEGER));
    stats.put("PIK", new StatColumn("PIK",
        "Runners picked off", ValueType.INTEGER));
    // The key has no space but the label is "CH %", so a lookup must use the key form "CH%";
    // passing the label text to find gives null.
    stats.put("CH%", new StatColumn("CH %",
        "Percentage of pitches thrown as Changeups", ValueType.PERCENTAGE));
    // One of only two INNINGS-typed entries, with IP; the key "IC:C" is its own key, distinct from
    // any unsuffixed one, and the column displays as "INN".
    stats.put("IC:C", new StatColumn("INN",
        "Innings caught", ValueType.INNINGS));
    stats.put("CI:C", new StatColumn("CI",
        "Batter advances on catcher's interference", ValueType.INTEGER));
    stats.put("SV%", new StatColumn("SV%",
        "Save percentage", ValueType.PERCENTAGE));
    stats.put("CTS%", new StatColumn("CTS%",
        "Percentage of Cutters thrown for strikes", ValueType.PERCENTAGE));
    stats.put("CTSW%", new StatColumn("CTSW%",
        "Percentage of Cutters swung at", ValueType.PERCENTAGE));
    stats.put("CTSM%", new StatColumn("CTSM%",
        "Percentage of Cutters swung at and missed", ValueType.PERCENTAGE));
    stats.put("RB", new StatColumn("RB",
        "Number of pitches thrown as Riseballs", ValueType.INTEGER));
    stats.put("SVO", new StatColumn("SVO",
        "Save opportunities", ValueType.INTEGER));
    // PERCENTAGE is also the type given to ratios and averages that carry no % sign, such as FIP,
    // P/BF, GO/AO, K/G, ERA and WHIP.
    stats.put("FIP", new StatColumn("FIP",
        "Fielding Independent Pitching", ValueType.PERCENTAGE));
    stats.put("GS", new StatColumn("GS",
        "Games started as the pitcher", ValueType.INTEGER));
    stats.put("SLS%", new StatColumn("SLS%",
        "Percentage of Sliders thrown for strikes", ValueType.PERCENTAGE));
    stats.put("SLSW%", new StatColumn("SLSW%",
        "Percentage of Sliders swung at", ValueType.PERCENTAGE));
    stats.put("SLSM%", new StatColumn("SLSM%",
        "Percentage of Sliders swung at and missed", ValueType.PERCENTAGE));
    stats.put("H", new StatColumn("H",
        "Hits allowed", ValueType.INTEGER));
    stats.put("L", new StatColumn("L",
        "Losses", ValueType.INTEGER));
    stats.put("CHS", new StatColumn("CHS",
        "Number of Changeups thrown for strikes", ValueType.INTEGER));
    stats.put("GB", new StatColumn("GB",
        "Total batted balls hit on the ground", ValueType.INTEGER));
    stats.put("GO", new StatColumn("GO",
        "Ground outs", ValueType.INTEGER));
    stats.put("P/BF", new StatColumn("P/BF",
        "Pitches per batter faced", ValueType.PERCENTAGE));
    stats.put("FLY%", new StatColumn("FLY%",
        "% of batted balls that are hit in the air", ValueType.PERCENTAGE));
    stats.put("TC", new StatColumn("TC",
        "Total Chances ", ValueType.INTEGER));
    // Keys are plain strings and may hold symbols and digits, as in "<3%", "#P" and "P/BF"; only
    // an exact character-for-character match finds them.
    stats.put("<3%", new StatColumn("<3%",
        "% of batters on or out in three pitches or less", ValueType.PERCENTAGE));
    stats.put("DBS", new StatColumn("DBS",
        "Number of Dropballs thrown for strikes", ValueType.INTEGER));
    stats.put("OS", new StatColumn("OS",
        "Number of pitches thrown Offspeed (Curveball, Screwball, Changeup)", ValueType.INTEGER));
    stats.put("FPSH%", new StatColumn("FPSH%",
        "% of FPS at-bats that result in a hit", ValueType.PERCENTAGE));
    stats.put("CB%", new StatColumn("CB%",
        "Percentage of pitches thrown as Curveballs", ValueType.PERCENTAGE));
    stats.put("HR", new StatColumn("HR",
        "Home runs allowed", ValueType.INTEGER));
    stats.put("WP", new StatColumn("WP",
        "Wild pitches", ValueType.INTEGER));
    stats.put("FPSW%", new StatColumn("FPSW%",
        "% of FPS at-bats that result in a walk", ValueType.PERCENTAGE));
    stats.put("FLB", new StatColumn("FLB",
        "Total batted balls that are fly balls", ValueType.INTEGER));
    stats.put("FPS%", new StatColumn("FPS%",
        "First pitch strike percentage", ValueType.PERCENTAGE));
    // IP shares the INNINGS type with IC:C; every other entry in both tables is INTEGER or
    // PERCENTAGE.
    stats.put("IP", new StatColumn("IP",
        "Innings Pitched", ValueType.INNINGS));
    stats.put("OSS", new StatColumn("OSS",
        "Number of pitches thrown Offspeed for strikes", ValueType.INTEGER));
    stats.put("SC%", new StatColumn("SC%",
        "Percentage of pitches thrown as Screwballs", ValueType.PERCENTAGE));
    stats.put("PO", new StatColumn("PO",
        "Putouts", ValueType.INTEGER));
    stats.put("SCS", new StatColumn("SCS",
        "Number of Screwballs thrown for strikes", ValueType.INTEGER));
    stats.put("FBS%", new StatColumn("FBS%",
        "Percentage of Fastballs thrown for strikes", ValueType.PERCENTAGE));
    stats.put("FBSW%", new StatColumn("FBSW%",
        "Percentage of Fastballs swung at", ValueType.PERCENTAGE));
    stats.put("FBSM%", new StatColumn("FBSM%",
        "Percentage of Fastballs swung at and missed", ValueType.PERCENTAGE));
    stats.put("SL", new StatColumn("SL",
        "Number of pitches thrown as Sliders", ValueType.INTEGER));
    // Keys "HARD%" and "HARD" (further down) display as "HHB%" and "HHB", so the key and the label
    // use different names.
    stats.put("HARD%", new StatColumn("HHB%",
        "% of batted balls that are line drives or hard ground balls", ValueType.PERCENTAGE));
    stats.put("CHS%", new StatColumn("CHS%",
        "Percentage of Changeups thrown for strikes", ValueType.PERCENTAGE));
    stats.put("CHSW%", new StatColumn("CHSW%",
        "Percentage of Changeups swung at", ValueType.PERCENTAGE));
    stats.put("CHSM%", new StatColumn("CHSM%",
        "Percentage of Changeups swung at and missed", ValueType.PERCENTAGE));
    stats.put("W", new StatColumn("W",
        "Wins", ValueType.INTEGER));
    // The key begins with the digit zero, not the letter O, so "OBBINN" finds nothing.
    stats.put("0BBINN", new StatColumn("0BBINN",
        "Zero-walk innings", ValueType.INTEGER));
    stats.put("OS%", new StatColumn("OS%",
        "Percentage of pitches thrown Offspeed", ValueType.PERCENTAGE));
    stats.put("ER", new StatColumn("ER",
        "Earned runs allowed", ValueType.INTEGER));
    // GB% is put again at the end of this method with the description Ground ball percentage; that
    // later put replaces this entry, so find never returns this one.
    stats.put("GB%", new StatColumn("GB%",
        "% of all batted balls hit on the ground", ValueType.PERCENTAGE));
    stats.put("GO/AO", new StatColumn("GO/AO",
        "Ratio of ground outs to air outs", ValueType.PERCENTAGE));
    stats.put("K/G", new StatColumn("K/G",
        "Strikeouts per regulation game", ValueType.PERCENTAGE));
    stats.put("FPSO%", new StatColumn("FPSO%",
        "% of FPS at-bats that result in an out", ValueType.PERCENTAGE));
    stats.put("CBS", new StatColumn("CBS",
        "Number of Curveballs thrown for strikes", ValueType.INTEGER));
    stats.put("FPSH", new StatColumn("FPSH",
        "Number of FPS at-bats that result in a hit", ValueType.INTEGER));
    stats.put("FPSO", new StatColumn("FPSO",
        "Number of FPS at-bats that result in an out", ValueType.INTEGER));
    stats.put("K/BF", new StatColumn("K/BF",
        "Strikeouts per batter faced", ValueType.PERCENTAGE));
    stats.put("#P", new StatColumn("#P",
        "Total pitches", ValueType.INTEGER));
    stats.put("K/BB", new StatColumn("K/BB",
        "Strikeouts per walk", ValueType.PERCENTAGE));
    stats.put("CTS", new StatColumn("CTS",
        "Number of Cutters thrown for strikes", ValueType.INTEGER));
    stats.put("HARD", new StatColumn("HHB",
        "Number of batted balls that are line drives or hard ground balls", ValueType.INTEGER));
    stats.put("RBS%", new StatColumn("RBS%",
        "Percentage of Riseballs thrown for strikes", ValueType.PERCENTAGE));
    stats.put("LOBB", new StatColumn("LOBB",
        "Leadoff walk (1st batter of inning)", ValueType.INTEGER));
    stats.put("FB", new StatColumn("FB",
        "Number of pitches thrown as Fastballs", ValueType.INTEGER));
    stats.put("FB%", new StatColumn("FB%",
        "Percentage of pitches thrown as Fastballs", ValueType.PERCENTAGE));
    stats.put("SB%", new StatColumn("SB%",
        "Opponent stolen base percentage", ValueType.PERCENTAGE));
    stats.put("S%", new StatColumn("S%",
        "Strike percentage", ValueType.PERCENTAGE));
    stats.put("LND", new StatColumn("LND",
        "Line drives", ValueType.INTEGER));
    stats.put("FPCT", new StatColumn("FPCT",
        "Fielding Percentage", ValueType.PERCENTAGE));
    stats.put("CI", new StatColumn("CI",
        "Batter advances on catcher's interference", ValueType.INTEGER));
    stats.put("CH", new StatColumn("CH",
        "Number of pitches thrown as Changeups", ValueType.INTEGER));
    // SB:C% builds the same label and description as SB%, but find treats them as separate keys,
    // and changing one entry leaves the other as it is.
    stats.put("SB:C%", new StatColumn("SB%",
        "Opponent stolen base percentage", ValueType.PERCENTAGE));
    stats.put("CB", new StatColumn("CB",
        "Number of pitches thrown as Curveballs", ValueType.INTEGER));
    stats.put("WEAK", new StatColumn("WHB",
        "Number of batted balls weakly hit (fly balls and ground balls)", ValueType.INTEGER));
    stats.put("SBATT:C", new StatColumn("SBATT",
        "Stolen base attempts", ValueType.INTEGER));
    stats.put("R", new StatColumn("R",
        "Runs allowed", ValueType.INTEGER));
    stats.put("SCS%", new StatColumn("SCS%",
        "Percentage of Screwballs thrown for strikes", ValueType.PERCENTAGE));
    stats.put("CS", new StatColumn("CS",
        "Runners caught stealing", ValueType.INTEGER));
    // CS and CS:C build matching columns under two keys, so an edit to one does not reach the
    // other.
    stats.put("CS:C", new StatColumn("CS",
        "Runners caught stealing", ValueType.INTEGER));
    stats.put("BBS", new StatColumn("BBS",
        "Walks that score", ValueType.INTEGER));
    stats.put("WHIP", new StatColumn("WHIP",
        "Walks plus hits per innings pitched", ValueType.PERCENTAGE));
    stats.put("CT", new StatColumn("CT",
        "Number of pitches thrown as Cutters", ValueType.INTEGER));
    stats.put("FBS", new StatColumn("FBS",
        "Number of Fastballs thrown for strikes", ValueType.INTEGER));
    stats.put("P/IP", new StatColumn("P/IP",
        "Pitches per inning", ValueType.PERCENTAGE));
    stats.put("SW", new StatColumn("SW",
        "Total pitches batters swung at", ValueType.INTEGER));
    stats.put("SV", new StatColumn("SV",
        "Saves", ValueType.INTEGER));
    // Key "SO" is shown as "K" on the defense side, while the batting table shows "SO" under the
    // same key.
    stats.put("SO", new StatColumn("K",
        "Strikeouts", ValueType.INTEGER));
    stats.put("SM", new StatColumn("SM",
        "Opposing batter swings-and-misses", ValueType.INTEGER));
    stats.put("CBS%", new StatColumn("CBS%",
        "Percentage of Curveballs thrown for strikes", ValueType.PERCENTAGE));
    stats.put("CBSW%", new StatColumn("CBSW%",
        "Percentage of Curveballs swung at", ValueType.PERCENTAGE));
    stats.put("CBSM%", new StatColumn("CBSM%",
        "Percentage of Curveballs swung at and missed", ValueType.PERCENTAGE));
    stats.put("SC", new StatColumn("SC",
        "Number of pitches thrown as Screwballs", ValueType.INTEGER));
    stats.put("SB", new StatColumn("SB",
        "Stolen bases allowed", ValueType.INTEGER));
    stats.put("SM%", new StatColumn("SM%",
        "% of total pitches that are swings and misses", ValueType.PERCENTAGE));
    stats.put("LOB", new StatColumn("LOB",
        "Runners left on base", ValueType.INTEGER));
    stats.put("BB/INN", new StatColumn("BB/INN",
        "Walks per inning", ValueType.PERCENTAGE));
    stats.put("<3", new StatColumn("<3",
        "Batters on or out in three pitches or less", ValueType.INTEGER));
    stats.put("FPSW", new StatColumn("FPSW",
        "Number of FPS at-bats that result in a walk", ValueType.INTEGER));
    stats.put("DBS%", new StatColumn("DBS%",
        "Percentage of Dropballs thrown for strikes", ValueType.PERCENTAGE));
    // GP:P, GP:C and GP:F all display "GP" but carry different descriptions; this table has no
    // plain "GP" key, so find("GP", DEFENSE) returns null while find("GP", OFFENSE) returns Games
    // played.
    stats.put("GP:P", new StatColumn("GP",
        "Games pitched", ValueType.INTEGER));
    stats.put("DB", new StatColumn("DB",
        "Number of pitches thrown as Dropballs", ValueType.INTEGER));
    stats.put("LOO", new StatColumn("LOO",
        "Leadoff out (1st batter of inning)", ValueType.INTEGER));
    stats.put("PB:C", new StatColumn("PB",
        "Passed balls allowed", ValueType.INTEGER));
    stats.put("ERA", new StatColumn("ERA",
        "Earned run average", ValueType.PERCENTAGE));
    stats.put("BAA", new StatColumn("BAA",
        "Opponent batting average", ValueType.PERCENTAGE));
    stats.put("GP:C", new StatColumn("GP",
        "Games played by catcher", ValueType.INTEGER));
    stats.put("GP:F", new StatColumn("GP",
        "Games played in the field", ValueType.INTEGER));
    stats.put("DP", new StatColumn("DP",
        "Double Plays", ValueType.INTEGER));
    stats.put("SB:C", new StatColumn("SB",
        "Stolen bases allowed", ValueType.INTEGER));
    stats.put("TS", new StatColumn("TS",
        "Total strikes", ValueType.INTEGER));
    stats.put("TP", new StatColumn("TP",
        "Triple Plays", ValueType.INTEGER));
    stats.put("LOBBS", new StatColumn("LOBBS",
        "Leadoff walk that scored (1st batter of inning)", ValueType.INTEGER));
    stats.put("RB%", new StatColumn("RB%",
        "Percentage of pitches thrown as Riseballs", ValueType.PERCENTAGE));
    stats.put("TB", new StatColumn("TB",
        "Total balls", ValueType.INTEGER));
    stats.put("1ST2OUT", new StatColumn("1ST2OUT",
        "Innings with 1st 2 batters out", ValueType.INTEGER));
    stats.put("A", new StatColumn("A",
        "Assists", ValueType.INTEGER));
    // Key "AB" is labelled "ABA" here, whereas the batting table's "AB" is labelled "AB".
    stats.put("AB", new StatColumn("ABA",
        "At Bats against", ValueType.INTEGER));
    stats.put("E", new StatColumn("E",
        "Errors", ValueType.INTEGER));
    stats.put("PIK:C", new StatColumn("PIK",
        "Runners picked off", ValueType.INTEGER));
    stats.put("RBS", new StatColumn("RBS",
        "Number of Riseballs thrown for strikes", ValueType.INTEGER));
    // Key "AO" is labelled "FO", while the "GO/AO" entry above keeps "AO" in its label.
    stats.put("AO", new StatColumn("FO",
        "Fly outs", ValueType.INTEGER));
    stats.put("SLS", new StatColumn("SLS",
        "Number of Sliders thrown for strikes", ValueType.INTEGER));
    stats.put("FPS", new StatColumn("FPS",
        "First pitch strikes", ValueType.INTEGER));
    stats.put("123INN", new StatColumn("123INN",
        " 1-2-3 Innings", ValueType.INTEGER));
    stats.put("WEAK%", new StatColumn("WEAK%",
        "% of batted balls weakly hit (fly balls and ground balls)",
        ValueType.PERCENTAGE));
    stats.put("CS:C%", new StatColumn("CS%",
        "Runners caught stealing percentage", ValueType.PERCENTAGE));
    stats.put("<13", new StatColumn("<13",
        "Innings of 13 pitches or fewer", ValueType.INTEGER));
    stats.put("BABIP", new StatColumn("BABIP",
        "Opponent batting average on balls in play", ValueType.PERCENTAGE));
    stats.put("FLB%", new StatColumn("FLB%",
        "Fly ball percentage", ValueType.PERCENTAGE));
    // Same key as the earlier GB% entry; HashMap.put overwrites that one, so this description is
    // the one find returns for GB% on the defense side.
    stats.put("GB%", new StatColumn("GB%",
        "Ground ball percentage", ValueType.PERCENTAGE));
    // The map is stored in a private static field and is not modified afterwards.
    return stats;
  }

  /**
   * Fills the offense-side table in the same key-to-StatColumn form. Keys such as "BB", "R", "SB%"
   * and "BABIP" also exist in the pitching table with their own descriptions, and the category
   * passed to find decides which one a caller gets.
   */
  private static Map<String, StatColumn> buildBattingStats() {

    // Fresh map; within this class it is built once, from the static field initializer.
    Map<String, StatColumn> stats = new HashMap<>();
    stats.put("PS/PA", new StatColumn("PS/PA",
        "Pitches seen per plate appearance", ValueType.PERCENTAGE));
    // Several batting keys differ from their labels: SHF shows SF, SHB shows SAC, HARD shows HHB,
    // 3OUTLOB shows LOB and GSHR shows Grand slam.
    stats.put("SHF", new StatColumn("SF",
        "Sacrifice flies", ValueType.INTEGER));
    stats.put("BB", new StatColumn("BB",
        "Base on balls (walks)", ValueType.INTEGER));
    stats.put("TS", new StatColumn("TS",
        "Total strikes seen", ValueType.INTEGER));
    stats.put("6+", new StatColumn("6+",
        "Plate appearances with 6+ pitches", ValueType.INTEGER));
    // SOL is put again as the last entry of this method with the label "K-L"; that later put
    // replaces this one, so find returns the K-L column for SOL.
    stats.put("SOL", new StatColumn("KL",
        "Strikeouts Looking", ValueType.INTEGER));
    stats.put("FC", new StatColumn("FC",
        "Hit into fielder's choice", ValueType.INTEGER));
    stats.put("XBH", new StatColumn("XBH",
        "Extra-base hits", ValueType.INTEGER));
    stats.put("SB%", new StatColumn("SB%",
        "Stolen base percentage", ValueType.PERCENTAGE));
    // The two literals are joined with + into one description string when the map is built.
    stats.put("QAB", new StatColumn("QAB",
        "Quality at bats (any one of: 3 pitches after 2 strikes, 6+ pitch ABs, " +
            "XBH, HHB, BB, SAC Bunt, SAC Fly)", ValueType.INTEGER));
    stats.put("HBP", new StatColumn("HBP",
        "Hit by pitch", ValueType.INTEGER));
    stats.put("PIK", new StatColumn("PIK",
        "Picked off", ValueType.INTEGER));
    stats.put("C%", new StatColumn("C%",
        "Contact rate", ValueType.PERCENTAGE));
    stats.put("AB/HR", new StatColumn("AB/HR",
        "At bats per home run", ValueType.PERCENTAGE));
    stats.put("CI", new StatColumn("CI",
        "Batter advances on catcher's interference", ValueType.INTEGER));
    stats.put("HARD", new StatColumn("HHB",
        "Hard hit balls: Total line drives and hard ground balls",
        ValueType.INTEGER));
    stats.put("GP", new StatColumn("GP",
        "Games played", ValueType.INTEGER));
    stats.put("H", new StatColumn("H",
        "Hits", ValueType.INTEGER));
    stats.put("R", new StatColumn("R",
        "Runs scored", ValueType.INTEGER));
    stats.put("2B", new StatColumn("2B",
        "Doubles", ValueType.INTEGER));
    stats.put("CS", new StatColumn("CS",
        "Caught stealing", ValueType.INTEGER));
    stats.put("2S+3", new StatColumn("2S+3",
        "Plate appearances in which batter sees 3+ pitches after 2 strikes", ValueType.INTEGER));
    stats.put("OBP", new StatColumn("OBP",
        "On-base percentage", ValueType.PERCENTAGE));
    stats.put("PA/BB", new StatColumn("PA/BB",
        "Plate appearances per walk", ValueType.PERCENTAGE));
    stats.put("BB/K", new StatColumn("BB/K",
        "Walks per strikeout", ValueType.PERCENTAGE));
    stats.put("SW", new StatColumn("SW",
        "Pitches swung at", ValueType.INTEGER));
    stats.put("1B", new StatColumn("1B",
        "Singles", ValueType.INTEGER));
    stats.put("SO", new StatColumn("SO",
        "Strikeouts", ValueType.INTEGER));
    stats.put("SM", new StatColumn("SM",
        "Pitches swung at and missed", ValueType.INTEGER));
    stats.put("SB", new StatColumn("SB",
        "Stolen bases", ValueType.INTEGER));
    stats.put("BA/RISP", new StatColumn("BA/RISP",
        "Batting average with runners in scoring position", ValueType.PERCENTAGE));
    stats.put("6+%", new StatColumn("6+%",
        "% of plate appearances of 6+ pitches", ValueType.PERCENTAGE));
    stats.put("LOB", new StatColumn("LOB",
        "Runners left on base when batter is out", ValueType.INTEGER));
    stats.put("HR", new StatColumn("HR",
        "Home runs", ValueType.INTEGER));
    stats.put("HRISP", new StatColumn("HRISP",
        "Hits with runners in scoring position", ValueType.INTEGER));
    // 3OUTLOB and LOB both build columns labelled "LOB" with different descriptions, so columns
    // fetched by these two keys share a label.
    stats.put("3OUTLOB", new StatColumn("LOB",
        "Runners left on base at the end of an inning", ValueType.INTEGER));
    stats.put("GITP", new StatColumn("GITP",
        "Hit into triple play", ValueType.INTEGER));
    // The label here is the phrase "Grand slam" rather than a short code like the other labels.
    stats.put("GSHR", new StatColumn("Grand slam",
        "Grand slam home runs", ValueType.INTEGER));
    stats.put("3B", new StatColumn("3B",
        "Triples", ValueType.INTEGER));
    stats.put("ABRISP", new StatColumn("ABRISP",
        "At bats with runners in scoring position", ValueType.INTEGER));
    stats.put("GIDP", new StatColumn("GIDP",
        "Hit into double play", ValueType.INTEGER));
    stats.put("ROE", new StatColumn("ROE",
        "Reached on error", ValueType.INTEGER));
    stats.put("QAB%", new StatColumn("QAB%",
        "Quality at bats per plate appearance", ValueType.PERCENTAGE));
    stats.put("2OUTRBI", new StatColumn("2OUTRBI",
        "2-out RBI", ValueType.INTEGER));
    stats.put("PA", new StatColumn("PA",
        "Plate appearances", ValueType.INTEGER));
    stats.put("TB", new StatColumn("TB",
        "Total bases", ValueType.INTEGER));
    stats.put("AB", new StatColumn("AB",
        "At bats", ValueType.INTEGER));
    stats.put("PS", new StatColumn("PS",
        "Pitches seen", ValueType.INTEGER));
    stats.put("SHB", new StatColumn("SAC",
        "Sacrifice hits & bunts", ValueType.INTEGER));
    stats.put("RBI", new StatColumn("RBI",
        "Runs batted in", ValueType.INTEGER));
    stats.put("SLG", new StatColumn("SLG",
        "Slugging percentage", ValueType.PERCENTAGE));
    stats.put("OPS", new StatColumn("OPS",
        "On-base percentage plus slugging percentage", ValueType.PERCENTAGE));
    stats.put("AVG", new StatColumn("AVG",
        "Batting average", ValueType.PERCENTAGE));
    stats.put("2S+3%", new StatColumn("2S+3%",
        "% of plate appearances in which batter sees 3+ pitches after 2 strikes", ValueType.PERCENTAGE));
    stats.put("BABIP", new StatColumn("BABIP",
        "Batting average on balls in play", ValueType.PERCENTAGE));
    stats.put("FLB%", new StatColumn("FLB%",
        "Fly ball percentage", ValueType.PERCENTAGE));
    stats.put("GB%", new StatColumn("GB%",
        "Ground ball percentage", ValueType.PERCENTAGE));
    // Final put for SOL; it overwrites the KL entry above, and its description is Strikeouts
    // looking.
    stats.put("SOL", new StatColumn("K-L",
        "Strikeouts looking", ValueType.INTEGER));
    // Holds one entry per distinct key put above; a repeated key counts once.
    return stats;
  }
}
