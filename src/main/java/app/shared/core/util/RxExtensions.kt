package app.shared.core.util

import app.util.disposeWith as utilDisposeWith
import app.util.mapElements as utilMapElements
import app.util.mapNotNull as utilMapNotNull
import rx.Observable
import rx.Subscription
import rx.subscriptions.CompositeSubscription

/**
 * The app.util Rx helpers under the names these callers use.
 */
fun Subscription.disposeWith(compositeSubscription: CompositeSubscription) = utilDisposeWith(compositeSubscription)

fun <T, R> Observable<List<T>>.mapElements(transform: (T) -> R): Observable<List<R>> = utilMapElements(transform)

fun <T, R> Observable<T>.mapNotNull(transform: (T) -> R): Observable<R> = utilMapNotNull(transform)
