/*
 * Adapts a Play services Task to an RxJava 1 Observable.
 */
package app.places;

public final class TaskObservableKt {
    // Emits the task's result and completes, or emits its error
    public static final <T> rx.Observable<T> toObservable(final com.google.android.gms.tasks.Task<T> task) {
        // Each subscription registers its own listener on the same task, so the task is not rerun
        // and every subscriber gets its outcome. LATEST backpressure keeps only the newest
        // undelivered value.
        rx.Observable observable = rx.Observable.create(new rx.functions.Action1() {
            public final void call(rx.Emitter emitter) {
                task.addOnCompleteListener(new TaskCompleteListener(emitter));
            }

            @Override
            public void call(Object value) {
                call((rx.Emitter) value);
            }
        }, rx.Emitter.BackpressureMode.LATEST);
        return observable;
    }
}
