package com.gc.androidbats.onboarding.ui.landing;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.d_2;

import com.gc.android.R;

public class LandingActivity_ViewBinding implements Unbinder {
  public LandingActivity_ViewBinding(final LandingActivity target, View view) {
    View environmentView;
    environmentView = d_2.a(view, R.id.txt_environment, "field 'environmentTxt' and method 'environmentSwitcherClicked'");
    target.environmentTxt = d_2.a(environmentView, R.id.txt_environment, "field 'environmentTxt'", TextView.class);
    environmentView.setOnClickListener(
      new b() {
        @Override
        public void a(View v) {
          target.environmentSwitcherClicked();
        }
      }
    );
    View featureTagsView;
    featureTagsView = d_2.a(view, R.id.btn_feature_tags, "field 'featureTags' and method 'showFeatureTags'");
    target.featureTags = d_2.a(featureTagsView, R.id.btn_feature_tags, "field 'featureTags'", Button.class);
    featureTagsView.setOnClickListener(
      new b() {
        @Override
        public void a(View v) {
          target.showFeatureTags(v);
        }
      }
    );
    d_2.a(view, R.id.btn_landing_sign_in, "method 'navigateToLogin'").setOnClickListener(
      new b() {
          @Override
          public void a(View v) {
          target.navigateToLogin(v);
        }
      }
    );
    d_2.a(view, R.id.btn_landing_get_started, "method 'navigateToAccountCreate'").setOnClickListener(
      new b() {
          @Override
          public void a(View v) {
          target.navigateToAccountCreate(v);
        }
      }
    );
    d_2.a(view, R.id.landing_intro_message, "method 'landingIntroMessageClicked'").setOnClickListener(
      new b() {
          @Override
          public void a(View v) {
          target.landingIntroMessageClicked();
        }
      }
    );
    d_2.a(view, R.id.landing_gc_logo, "method 'landingLogoClicked'").setOnClickListener(
      new b() {
          @Override
          public void a(View v) {
          target.landingLogoClicked();
        }
      }
    );
  }
}
