/*
 * Sorts a play into a batted-ball kind by finding key words in its template text. The checks run
 * in a fixed order and the first match wins.
 */
package com.gc.androidbats.gamestream.pitch;

import java.util.Locale;

/**
 * Kind of batted ball a play describes, read from the play's template text.
 */
public enum PlayCategory {
  NONE,
  GROUND_BALL,
  LINE_DRIVE,
  FLY_BALL;

  /**
   * "grounds"/"ground ball" is a ground ball, "lines"/"line drive" a line drive, "flies"/"fly"/
   * "pops"/"pop" a fly ball; anything else, or no template, is NONE.
   */
  public static PlayCategory fromTemplate(String template) {
    if (template == null) {
      return NONE;
    }
    // Lower-casing with a fixed locale makes the matches independent of the device's language
    // settings.
    String text = template.toLowerCase(Locale.US);
    // The ground check comes first, so "pops up after a ground ball" counts as a ground ball.
    // "lines " needs a trailing space, so "lines out to short" matches but text that ends in
    // "lines" does not. "flies" gets its own check because it does not contain "fly".
    if (text.contains("ground")) {
      return GROUND_BALL;
    } else if (text.contains("line drive") || text.contains("lines ")) {
      return LINE_DRIVE;
    } else if (text.contains("fly") || text.contains("flies") || text.contains("pop")) {
      return FLY_BALL;
    }
    return NONE;
  }
}
