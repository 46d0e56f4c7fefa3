package com.gc.androidbats.teammanagement.ui.teamhome.lineup;

import g.b;

import i.a.a;

/**
 * Sets the fragment's presenter from the provider; a null fragment is rejected at once.
 */
public final class LineupsFragmentMembersInjector
    implements b<LineupsFragment> {
  private final a<LineupsPresenter> presenterProvider;

  public LineupsFragmentMembersInjector(
      a<LineupsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static b<LineupsFragment> create(
      a<LineupsPresenter> presenterProvider) {
    return new LineupsFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void a(LineupsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    // Each injection takes a new value from the provider, so sharing depends on how the provider
    // is scoped.
    instance.presenter = presenterProvider.get();
  }

}
