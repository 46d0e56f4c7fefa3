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
   * Show data contained within location.
   * @param location pass-through data.
   */
  void showLocation(UILocation location);

  /**
   * Set following field to new value.
   * @param addressLine1 a new value
   */
  void setAddressLine1(String addressLine1);

  /**
   * Set following field to new value.
   * @param city a new value
   */
  void setCity(String city);

  /**
   * Set following field to new value.
   * @param state a new value
   */
  void setStateName(String state);

  /**
   * Set following field to new value.
   * @param zipCode a new value
   */
  void setPostalCode(String zipCode);

  /**
   * Set following field to new value.
   * @param addressLine2 a new value
   */
  void setAddressLine2(String addressLine2);

  void setLoading(boolean enableLoading);

  // Create observers from 'input' views
  Observable<String> observeCity();
  Observable<String> observePostalCode();
  Observable<String> observeStateName();
  /**
   * Emits the country chosen from the given dropdown source.
   */
  Observable<String> observeCountrySelection(TextInputDropdownView.ItemsSource<String> textItemsSource);

  /**
   * Grab an activity handle for contained view.
   * @return activity instance.
   */
  Context getActivity();

  /**
   * Reset all known fields to empty state.
   */
  void clearFields();

  Observable<Void> observeCountryClicks();
  Observable<String> observeCountryOptionsSelection(Single<List<String>> countryOptionsSource);
  void setCountry(String country);
  void setStateCode(String stateCode);
  /**
   * Shows a picker over the given states and emits the chosen one.
   */
  Observable<ZipCodeLookup.State> observeCountryOptions(List<ZipCodeLookup.State> countryList);
  /**
   * Shows a picker over the given schools and emits the chosen one.
   */
  Observable<SchoolLookup.School> observeStateOptions(List<SchoolLookup.School> schoolList);
  Observable<Void> observeCancelClicks();
  Observable<Void> observeSubmitClicks();
  void setSubmitEnabled(boolean b);
  void setFieldsEnabled(boolean b);
}
