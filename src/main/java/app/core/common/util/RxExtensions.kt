package app.core.common.util

import app.util.disposeWith as utilDisposeWith
import rx.Subscription
import rx.subscriptions.CompositeSubscription

/**
 * The app.util Rx helper under the name these callers use.
 */
fun Subscription.disposeWith(compositeSubscription: CompositeSubscription) = utilDisposeWith(compositeSubscription)
