/*
 * Fills an UpgradeActivity's package-visible fields from Dagger providers. injectMembers first
 * hands the login presenter provider to SessionPresenter_MembersInjector, then calls get() on each
 * remaining provider and assigns source, purchaseRepository and billingClient. A null activity
 * throws NullPointerException before any provider is touched.
 */
package com.gc.androidbats.shared.ui.upgrade;

import com.gc.androidbats.core.ui.LoginPresenter;
import com.gc.androidbats.core.ui.SessionPresenter_MembersInjector;
import com.gc.androidbats.util.iabservice.BillingService;

import app.game.sync.TeamRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpgradeActivity_MembersInjector
    implements MembersInjector<UpgradeActivity> {
  private final Provider<LoginPresenter> coreProvider;
  private final Provider<String> sourceProvider;
  private final Provider<TeamRepository> purchaseRepositoryProvider;
  private final Provider<BillingService> billingClientProvider;

  public UpgradeActivity_MembersInjector(
      Provider<LoginPresenter> coreProvider,
      Provider<String> sourceProvider,
      Provider<TeamRepository> purchaseRepositoryProvider,
      Provider<BillingService> billingClientProvider) {
    this.coreProvider = coreProvider;
    this.sourceProvider = sourceProvider;
    this.purchaseRepositoryProvider = purchaseRepositoryProvider;
    this.billingClientProvider = billingClientProvider;
  }

  /**
   * Static factory that does the same as the constructor, keeping the provider order core, source,
   * repository, billing.
   */
  public static MembersInjector<UpgradeActivity> create(
      Provider<LoginPresenter> coreProvider,
      Provider<String> sourceProvider,
      Provider<TeamRepository> purchaseRepositoryProvider,
      Provider<BillingService> billingClientProvider) {
    return new UpgradeActivity_MembersInjector(
        coreProvider, sourceProvider, purchaseRepositoryProvider, billingClientProvider);
  }

  @Override
  public void injectMembers(UpgradeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is set through the shared session injector rather than by assigning a field
    // here.
    SessionPresenter_MembersInjector.injectPresenter(instance, coreProvider);
    // Each provider is asked again on every injectMembers call, so whether instances are shared
    // depends on the provider.
    instance.source = sourceProvider.get();
    instance.purchaseRepository = purchaseRepositoryProvider.get();
    instance.billingClient = billingClientProvider.get();
  }
}
