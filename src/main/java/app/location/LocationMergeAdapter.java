/*
 * Lets a two-argument Kotlin function be used where RxJava expects a Func2, by passing both
 * arguments through and returning its result.
 */
package app.location;

import kotlin.jvm.functions.Function2;

import rx.functions.Func2;

final class LocationMergeAdapter implements Func2 {
    private final Function2 merger;

    LocationMergeAdapter(Function2 merger) {
        this.merger = merger;
    }

    @Override
    public final Object call(Object o1, Object o2) {
        return merger.invoke(o1, o2);
    }
}
