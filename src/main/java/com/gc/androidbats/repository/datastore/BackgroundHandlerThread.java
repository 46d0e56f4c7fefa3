/*
 * HandlerThread that queues runnables onto its own looper through a handler made in initHandler.
 */
package com.gc.androidbats.repository.datastore;

import android.os.Handler;
import android.os.HandlerThread;

public class BackgroundHandlerThread extends HandlerThread {
    private Handler handler;

    public BackgroundHandlerThread(String name) {
        super(name);
    }

    /**
     * Call this after start(), because getLooper returns null until the thread is running. post
     * fails until this has run.
     */
    public void initHandler() {
        handler = new Handler(getLooper());
    }

    public void post(Runnable runnable) {
        handler.post(runnable);
    }
}
