/*
 * Lets a new user choose between finding a team, creating one or trying scorekeeping. It forwards
 * the choice as a UserRole.Role to AccountCreateActivity. Find team maps to FAN and create team to
 * ADMIN, and that role later decides which home launch event follows sign-up. The screen injects
 * nothing and reports roleSplittingEvent for analytics.
 */
package com.gc.androidbats.onboarding.ui.accountcreate;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.gc.android.R;
import com.gc.androidbats.onboarding.ui.landing.LandingActivity;
import com.gc.androidbats.repository.models.basic.UserRole;
import com.gc.androidbats.retirement.BlockTeamCreateActivity;
import com.gc.androidbats.util.featuretags.FeatureTag;

import app.session.SessionFactory;
import app.ui.base.AppComponentActivity;
import f.d.a.h.z0.snowplow.SnowplowEvent;
import app.analytics.onboarding.OnboardingEvents;

public class RoleSplitActivity extends AppComponentActivity {

  Toolbar toolbar;

  @Override
  protected void injectComponent(SessionFactory sessionFactory) {

  }

  @Override
  protected SnowplowEvent getAnalyticsComponent() {
    return OnboardingEvents.roleSplittingEvent();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_role_split);
    ButterKnife.bind(this);
    setupToolbar();
  }

  public void onFindTeamClicked() {
    openNextScreen(UserRole.Role.FAN);
  }

  public void onCreateTeamClicked() {
    openNextScreen(UserRole.Role.ADMIN);
  }

  public void onTryScorekeepingClicked() {
    startScorekeepingTrial();
  }

  /**
   * Practice scorekeeping needs no account: the user picks a sport and a practice game starts.
   */
  private void startScorekeepingTrial() {
    showPracticeSportPicker();
  }

  private void setupToolbar() {
    setupToolbar(toolbar, R.drawable.ic_arrow_back_white_24dp, R.color.white);
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        onBackPressed();
      }
    });
  }

  @Override
  public void onBackPressed() {
    // Back always starts LandingActivity anew, then finishes this screen.
    Intent landingActivity = new Intent(this, LandingActivity.class);
    startActivity(landingActivity);
    finish();
  }

  private void openNextScreen(UserRole.Role role) {
    // With the blockTeamCreate tag active, ADMIN goes to BlockTeamCreateActivity and this screen
    // stays on the stack. Otherwise this screen finishes after launching sign-up, which is why
    // AccountCreateActivity's back starts it again.
    if(FeatureTag.blockTeamCreate.isActive() && role == UserRole.Role.ADMIN){
      startActivity(new Intent(RoleSplitActivity.this, BlockTeamCreateActivity.class));
    }else {
      startActivity(AccountCreateActivity.createIntent(this, role));
      finish();
    }
  }

}
