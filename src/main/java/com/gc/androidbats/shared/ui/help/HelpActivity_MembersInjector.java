/*
 * Fills HelpActivity's transferUtility and backupRepository from Dagger providers. create builds
 * the injector, and each call to injectMembers pulls a fresh value from both providers. A null
 * target is rejected with NullPointerException.
 */
package com.gc.androidbats.shared.ui.help;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import app.game.sync.TeamRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpActivity_MembersInjector implements MembersInjector<HelpActivity> {
  private final Provider<TransferUtility> transferUtility;

  private final Provider<TeamRepository> backupRepository;

  public HelpActivity_MembersInjector(Provider<TransferUtility> transferUtility,
      Provider<TeamRepository> backupRepository) {
    this.transferUtility = transferUtility;
    this.backupRepository = backupRepository;
  }

  public static MembersInjector<HelpActivity> create(
      Provider<TransferUtility> transferUtility, Provider<TeamRepository> backupRepository) {
    return new HelpActivity_MembersInjector(transferUtility, backupRepository);
  }

  @Override
  public void injectMembers(HelpActivity instance) {
    // Checking first makes a null activity fail with a clear message instead of failing on the
    // first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.transferUtility = transferUtility.get();
    instance.backupRepository = backupRepository.get();
  }
}
