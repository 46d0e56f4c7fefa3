/*
 * Base fragment that logs lifecycle steps with Timber and sends a Snowplow event from
 * getAnalyticsComponent in onCreate. It keeps a caller-set uniqueTag across recreation by writing
 * it in onSaveInstanceState and reading it back in onCreate.
 */
package com.gc.androidbats.core.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import f.d.a.h.z0.snowplow.SnowplowEvent;
import f.d.a.h.z0.snowplow.SnowplowTracker;

import timber.log.Timber;

public class BaseFragment extends Fragment {
    /**
     * Set by callers through setUniqueTag; it survives recreation only if it was non-null when the
     * state was saved.
     */
    private String uniqueTag;

    public View getRootView() {
        return getView();
    }

    public String getUniqueTag() {
        return this.uniqueTag;
    }

    public void setUniqueTag(String str) {
        this.uniqueTag = str;
    }

    protected SnowplowEvent getAnalyticsComponent() {
        return null;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        Timber.d(getClass().getSimpleName() + ": is getting its instanceStateRestored -- LIFECYCLE FRAGMENT");
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (bundle != null) {
            // A saved bundle without the key gives null, so a tag that was never set is still null
            // after restore.
            this.uniqueTag = bundle.getString("BaseFragmentUniqueTag");
            Timber.d(getClass().getSimpleName() + ": an old instance is being restored -- LIFECYCLE FRAGMENT");
        } else {
            Timber.d(getClass().getSimpleName() + ": a NEW instance is created -- LIFECYCLE FRAGMENT");
        }
        // Runs on every onCreate, so a restored fragment sends the event again; the base event is
        // null.
        SnowplowTracker.fromContext(getContext()).track(getAnalyticsComponent());
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        if (this.uniqueTag != null) {
            bundle.putString("BaseFragmentUniqueTag", this.uniqueTag);
        }
        Timber.d(getClass().getSimpleName() + ": going to background, saving its instance state -- LIFECYCLE FRAGMENT");
    }
}
