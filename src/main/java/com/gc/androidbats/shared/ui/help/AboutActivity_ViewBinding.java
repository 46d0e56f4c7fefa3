/*
 * Connects AboutActivity's layout to the activity. The constructor looks up each view by id in
 * source, assigns the toolbar, version and licenseAgreement fields, and attaches click listeners
 * that call the matching handler on the target. Every lookup is required, so a missing id fails at
 * bind time rather than later.
 */
package com.gc.androidbats.shared.ui.help;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gc.android.R;

public class AboutActivity_ViewBinding implements Unbinder {
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    // The quoted string names the field in the error raised when the id is absent or has the wrong
    // type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_about, "field 'toolbar'", Toolbar.class);
    target.version = Utils.findRequiredViewAsType(source, R.id.tv_about_version, "field 'version'", TextView.class);
    View view;
    // One view is both the licenseAgreement field and a click source, so it is found once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.tv_about_license_agreement, "field 'licenseAgreement' and method 'onLicenseAgreementClicked'");
    target.licenseAgreement = Utils.castView(view, R.id.tv_about_license_agreement, "field 'licenseAgreement'", TextView.class);
    // DebouncingOnClickListener collapses rapid repeated taps, so a quick double tap does not
    // start the same intent twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLicenseAgreementClicked();
      }
    });
    // The terms, privacy, disclosures and licenses rows are not stored as fields; they only get
    // listeners.
    view = Utils.findRequiredView(source, R.id.tv_about_terms, "method 'onTermsClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTermsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about_privacy, "method 'onPrivacyClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPrivacyClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about_disclosures, "method 'onDisclosuresClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDisclosuresClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about_licenses, "method 'onLicensesClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLicensesClicked();
      }
    });
  }

  /**
   * Nothing is cleared here, so the target keeps its view references after unbind.
   */
  @Override
  public void unbind() {
  }
}
