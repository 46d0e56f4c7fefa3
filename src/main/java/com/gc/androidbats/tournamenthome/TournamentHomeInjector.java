/*
 * Supplies a TournamentHomeActivity with its dependencies. It fills the base class's session
 * controller from the navigator provider, then the repository and presenter service fields. A
 * fresh get() is made from each provider on every injection.
 */
package com.gc.androidbats.tournamenthome;

import app.game.sync.TeamRepository;

import com.gc.androidbats.core.ui.LoginPresenter;
import com.gc.androidbats.core.ui.BaseLoginActivity_MembersInjector;
import com.gc.androidbats.tournamenthome.presenter.TournamentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TournamentHomeInjector implements MembersInjector<TournamentHomeActivity> {
   private final Provider<LoginPresenter> navigator;
   private final Provider<TeamRepository> repository;
   private final Provider<TournamentPresenter> service;

   public TournamentHomeInjector(Provider<LoginPresenter> navigator, Provider<TeamRepository> repository, Provider<TournamentPresenter> service) {
      this.navigator = navigator;
      this.repository = repository;
      this.service = service;
   }

   public static MembersInjector<TournamentHomeActivity> create(Provider<LoginPresenter> navigator, Provider<TeamRepository> repository, Provider<TournamentPresenter> service) {
      return new TournamentHomeInjector(navigator, repository, service);
   }

   /**
    * A null activity fails straight away with NullPointerException. The base class members are set
    * before this class's own fields.
    */
   @Override
   public void injectMembers(TournamentHomeActivity activity) {
      if(activity == null) {
         throw new NullPointerException("Cannot inject members into a null reference");
      }
      BaseLoginActivity_MembersInjector.injectSessionController(activity, this.navigator);
      activity.repository = this.repository.get();
      activity.service = this.service.get();
   }
}
