package app.common.core.util

import app.util.disposeWith as utilDisposeWith
import app.util.execute as utilExecute
import rx.Completable
import rx.Subscription
import rx.subscriptions.CompositeSubscription

/**
 * The app.util Rx helpers under the names these callers use.
 */
fun Subscription.disposeWith(compositeSubscription: CompositeSubscription) = utilDisposeWith(compositeSubscription)

@JvmName("executeCompletable")
fun Completable.execute() = utilExecute()
