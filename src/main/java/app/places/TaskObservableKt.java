package app.places;

public final class TaskObservableKt {
    // Emits the task's result and completes, or emits its error
    public static final <T> o.g_2<T> toObservable(final f.f.a.b.f.k_2<T> task) {
        // The listener is registered when subscribed, so the task result is pushed into the
        // emitter.
        o.g_2 observable = o.g_2.create(new o.r.b() {
            public final void call(o.e_2 emitter) {
                task.a(new TaskCompleteListener(emitter));
            }

            @Override
            public void call(Object value) {
                call((o.e_2) value);
            }
        }, o.e_2.a.LATEST);
        return observable;
    }
}
