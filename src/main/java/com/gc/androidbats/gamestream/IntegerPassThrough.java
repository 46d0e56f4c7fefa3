/*
 * Singleton RxJava two-argument function that reports a Void and an interval to GameStreamLoader,
 * then returns the interval unchanged.
 */
package com.gc.androidbats.gamestream;

import rx.functions.Func2;

public final class IntegerPassThrough implements Func2<Void, Integer, Integer> {

  public static final IntegerPassThrough INSTANCE = new IntegerPassThrough();

  private IntegerPassThrough() {
    super();
  }

  @Override
  public final Integer call(Void noEmits, Integer requestInterval) {
    GameStreamLoader.reportResult(noEmits, requestInterval);
    return requestInterval;
  }

}
