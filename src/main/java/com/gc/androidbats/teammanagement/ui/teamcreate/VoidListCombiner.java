package com.gc.androidbats.teammanagement.ui.teamcreate;

import java.util.List;

import rx.functions.Func2;

/**
 * Emits the second part of a zipped pair and ignores the first.
 */
public final class VoidListCombiner implements Func2 {
  /**
   * Private so the shared INSTANCE is the only instance.
   */
  private VoidListCombiner() {
  }

  @Override
  public final Object call(Object emitter, Object rows) {
    // The first argument is never read; the second is returned unchanged.
    return (List) rows;
  }

  public static final VoidListCombiner INSTANCE = new VoidListCombiner();
}
