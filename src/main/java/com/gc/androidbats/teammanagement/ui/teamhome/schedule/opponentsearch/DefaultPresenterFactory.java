/*
 * Picks the SearchService that searches for an opponent of a given team type, building each one
 * from the context and repository handed in at construction. MAX_PREPS gets a TeamSearchService
 * built from the context alone, GC gets a TeamSearchSource built from both, and any other type
 * yields null, so callers must handle a missing service.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.schedule.opponentsearch;

import android.content.Context;

import app.search.filter.SearchService;
import app.search.filter.TeamSearchService;
import app.search.filter.TeamSearchSource;
import app.game.sync.TeamRepository;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DefaultPresenterFactory implements PresenterFactory {
   private final TeamRepository repository;
   private final Context context;

   @Nullable
   public SearchService createPresenter(@NotNull OpponentSearchContract.TeamIdentity.Type teamType) {
      // Throws here with the parameter name when teamType is null, before the switch would read
      // it.
      Intrinsics.checkNotNullParameter(teamType, "teamType");
      SearchService none = (SearchService)null;
      switch(teamType) {
      case MAX_PREPS:
         Context context = this.context;
         return (SearchService)(new TeamSearchService(context));
      case GC:
         TeamRepository repository = this.repository;
         Context repositoryContext = this.context;
         return (SearchService)(new TeamSearchSource(repository, repositoryContext));
      // Reached by any Type constant other than MAX_PREPS and GC; the caller receives null, as the
      // @Nullable return allows.
      default:
         return none;
      }
   }

   /**
    * Both arguments are checked for null and kept for the factory's lifetime; each createPresenter
    * call builds a new service from them.
    */
   public DefaultPresenterFactory(@NotNull Context context, @NotNull TeamRepository repository) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(repository, "repository");
      this.context = context;
      this.repository = repository;
   }
}
