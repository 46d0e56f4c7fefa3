/*
 * Singleton predicate for CueUtils.containsWhere that is true for a base change marked scored, the
 * same test as ScoredBaseChangeCheck.
 */
package com.gc.androidbats.gamestream.pitch;

import com.gc.androidbats.gamestream.pitch.GameEvent.BaseChange;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ScoringBaseChangeCheck extends Lambda implements
        Function1 {
  public static final ScoringBaseChangeCheck INSTANCE = new ScoringBaseChangeCheck();

  ScoringBaseChangeCheck() {
    // The arity passed to Lambda is 1, matching the single argument that invoke takes.
    super(1);
  }

  public final boolean isScoringChange(BaseChange baseChange) {
    return baseChange.scored();
  }

  @Override
  public Object invoke(Object o) {
    return isScoringChange((BaseChange) o);
  }
}
