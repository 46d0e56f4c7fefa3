/*
 * Shows the Pitch Smart guidelines layout under a toolbar titled with
 * R.string.pitch_smart_guidelines, and its back arrow finishes the activity. It reads no game data
 * and has no injected fields, extends BaseActivity, and is opened by PitchCountsActivity's Pitch
 * Smart button.
 */
package com.gc.androidbats.scorekeeping.ui.pitchcounts;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.gc.android.R;
import com.gc.androidbats.core.ui.BaseActivity;

import f.d.a.h.z0.snowplow.SnowplowEvent;

public class PitchSmartActivity extends BaseActivity {

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pitch_smart);

        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_pitch_smart);

        setupToolbar(toolbar, R.drawable.ic_arrow_back_white_24dp, R.color.white);
        toolbar.setTitle(R.string.pitch_smart_guidelines);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                finish();
            }
        });
    }

    @Override protected SnowplowEvent getAnalyticsComponent() {
        return null;
    }

}
