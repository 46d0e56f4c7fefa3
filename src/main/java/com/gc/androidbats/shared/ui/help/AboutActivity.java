/*
 * Shows the about screen. onCreate inflates the layout, binds views through ButterKnife, sets up a
 * toolbar whose back arrow finishes the activity, writes a fixed version string, and hides or
 * shows the license agreement row based on the policyUpdates feature tag. The view binding's click
 * listeners call the on...Clicked handlers. Most handlers pass a URL from string resources to an
 * ACTION_VIEW intent; the licenses handler instead shows a dialog with a local HTML page.
 */
package com.gc.androidbats.shared.ui.help;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.gc.android.R;
import com.gc.androidbats.core.ui.BaseActivity;
import com.gc.androidbats.util.featuretags.FeatureTag;
import f.d.a.h.z0.snowplow.SnowplowEvent;

public class AboutActivity extends BaseActivity {

    /**
     * These package-private fields are not assigned here; ButterKnife.bind in onCreate fills them,
     * so they are null before that call.
     */
    Toolbar toolbar;
    TextView version;
    TextView licenseAgreement;

    private void initToolbar() {
        setupToolbar(toolbar, R.drawable.ic_arrow_back_white_24dp, R.color.white);
        toolbar.setTitle(R.string.about);
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.gc.android.R.layout.activity_about);
        // Must run after setContentView so the views exist, and before initToolbar, which reads
        // toolbar.
        ButterKnife.bind(this);
        initToolbar();

        // The version text is a literal rather than read from package info, so it must be updated
        // by hand.
        version.setText("11.6.0.0");

        // The row is GONE while the flag is enabled, so onLicenseAgreementClicked can only be
        // reached while it is off.
        if (FeatureTag.policyUpdates.isEnabled()) {
            licenseAgreement.setVisibility(View.GONE);
        } else {
            licenseAgreement.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected SnowplowEvent getAnalyticsComponent() {
        return null;
    }

    void onLicenseAgreementClicked() {
        // This uses plain startActivity, which throws ActivityNotFoundException if no installed
        // app can open the URL.
        startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse(getString(R.string.account_create_terms_license_url))));
    }

    void onDisclosuresClicked() {
        startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse(getString(R.string.california_disclosures_url))));
    }

    void onLicensesClicked() {
        // Inflated with a null parent because the view goes to the dialog as its custom view; the
        // layout's root must be a WebView or the cast fails.
        WebView webView =
                (WebView)LayoutInflater.from(this).inflate(com.gc.android.R.layout.dialog_licenses, null);
        webView.loadUrl("file:///android_asset/licenses.html");

        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title(R.string.open_source_licenses);
        // false stops the dialog from wrapping the WebView in its own scroll container.
        builder.customView(webView, false);
        builder.positiveText(R.string.dialog_action_ok);
        builder.show();
    }

    void onPrivacyClicked() {
        Intent intent;
        // Chooses between the new and old privacy URLs by policyUpdates.isActive(); onTermsClicked
        // follows the same pattern.
        if (FeatureTag.policyUpdates.isActive()) {
            intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(getString(R.string.account_create_terms_privacy_new_url)));
        } else {
            intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(getString(R.string.account_create_terms_privacy_url)));
        }
        startActivity(intent);
    }

    void onTermsClicked() {
        Intent intent;
        if (FeatureTag.policyUpdates.isActive()) {
            intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(getString(R.string.account_create_terms_terms_new_url)));
        } else {
            intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(getString(R.string.account_create_terms_terms_url)));
        }
        startActivity(intent);
    }
}
