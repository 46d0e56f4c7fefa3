/*
 * Connects LandingActivity to its inflated layout. It looks up each required view, assigns the two
 * field views, and routes clicks on six views to the activity's handlers. Every listener is a
 * DebouncingOnClickListener, so clicks in quick succession are dropped. unbind clears the fields
 * and may run only once.
 */
package com.gc.androidbats.onboarding.ui.landing;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gc.android.R;

public class LandingActivity_ViewBinding implements Unbinder {
  private LandingActivity target;

  public LandingActivity_ViewBinding(final LandingActivity target, View view) {
    this.target = target;
    View environmentView;
    // findRequiredView throws when the id is missing from the layout; the quoted text names the
    // field and method for that error.
    environmentView = Utils.findRequiredView(view, R.id.txt_environment, "field 'environmentTxt' and method 'environmentSwitcherClicked'");
    target.environmentTxt = Utils.castView(environmentView, R.id.txt_environment, "field 'environmentTxt'", TextView.class);
    // Tapping the environment label opens the environment picker.
    environmentView.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.environmentSwitcherClicked();
        }
      }
    );
    View featureTagsView;
    featureTagsView = Utils.findRequiredView(view, R.id.btn_feature_tags, "field 'featureTags' and method 'showFeatureTags'");
    target.featureTags = Utils.castView(featureTagsView, R.id.btn_feature_tags, "field 'featureTags'", Button.class);
    featureTagsView.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.showFeatureTags(v);
        }
      }
    );
    // The sign-in and get-started buttons only get listeners; no field keeps them.
    Utils.findRequiredView(view, R.id.btn_landing_sign_in, "method 'navigateToLogin'").setOnClickListener(
      new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
          target.navigateToLogin(v);
        }
      }
    );
    Utils.findRequiredView(view, R.id.btn_landing_get_started, "method 'navigateToAccountCreate'").setOnClickListener(
      new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
          target.navigateToAccountCreate(v);
        }
      }
    );
    // The intro message and logo drive the tap counters, and each counted tap must get through the
    // debounce.
    Utils.findRequiredView(view, R.id.landing_intro_message, "method 'landingIntroMessageClicked'").setOnClickListener(
      new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
          target.landingIntroMessageClicked();
        }
      }
    );
    Utils.findRequiredView(view, R.id.landing_gc_logo, "method 'landingLogoClicked'").setOnClickListener(
      new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
          target.landingLogoClicked();
        }
      }
    );
  }

  @Override
  public void unbind() {
    LandingActivity target = this.target;
    // A second unbind throws instead of passing silently; the listeners set above stay attached to
    // the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.environmentTxt = null;
    target.featureTags = null;
  }
}
