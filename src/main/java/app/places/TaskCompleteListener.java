package app.places;

final class TaskCompleteListener implements f.f.a.b.f.e_2 {
	private final o.e_2 listener;

	@Override
	public final void onComplete(f.f.a.b.f.k_2 it) {
		// On success emits the result then completes, otherwise reports only the error.
		if (it.e()) {
			this.listener.onNext(it.b());
			this.listener.onCompleted();
		} else {
			this.listener.onError(it.a());
		}

	}

	TaskCompleteListener(o.e_2 listener) {
		this.listener = listener;
	}
}
