package com.gc.androidbats.scorekeeping.ui.substitution;

import com.gc.androidbats.scorekeeping.ScorekeepingManager;
import com.gc.androidbats.shared.ui.addeditplayer.BaseAddEditPlayerActivity;

import f.d.a.h.z0.snowplow.SnowplowEvent;

import kotlin.Unit;

import timber.log.Timber;

/**
 * Add/edit player screen used while scoring. Its presenter comes from the running scorekeeping
 * session, so the screen waits for that session before it sets itself up.
 */
public class SKAddEditPlayerActivity extends BaseAddEditPlayerActivity {

    SubstitutionEditPlayerPresenter presenter;

    @Override
    public SubstitutionEditPlayerPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void postWhenReady(ReadyCallback callback) {
        ScorekeepingManager manager = ScorekeepingManager.obtain(this);
        if (manager == null) {
            Timber.e("Missing scorekeeping manager for activity " + SKAddEditPlayerActivity.class.getSimpleName());
            finish();
            return;
        }
        manager.setLaunchCallback((component, reason) -> {
            if (component != null) {
                if (presenter == null) {
                    component.inject(this);
                    callback.run();
                }
            } else {
                finish();
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    protected SnowplowEvent getAnalyticsComponent() {
        return null;
    }
}
