package com.gc.androidbats.teammanagement.ui.teamcreate;

import android.content.Context;

import com.gc.androidbats.core.lookups.LeagueLookup;
import com.gc.androidbats.core.ui.MvpView;
import com.gc.androidbats.teammanagement.ui.teamcreate.models.Association;
import com.gc.androidbats.teammanagement.ui.teamcreate.models.DetailsFormConfig;
import com.gc.androidbats.teammanagement.ui.teamcreate.models.Level;
import com.gc.androidbats.teammanagement.ui.teamcreate.models.UIDetails;

import java.util.List;

import o.g_2;

/**
 * The pick methods return streams of the user's choices from the given lists; the set methods push
 * values onto the form.
 */
public interface DetailsFormView extends MvpView {
  g_2<Association> pickAssociation(final List<Association> data);

  g_2<LeagueLookup.League> pickLeague(final List<LeagueLookup.League> data);

  g_2<String> pickText(final List<String> data);

  g_2<Integer> pickNumber(final List<Integer> data);

  /**
   * Emits the new state each time the checked control changes.
   */
  g_2<Boolean> checkedChanges();

  void setInternational(Boolean isInternational);

  void setLeagueVisible(boolean show);

  void setHasDivision(boolean hasDivision);

  void setSport(String sport);

  void setPrimaryLevel(String primaryLevel);

  void setLevel(String level);

  void setMascot(String show);

  void setLeagueName(String show);

  void setFranchise(String show);

  void setDivision(String show);

  void setRole(String role);

  g_2<Level> pickLevel(final List<Level> data);

  void setSyncing(boolean syncing);

  void showDetails(UIDetails details);

  void applyConfig(final DetailsFormConfig formConfig);

  Context getActivity();
}
