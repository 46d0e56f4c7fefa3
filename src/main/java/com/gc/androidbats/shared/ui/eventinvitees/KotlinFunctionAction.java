package com.gc.androidbats.shared.ui.eventinvitees;

import kotlin.jvm.functions.Function1;

import rx.functions.Action1;

// Lets a Kotlin function be passed where an Rx Action1 is expected.
final class KotlinFunctionAction implements Action1 {
  private final Function1 action;

  KotlinFunctionAction(Function1 action) {
    this.action = action;
  }

  @Override
  public final void call(Object obj) {
    // The function's return value is discarded, as Action1 returns nothing.
    this.action.invoke(obj);
  }
}
