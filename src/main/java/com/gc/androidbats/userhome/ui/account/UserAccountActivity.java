/*
 * Account screen for the signed-in user. It refreshes the subscription row label from the current
 * access level each time the screen resumes. Clicks on that row go to an upgrade screen for FREE
 * users and to the subscription screen otherwise. Other rows open alerts and the profile. Sign-out
 * ends the session and returns to the landing screen. Views are bound and dependencies injected in
 * onCreate, before the first onResume queries TeamRepository.
 */
package com.gc.androidbats.userhome.ui.account;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.gc.android.R;
import com.gc.androidbats.application.GameChangerApp;
import com.gc.androidbats.core.models.enums.AccessLevel;
import com.gc.androidbats.core.ui.BaseLoginActivity;
import com.gc.androidbats.shared.ui.upgrade.UpgradeActivity;
import com.gc.androidbats.userhome.ui.account.alerts.AlertsActivity;

import f.d.a.h.z0.snowplow.SnowplowEvent;
import app.injector.main.MainActivityInjector;
import app.session.SessionManager;
import app.game.sync.TeamRepository;

public class UserAccountActivity extends BaseLoginActivity {

  Toolbar toolbar;

  TextView pricingSubscriptionText;

  LinearLayout alertsContainer;

  TextView alerts;

  TeamRepository subscriptionManager;
  SessionManager sessionManager;

  private void initSession() {
    // A new subscription is made on every resume. Results arrive on the main thread so updateViews
    // can touch views, and errors are only logged.
    subscriptionManager.createSyncTask().getAccessLevel()
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(this::updateViews, timber.log.Timber::e);
  }

  /**
   * Null until the first access level arrives. While it is null, navigateToSubscriptionActivity
   * takes the non-FREE branch and calls openSubscription.
   */
  private AccessLevel accessLevel;

  private void updateViews(AccessLevel accessLevel) {
    this.accessLevel = accessLevel;
    if (accessLevel == AccessLevel.FREE) {
      pricingSubscriptionText.setText(R.string.fan_subscriptions);
    } else {
      pricingSubscriptionText.setText(R.string.subscription);
    }
  }

  private void setupToolbar() {
    toolbar.setTitle(R.string.your_account);
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    toolbar.setNavigationOnClickListener(v -> finish());
  }

  @Override protected void onSessionReady(MainActivityInjector presenter) {
    presenter.inject(this);
  }

  public void navigateToAlerts() {
    Intent intent = new Intent(this, AlertsActivity.class);
    startActivity(intent);
  }

  public void navigateToProfileActivity() {
    openUserProfile();
  }

  public void navigateToSubscriptionActivity() {
    // Uses the last value stored by updateViews, so a click before that value arrives sees null
    // and opens the subscription screen.
    if (accessLevel == AccessLevel.FREE) {
      startActivity(new Intent(this, UpgradeActivity.class));
    } else {
      openSubscription();
    }
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_user_account);
    ButterKnife.bind(this);
    setupToolbar();
    // Injection follows ButterKnife.bind and setupToolbar, and it completes before onResume uses
    // subscriptionManager.
    GameChangerApp.getInstance(this).getSessionComponent().inject(this);
  }

  @Override protected void onResume() {
    super.onResume();
    initSession();
  }

  public void signOut() {
    sessionManager.logout();
    openLanding();
  }

  /**
   * This screen supplies no analytics event.
   */
  @Override protected SnowplowEvent getAnalyticsComponent() {
    return null;
  }
}
