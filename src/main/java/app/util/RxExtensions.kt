/*
 * Extension helpers over RxJava 1 types: subscribing with errors logged through Timber, forwarding
 * items into subjects, dropping nulls, mapping list elements and sequencing into Completables.
 */
package app.util

import rx.Completable
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.subjects.Subject
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

@JvmName("executeCompletable")
fun Completable.execute() = subscribe({}, { Timber.e(it) })

/**
 * Emitted values are discarded; only errors are acted on, by logging them.
 */
fun Observable<*>.execute() = subscribe({}, { Timber.e(it) })

/**
 * onCompleted runs on the main thread after completion; an error is logged instead and onCompleted
 * never runs.
 */
fun Observable<*>.executeOnMain(onCompleted: () -> Unit) = observeOn(
    AndroidSchedulers.mainThread()).doOnCompleted(onCompleted).subscribe({},
                                                                         { Timber.e(it) })

/**
 * Only items are forwarded; completion is not passed on to the subject.
 */
fun <T> Observable<T>.bindTo(subject: Subject<T, T>, onError: (Throwable) -> Unit) = subscribe(
    { subject.onNext(it) }, onError)

fun <T> Observable<T>.flatMapToCompletable(block: (T) -> Completable) = flatMap(
    { block(it).toObservable<Void>() }).toCompletable()

fun Subscription.disposedBy(compositeSubscription: CompositeSubscription) = compositeSubscription.add(
    this)

fun Subscription.disposeWith(compositeSubscription: CompositeSubscription) = compositeSubscription.add(
    this)

fun <T> Observable<T>.skipNulls(): Observable<T> {
  return filter {
    it != null
  }.map { it!! }
}

fun <T, R> Observable<List<T>>.mapElements(transform: (T) -> R): Observable<List<R>> {
  return map {
    it.map(transform)
  }
}

fun <T, R : Any> Observable<List<T>>.mapNonNullElements(
    transform: (T) -> R?): Observable<List<R>> {
  return map {
    it.mapNotNull(transform)
  }
}

/**
 * Null inputs skip transform and null outputs are dropped, unlike filteredMap, which calls
 * transform on every item.
 */
fun <T, R> Observable<T>.mapNotNull(transform: (T) -> R): Observable<R> {
  return map {
    it?.let {
      transform(it)
    }
  }.filter {
    it != null
  } as Observable<R>
}

fun <T, R : Any> Observable<T>.filteredMap(transform: (T) -> R?): Observable<R> {
  return map {
    transform(it)
  }.filter {
    it != null
  }.map { it!! }
}

fun List<Completable>.concat(): Completable {
  return Completable.concat(this)
}

@JvmName("andThenCompletable")
fun Observable<*>.andThen(next: Completable): Completable {
  return this.toCompletable().andThen(next)
}

/**
 * Upstream items are ignored; next is subscribed only after this completes, and an upstream error
 * skips it.
 */
fun <T> Observable<*>.andThen(next: Observable<T>): Observable<T> {
  return this.toCompletable().andThen(next)
}
