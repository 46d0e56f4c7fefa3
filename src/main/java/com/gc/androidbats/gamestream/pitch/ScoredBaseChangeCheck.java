/*
 * Singleton predicate passed to CueUtils.containsWhere that is true when a base change is marked
 * scored.
 */
package com.gc.androidbats.gamestream.pitch;

import com.gc.androidbats.gamestream.pitch.GameEvent.BaseChange;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ScoredBaseChangeCheck extends Lambda implements Function1 {
  public static final ScoredBaseChangeCheck INSTANCE = new ScoredBaseChangeCheck();

  ScoredBaseChangeCheck() {
    super(1);
  }

  public final boolean isScoredChange(BaseChange baseChange) {
    return baseChange.scored();
  }

  @Override
  public Object invoke(Object o) {
    // Casts the untyped argument, so a non-BaseChange element throws ClassCastException.
    return isScoredChange((BaseChange) o);
  }
}
