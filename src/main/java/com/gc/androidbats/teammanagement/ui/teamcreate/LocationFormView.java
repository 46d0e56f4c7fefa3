package com.gc.androidbats.teammanagement.ui.teamcreate;

import android.content.Context;

import com.gc.androidbats.core.lookups.SchoolLookup;
import com.gc.androidbats.core.lookups.ZipCodeLookup;
import com.gc.androidbats.core.ui.MvpView;
import com.gc.androidbats.shared.ui.widget.TextInputDropdownView;
import com.gc.androidbats.teammanagement.ui.teamcreate.models.UILocation;

import java.util.List;

import rx.Single;
import rx.Observable;

/**
 * View contract for the location form. The observe methods return streams of user input and picker
 * selections.
 */
public interface LocationFormView extends MvpView {

  /**
   * Show a suite of input fields for the given school type and mode.
   * @param schoolType school type of the form
   * @param international whether to show the international fields
   */
  void showLocationMode(LocationFormFragment.SchoolType schoolType, boolean international);

  /**
   * Hand the finished location on to the host.
   * @param location pass-through data.
   */
  void submitLocation(UILocation location);

  /**
   * Set following field to new value.
   * @param city a new value
   */
  void setCityText(String city);

  /**
   * Set following field to new value.
   * @param school a new value
   */
  void setSchool(String school);

  /**
   * Set following field to new value.
   * @param highSchool a new value
   */
  void setHighSchool(String highSchool);

  /**
   * Set following field to new value.
   * @param city a new value
   */
  void setCityDropdownText(String city);

  /**
   * Set following field to new value.
   * @param postalCode a new value
   */
  void setPostalCode(String postalCode);

  void setSubmitEnabled(boolean enabled);

  // Create observers from 'input' views
  Observable<String> observeCity();
  Observable<String> observePostalCode();
  Observable<String> observeSchool();
  /**
   * Emits the city chosen from the given dropdown source.
   */
  Observable<String> observeCitySelection(TextInputDropdownView.ItemsSource<String> textItemsSource);

  /**
   * Grab an activity handle for contained view.
   * @return activity instance.
   */
  Context getActivity();

  /**
   * Hide the soft keyboard.
   */
  void hideKeyboard();

  Observable<Void> observeHighSchoolClicks();
  Observable<String> observeCountryOptionsSelection(Single<List<String>> countryOptionsSource);
  void setCountry(String country);
  void setStateName(String stateName);
  /**
   * Shows a picker over the given states and emits the chosen one.
   */
  Observable<ZipCodeLookup.State> observeStateOptions(List<ZipCodeLookup.State> stateList);
  /**
   * Shows a picker over the given schools and emits the chosen one.
   */
  Observable<SchoolLookup.School> observeHighSchoolOptions(List<SchoolLookup.School> schoolList);
  Observable<Void> observeStateClicks();
  Observable<Void> observeSubmitClicks();
  void setCityDropdownEnabled(boolean b);
  void setHighSchoolEnabled(boolean b);
}
