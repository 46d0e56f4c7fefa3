/*
 * A checked exception with no message or cause, so callers must catch or declare it.
 */
package com.gc.androidbats.scorekeeping.model;

public class LegacyStreamException extends Exception {

  public LegacyStreamException() {
    super();
  }
}
