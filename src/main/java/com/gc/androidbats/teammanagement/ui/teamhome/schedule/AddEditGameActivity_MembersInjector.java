/*
 * Injects the fields of an AddEditGameActivity for Dagger from two stored providers. injectMembers
 * first hands the base-class login presenter to SessionPresenter_MembersInjector, then sets the
 * activity's own presenter from its provider, so both fields are set when the call returns. create
 * is a static shorthand for the constructor.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.schedule;

import com.gc.androidbats.core.ui.LoginPresenter;
import com.gc.androidbats.core.ui.SessionPresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddEditGameActivity_MembersInjector implements MembersInjector<AddEditGameActivity> {
  private final Provider<LoginPresenter> baseProvider;

  private final Provider<AddEditGamePresenter> presenterProvider;

  public AddEditGameActivity_MembersInjector(
      Provider<LoginPresenter> baseProvider, Provider<AddEditGamePresenter> presenterProvider) {
    this.baseProvider = baseProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(AddEditGameActivity instance) {
    // A null instance is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    SessionPresenter_MembersInjector.injectPresenter(instance, baseProvider);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<AddEditGameActivity> create(
      Provider<LoginPresenter> baseProvider, Provider<AddEditGamePresenter> presenterProvider) {
    return new AddEditGameActivity_MembersInjector(baseProvider, presenterProvider);
  }
}
