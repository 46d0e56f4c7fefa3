/*
 * Contract that the team details form screen offers its presenter. The pick methods take a list of
 * options and return an Observable of the chosen item. The set methods push single field values or
 * visibility flags into the form. showDetails, applyConfig and setSyncing update the form as a
 * whole, and checkedChanges streams the checked state as Booleans.
 */
package com.gc.androidbats.teammanagement.ui.teamcreate;

import android.content.Context;

import com.gc.androidbats.core.lookups.PartnerLeagueLookup;
import com.gc.androidbats.core.ui.MvpView;
import com.gc.androidbats.teammanagement.ui.teamcreate.models.Association;
import com.gc.androidbats.teammanagement.ui.teamcreate.models.DetailsFormConfig;
import com.gc.androidbats.teammanagement.ui.teamcreate.models.Level;
import com.gc.androidbats.teammanagement.ui.teamcreate.models.UIDetails;

import java.util.List;

import rx.Observable;

public interface DetailsFormView extends MvpView {
  Observable<Association> pickAssociation(final List<Association> data);

  Observable<PartnerLeagueLookup.League> pickLeague(final List<PartnerLeagueLookup.League> data);

  Observable<String> pickText(final List<String> data);

  Observable<Integer> pickNumber(final List<Integer> data);

  Observable<Boolean> checkedChanges();

  /**
   * Takes a boxed Boolean, so callers may pass null as well as true or false.
   */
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

  Observable<Level> pickLevel(final List<Level> data);

  void setSyncing(boolean syncing);

  void showDetails(UIDetails details);

  void applyConfig(final DetailsFormConfig formConfig);

  /**
   * Gives the presenter a Context from the view side.
   */
  Context getActivity();
}
