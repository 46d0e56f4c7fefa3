/*
 * Runs SyncEngine.syncAll in a loop on a dedicated HandlerThread, one pass at a time, and picks
 * the delay before the next pass from that pass's status. Construction starts the thread and
 * queues the first pass at once. Stopping is cooperative: stop() or any AnalyticsHelper event on
 * the EventBus sets a flag that is checked after each pass.
 */
package app.sync;

import android.os.Handler;
import android.os.HandlerThread;

import app.analytics.AnalyticsHelper;
import app.util.EventBus;

import rx.Subscriber;
import rx.Subscription;

import timber.log.Timber;

public class SyncScheduler {
    Subscription busSubscription;
    SyncEngine engine;
    Handler handler;
    private boolean stopRequested = false;

    public SyncScheduler(SyncEngine engine) {
        busSubscription = EventBus.getInstance().subscribeTo(AnalyticsHelper.class, new Subscriber<AnalyticsHelper>() {
            @Override
            public void onNext(AnalyticsHelper analyticsHelper) {
                SyncScheduler.this.stopRequested = true;
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Timber.e(e);
            }
        });
        this.engine = engine;
        HandlerThread thread = new HandlerThread("Synchronizer");
        thread.start();
        this.handler = new Handler(thread.getLooper());
        this.handler.post(createSyncTask());
    }

    private Runnable createSyncTask() {
        return new Runnable() {
            @Override
            public void run() {
                // Blocks this handler thread until syncAll emits its folded status, so passes
                // never overlap.
                SyncEngine.SyncStatus syncStatus = (SyncEngine.SyncStatus)SyncScheduler.this.engine.syncAll().toBlocking().first();

                // A stop takes effect only after a pass without progress, so pending changes keep
                // being sent first. The engine, the looper and the bus subscription are then
                // released, and nothing is rescheduled.
                if (SyncScheduler.this.stopRequested && syncStatus != SyncEngine.SyncStatus.PARTIAL_PROGRESS) {
                    SyncScheduler.this.engine.shutdown();
                    SyncScheduler.this.handler.getLooper().quit();
                    SyncScheduler.this.busSubscription.unsubscribe();
                    return;
                }

                Timber.d(syncStatus.toString());

                // Each pass queues a fresh task: 500 ms after progress, 2 s when there was nothing
                // to send and 60 s after a network error.
                switch (syncStatus) {
                    case PARTIAL_PROGRESS:
                        SyncScheduler.this.handler.postDelayed(SyncScheduler.this.createSyncTask(), 500 );
                        break;
                    case NOTHING_TO_SEND:
                        SyncScheduler.this.handler.postDelayed(SyncScheduler.this.createSyncTask(), 2000);
                        break;
                    case NETWORK_ERROR:
                        SyncScheduler.this.handler.postDelayed(SyncScheduler.this.createSyncTask(), 60000);
                        break;
                }
            }
        };
    }

    public void stop() {
        stopRequested = true;
    }
}
