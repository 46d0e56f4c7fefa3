/*
 * Builds, in code, a scrolling vertical list with one switch per FeatureTag and per Feature, each
 * labelled with the constant's name and set to its current value. Flipping a switch stores an
 * override and at once takes a new snapshot, so non-production builds read the change immediately;
 * production builds store it but keep ignoring it.
 */
package com.gc.androidbats.util.featuretags;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

/**
 * Debug screen with one switch per feature tag and rolled-out feature. Flipping a switch stores a
 * hand-set override, which FeatureFlags honours on non-production builds.
 */
public class FeatureTagActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Feature tags");
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        // 16 dp in pixels; for example, density 2.0 gives 32 px.
        int padding = Math.round(16 * getResources().getDisplayMetrics().density);
        list.setPadding(padding, padding, padding, padding);
        for (FeatureTag tag : FeatureTag.values()) {
            list.addView(createSwitch(tag.name(), tag.isEnabled()));
        }
        for (Feature feature : Feature.values()) {
            list.addView(createSwitch(feature.name(), feature.isEnabled()));
        }
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(list);
        setContentView(scrollView);
    }

    private SwitchCompat createSwitch(final String key, boolean enabled) {
        SwitchCompat toggle = new SwitchCompat(this);
        toggle.setText(key);
        // The state is set before the listener is attached, so showing the current value writes
        // nothing.
        toggle.setChecked(enabled);
        toggle.setOnCheckedChangeListener((button, checked) -> {
            FeatureFlags.setValue(key, checked, true);
            FeatureFlags.fetchRemoteConfig();
        });
        return toggle;
    }
}
