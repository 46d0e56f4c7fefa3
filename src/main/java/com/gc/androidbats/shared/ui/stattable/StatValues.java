/*
 * Holds three caller-supplied maps of stat values keyed by short string, one per StatCategory, and
 * answers getValue by selecting a map through valuesFor and then reading the key from it.
 */
package com.gc.androidbats.shared.ui.stattable;

import java.util.HashMap;
import java.util.Map;

public class StatValues {

  private Map<String, Double> offenseValues;
  private Map<String, Double> defenseValues;
  private Map<String, Double> generalValues;

  public StatValues(Map<String, Double> offenseMap,
                    Map<String, Double> defenseMap,
                    Map<String, Double> generalMap) {
    this.offenseValues = offenseMap;
    this.defenseValues = defenseMap;
    this.generalValues = generalMap;
  }

  public static StatValues create() {
    return new StatValues(new HashMap<>(), new HashMap<>(), new HashMap<>());
  }

  public Double getValue(String shortString, StatCategory category) {
    // A missing map and a missing key both yield null, so a caller cannot tell the two apart.
    return (valuesFor(category) == null) ? null : valuesFor(category).get(shortString);
  }

  public Map<String, Double> valuesFor(StatCategory category) {
    switch (category) {
      case OFFENSE:
        return offenseValues;
      case DEFENSE:
        return defenseValues;
      case GENERAL:
        return generalValues;
      default:
        return null;
    }
  }

  public enum StatCategory {
    OFFENSE,
    DEFENSE,
    GENERAL
  }
}
