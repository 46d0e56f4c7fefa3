/*
 * Maps a team type to the SearchService that searches for it, or to null when that type has none.
 */
package com.gc.androidbats.teammanagement.ui.teamhome.schedule.opponentsearch;

import app.search.filter.SearchService;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PresenterFactory {
   @Nullable
   SearchService createPresenter(@NotNull OpponentSearchContract.TeamIdentity.Type teamType);
}
