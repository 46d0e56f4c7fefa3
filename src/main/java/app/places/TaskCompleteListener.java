/*
 * Forwards a finished Task to an Rx emitter. On success it emits the result and then completes; on
 * failure it emits the task's exception as an error.
 */
package app.places;

final class TaskCompleteListener implements com.google.android.gms.tasks.OnCompleteListener {
	private final rx.Emitter listener;

	@Override
	public final void onComplete(com.google.android.gms.tasks.Task it) {
		if (it.isSuccessful()) {
			this.listener.onNext(it.getResult());
			this.listener.onCompleted();
		} else {
			this.listener.onError(it.getException());
		}

	}

	TaskCompleteListener(rx.Emitter listener) {
		this.listener = listener;
	}
}
