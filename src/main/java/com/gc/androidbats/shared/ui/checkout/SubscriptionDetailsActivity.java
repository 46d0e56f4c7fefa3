/*
 * Shows the subscription explanation screen with a back-arrow toolbar and opens the terms, privacy
 * policy and licence pages in an external viewer through ACTION_VIEW intents. While the
 * policyUpdates feature tag is active, the terms and privacy links switch to their newer URL
 * strings; the licence link has a single URL.
 */
package com.gc.androidbats.shared.ui.checkout;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.gc.android.R;
import com.gc.androidbats.core.ui.BaseActivity;
import com.gc.androidbats.util.featuretags.FeatureTag;

import f.d.a.h.z0.snowplow.SnowplowEvent;

/**
 * Explains how the recurring subscription works and links to the terms, the privacy policy and the
 * licence agreement, as the about screen does.
 */
public class SubscriptionDetailsActivity extends BaseActivity {

    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription_details);
        ButterKnife.bind(this);
        setupToolbar(toolbar, R.drawable.ic_arrow_back_white_24dp, R.color.white);
        // The arrow closes the screen directly; there is no state to save or confirm.
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    public void onTOSClicked(View view) {
        // The tag is read on every click, so a change to it takes effect without reopening the
        // screen.
        openUrl(FeatureTag.policyUpdates.isActive()
                ? R.string.account_create_terms_terms_new_url
                : R.string.account_create_terms_terms_url);
    }

    public void onPrivacyPolicyClicked(View view) {
        openUrl(FeatureTag.policyUpdates.isActive()
                ? R.string.account_create_terms_privacy_new_url
                : R.string.account_create_terms_privacy_url);
    }

    public void onLicenseClicked(View view) {
        openUrl(R.string.account_create_terms_license_url);
    }

    private void openUrl(int urlRes) {
        // Resolves the resource id to its string, parses it into a Uri and lets whatever app
        // handles ACTION_VIEW show the page.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(urlRes))));
    }

    @Override
    protected SnowplowEvent getAnalyticsComponent() {
        return null;
    }
}
