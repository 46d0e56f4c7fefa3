/*
 * Drives a team-location form: it keeps one immutable UILocation and replaces it with an updated
 * copy on each view event, then pushes it back through refreshView or refreshCountry, both of
 * which end in updateValidity to toggle submit. attachView must run first, because it builds the
 * three lookups and starts loading the cached country and state lists. setLocation then optionally
 * restores a saved location and calls bindAll, which subscribes to the view streams and adds each
 * subscription to compositeSubscription. Postal-code entry runs lookups that fill state, city and,
 * in high-school mode, the school, while picking a new state or city clears the fields that
 * depended on the old one. Country, state, city and school lists are replayed
 * ConnectableObservables, kept until their input key changes, so reopening a picker reuses one
 * query.
 */
package com.gc.androidbats.teammanagement.ui.teamcreate;

import com.gc.androidbats.core.lookups.SchoolLookup;
import com.gc.androidbats.core.lookups.ZipCodeLookup;
import com.gc.androidbats.core.lookups.ZipSchoolLookup;
import com.gc.androidbats.core.ui.BasePresenter;
import com.gc.androidbats.teammanagement.ui.teamcreate.models.UILocation;

import app.util.ListUtils;
import app.util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import rx.Observable;
import rx.Subscription;
import rx.observables.ConnectableObservable;
import rx.functions.Func1;
import rx.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

public class LocationPresenter extends BasePresenter<LocationFormView> implements TeamCreateComponent {

    /**
     * NO_SCHOOL skips the school check in updateValidity and makes loadCities read cities from
     * regionLookup; setSchoolLevel replaces it.
     */
    private LocationFormFragment.SchoolType schoolLevel = LocationFormFragment.SchoolType.NO_SCHOOL;

    /**
     * Starts as a United States location named by its English display name, the same string
     * countryNames puts at the head of the country list.
     */
    private UILocation location = new UILocation(Locale.US.getDisplayCountry(Locale.US));

    // Country codes left out of the country list
    private static final Set<String> EU_COUNTRY_CODES = new HashSet<>(Arrays.asList(
            "AT",
            "BE",
            "BG",
            "HR",
            "CY",
            "CZ",
            "DK",
            "EE",
            "FI",
            "FR",
            "DE",
            "GR",
            "HU",
            "IE",
            "IT",
            "LV",
            "LT",
            "LU",
            "MT",
            "NL",
            "PL",
            "PT",
            "RO",
            "SK",
            "SI",
            "ES",
            "SE",
            "CH",
            "GB",
            "001",
            "150"));

    /**
     * These lookups are built in attachView from the view's activity and stay null until then, so
     * every lookup path needs a prior attachView.
     */
    private ZipSchoolLookup postalLookup;
    private SchoolLookup schoolLookup;
    private ZipCodeLookup regionLookup;
    /**
     * Built once by countryNames and replayed to every country picker opening.
     */
    private ConnectableObservable<List<String>> countries;

    public LocationPresenter() {
    }

    private boolean isInternational() {
        return location.isInternational();
    }

    private boolean hasCity() {
        return !StringUtils.isBlank(location.city);
    }

    /**
     * High-school mode applies only to domestic locations; an international location with
     * HIGH_SCHOOL still uses the plain school field in refreshView.
     */
    private boolean isHighSchool() {
        return !isInternational() && schoolLevel == LocationFormFragment.SchoolType.HIGH_SCHOOL;
    }

    /**
     * International needs country and city; domestic also needs a state and a postal code of
     * exactly 5 characters, so "4540" or "45402-1234" keep submit disabled while "45402" passes.
     */
    private void updateValidity() {
        boolean enabled;
        if (isInternational()) {
            enabled = !StringUtils.isBlank(this.location.country) && !StringUtils.isBlank(this.location.city);
        } else {
            enabled = !StringUtils.isBlank(this.location.country)
                    && !StringUtils.isBlank(this.location.postalCode) && this.location.postalCode.length() == 5
                    && !StringUtils.isBlank(this.location.state)
                    && !StringUtils.isBlank(this.location.city);
        }

        // HIGH_SCHOOL and OTHER_SCHOOL also need a non-blank school, whether or not the location
        // is international; other levels fall through and keep the result above.
        switch (schoolLevel) {
            case HIGH_SCHOOL:
            case OTHER_SCHOOL:
                enabled = enabled && !StringUtils.isBlank(this.location.school);
                break;
        }

        // Validity is still computed with no view attached; only the final push is skipped.
        LocationFormView view = getView();
        if (view == null) {
            return;
        }

        view.setSubmitEnabled(enabled);
    }

    /**
     * Cities for lastStateAbbreviation; loadCities rebuilds the list only when the state code
     * differs.
     */
    private ConnectableObservable<List<String>> cities;
    private String lastStateAbbreviation;

    /**
     * The view gets a supplier rather than a list, so cities are loaded for whatever state is
     * current when the picker opens, not at bind time.
     */
    private void bindCity() {
        if (!isViewAttached()) {
            return;
        }

        Subscription subscription = getView().observeCitySelection(
                () -> loadCities(location.stateAbbreviation).toSingle()
        ).subscribe(city -> {
            String oldCity = location.city;
            applyCity(city);
            // Switching to a different city in high-school mode clears the school name and id,
            // which belonged to the old city; a first pick, with oldCity null, keeps them.
            if (oldCity != null && !oldCity.equals(city) && isHighSchool()) {
                location = location.locationWithSchool(null);
                location = location.locationWithMaxPrepsId(null);
            }

            refreshView();
        }, Timber::e);

        compositeSubscription.add(subscription);
    }

    /**
     * Typed city edits update the location and re-check validity without refreshing the rest of
     * the view.
     */
    private void bindCityChange() {
        if (!isViewAttached()) {
            return;
        }

        Subscription subscription = getView().observeCity()
                .subscribe(city -> {
                    applyCity(city);
                    updateValidity();
                }, Timber::e);

        compositeSubscription.add(subscription);
    }

    private void bindCountry() {
        if (!isViewAttached()) {
            return;
        }

        Subscription subscription = getView().observeCountryOptionsSelection(countryNames().toSingle())
                .subscribe(country -> {
                    String oldCountry = location.country;
                    // A different country discards postal code, state, city and school by starting
                    // a fresh UILocation; choosing the current country again keeps every field.
                    if (oldCountry != null && !oldCountry.equals(country)) {
                        location = new UILocation(country);
                    } else {
                        location = location.locationWithCountry(country);
                    }
                    // refreshCountry rather than refreshView, since the form may switch between
                    // domestic and international layouts.
                    refreshCountry();
                }, Timber::e);

        compositeSubscription.add(subscription);
    }

    /**
     * Each call adds a new set of subscriptions; calling it again without clearing
     * compositeSubscription would handle every view event twice.
     */
    private void bindAll() {
        bindCountry();
        bindPostalCode();
        bindStateSelection();
        bindCity();
        bindCityChange();
        bindSchoolSearch();
        bindSchoolSelection();
        bindDone();
    }

    private void bindDone() {
        if (!isViewAttached()) {
            return;
        }

        // The filter drops clicks that arrive after the view detaches, so submitLocation is never
        // called on a null view.
        Subscription subscription = getView().observeSubmitClicks()
                .filter(e -> isViewAttached())
                .subscribe(e -> getView().submitLocation(location), Timber::e);

        compositeSubscription.add(subscription);
    }

    private void bindPostalCode() {
        if (!isViewAttached()) {
            return;
        }

        Subscription subscription = getView().observePostalCode()
                .subscribe(this::onPostalCodeChanged, Timber::e);

        compositeSubscription.add(subscription);
    }

    /**
     * Schools for lastCityKey, a "state, city" string such as "OH, Dayton"; loadSchools rebuilds
     * the list when that key changes.
     */
    private ConnectableObservable<List<SchoolLookup.School>> schoolsCache;
    private String lastCityKey;

    private void bindSchoolSearch() {
        if (!isViewAttached()) {
            return;
        }

        // Each click loads or reuses the schools for the current state and city, and
        // guardedFlatMap then opens one options picker at a time; the chosen school sets name and
        // id together.
        Subscription subscription = getView().observeHighSchoolClicks()
                .flatMap((signal) -> loadSchools(this.location.stateAbbreviation, this.location.city))
                .compose(this.guardedFlatMap(schools -> getView().observeHighSchoolOptions(schools)))
                .subscribe(school -> {
                    location = location.locationWithSchool(school.name);
                    location = location.locationWithMaxPrepsId(school.mpId);
                    refreshView();
                }, Timber::e);

        compositeSubscription.add(subscription);
    }

    private void bindSchoolSelection() {
        if (!isViewAttached()) {
            return;
        }

        Subscription subscription = getView().observeSchool()
                .subscribe(school -> {
                    // A typed school name is not tied to a looked-up school, so its id is cleared.
                    location = location.locationWithSchool(school);
                    location = location.locationWithMaxPrepsId(null);
                    updateValidity();
                }, Timber::e);

        compositeSubscription.add(subscription);
    }

    private void bindStateSelection() {
        if (!isViewAttached()) {
            return;
        }

        // combineLatest emits only once both streams have a value, so a click made before the
        // state list loads opens the picker when the list arrives; because the list is replayed,
        // each later click re-emits it.
        Subscription subscription = Observable.combineLatest(
                getView().observeStateClicks(),
                stateList(),
                (Void click, List<ZipCodeLookup.State> states) -> states)
                .compose(this.guardedFlatMap(states -> getView().observeStateOptions(states)))
                .subscribe(state -> {
                    String oldState = location.state;
                    applyState(state);
                    // A different state invalidates the city and, in high-school mode, the school;
                    // the first pick, with oldState null, clears nothing.
                    if (oldState != null && !oldState.equals(state.stateName)) {
                        applyCity(null);
                        if (isHighSchool()) {
                            location = location.locationWithSchool(null);
                            location = location.locationWithMaxPrepsId(null);
                        }
                    }
                    refreshView();
                }, Timber::e);

        compositeSubscription.add(subscription);
    }

    // Hands items over on the main thread one at a time, dropping any that arrive while busy or detached
    private <T, R> Observable.Transformer<T, R> guardedFlatMap(Func1<T, Observable<R>> f) {
        // flatMap with a limit of 1 requests the next item only after the inner picker observable
        // completes, observeOn holds at most one item, and onBackpressureDrop discards anything
        // beyond that, so a double tap opens one picker.
        return source ->
                source
                        .observeOn(AndroidSchedulers.mainThread(), 1)
                        .onBackpressureDrop()
                        .filter(e -> isViewAttached())
                        .flatMap(f, 1);
    }

    private void applyState(ZipCodeLookup.State state) {
        // Picking a state prefetches its cities; the returned observable is ignored here, but
        // loadCities has already connected and cached it for bindCity.
        location = location.locationWithState(state);
        if (state != null) {
            loadCities(state.stateCode);
        }
    }

    private ConnectableObservable<List<SchoolLookup.School>> loadSchools(String stateAbbreviation, String city) {
        String cityKey = stateAbbreviation + ", " + city;
        // A new key starts a new query; connect runs it at once, and replay hands the cached list
        // to every later subscriber without querying again.
        if (schoolsCache == null || !cityKey.equals(this.lastCityKey)) {
            lastCityKey = cityKey;
            schoolsCache = schoolLookup.findSchools(stateAbbreviation, city).replay();
            schoolsCache.connect();
        }
        return schoolsCache;
    }

    private ConnectableObservable<List<String>> loadCities(String stateAbbreviation) {
        // A null stateAbbreviation is compared without calling equals on it. The cache ignores
        // schoolLevel, so cities loaded before a level change stay in use.
        if (this.cities == null || (stateAbbreviation == null ? lastStateAbbreviation != null
                : !stateAbbreviation.equals(lastStateAbbreviation))) {
            lastStateAbbreviation = stateAbbreviation;
            Observable<List<String>> source;
            // With no state there are no cities to offer; the lookups cannot query a null state.
            if (stateAbbreviation == null) {
                source = Observable.just(Collections.<String>emptyList());
            } else {
                // High-school mode takes city names from schoolLookup; other levels take
                // regionLookup's zip cities and keep only their city names.
                switch (this.schoolLevel) {
                    case HIGH_SCHOOL:
                        source = schoolLookup.findCities(stateAbbreviation);
                        break;
                    default:
                        source = regionLookup.findZipCitiesByState(stateAbbreviation)
                                .map(zipCities -> ListUtils.map(zipCities, zipCity -> zipCity.city));
                        break;
                }
            }
            // Connecting here starts the request immediately, so the list is often ready by the
            // time a picker subscribes.
            this.cities = source.replay();
            cities.connect();
        }
        return this.cities;
    }

    private Observable<ZipCodeLookup.State> findState(String stateAbbreviation) {
        // Matches by exact state code within the cached state list, so no extra query is made.
        return stateList().map(states -> ListUtils.find(states, s -> s.stateCode.equals(stateAbbreviation)));
    }

    private void onPostalCodeChanged(String zip) {
        location = location.locationWithPostalCode(zip);
        // Lookups start at 5 or more characters, e.g. "4540" only re-checks validity, while
        // "45402" hides the keyboard and queries; validity is then updated by refreshView in the
        // lookup callback.
        if (zip.length() >= 5) {
            if (isViewAttached()) {
                getView().hideKeyboard();
            }
            switch (schoolLevel) {
                case HIGH_SCHOOL:
                    loadSchoolsByPostalCode(zip);
                    break;
                default:
                    loadDistricts(zip);
                    break;
            }
        } else {
            updateValidity();
        }
    }

    /**
     * One match fills state, city, school name and id; with several matches all four are cleared,
     * and the state, then the city, are restored only if every match shares them; with no match
     * the location is left as is.
     */
    private void loadSchoolsByPostalCode(String zip) {
        Subscription subscription = postalLookup.findSchoolsByZip(zip)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(schoolList -> {
                    if (schoolList.size() == 1) {
                        ZipSchoolLookup.ZipSchool zipSchool = schoolList.get(0);
                        applyState(zipSchool.zipCity.state);
                        applyCity(zipSchool.zipCity.city);
                        location = location.locationWithSchool(zipSchool.school.name);
                        location = location.locationWithMaxPrepsId(zipSchool.school.mpId);
                    } else if (schoolList.size() > 1) {
                        applyState(null);
                        applyCity(null);
                        location = location.locationWithSchool(null);
                        location = location.locationWithMaxPrepsId(null);
                        Set<ZipCodeLookup.State> uniqueStates = new HashSet<>();
                        Set<String> uniqueCities = new HashSet<>();
                        for (ZipSchoolLookup.ZipSchool school : schoolList) {
                            uniqueStates.add(school.zipCity.state);
                            uniqueCities.add(school.zipCity.city);
                        }
                        // For example, three schools in one state but two cities set the state and
                        // leave the city empty.
                        if (uniqueStates.size() == 1) {
                            applyState(uniqueStates.iterator().next());
                            if (uniqueCities.size() == 1) {
                                applyCity(uniqueCities.iterator().next());
                            }
                        }
                    }
                    refreshView();
                }, Timber::e);

        compositeSubscription.add(subscription);
    }

    /**
     * One match sets state and city; with several, the state is kept only if every match shares
     * it, and the city is cleared; the school fields are not touched here.
     */
    private void loadDistricts(String postalCode) {
        Subscription subscription = regionLookup.findCitiesByZip(postalCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(cityList -> {
                    if (cityList.size() == 1) {
                        applyState(cityList.get(0).state);
                        applyCity(cityList.get(0).city);
                    } else if (cityList.size() > 1) {
                        Set<ZipCodeLookup.State> uniqueStates = new HashSet<>();
                        for (ZipCodeLookup.ZipCity city : cityList) {
                            uniqueStates.add(city.state);
                        }
                        if (uniqueStates.size() == 1) {
                            applyState(uniqueStates.iterator().next());
                        } else {
                            applyState(null);
                        }
                        applyCity(null);
                    }
                    refreshView();
                }, Timber::e);
        compositeSubscription.add(subscription);
    }

    /**
     * In domestic high-school mode, naming a city prefetches its schools so the school picker can
     * open with a cached list.
     */
    private void applyCity(String city) {
        this.location = this.location.locationWithCity(city);
        if (city != null && schoolLevel == LocationFormFragment.SchoolType.HIGH_SCHOOL && !isInternational()) {
            loadSchools(location.stateAbbreviation, city);
        }
    }

    /**
     * Domestic forms show the city in a dropdown and international forms in a text field; the
     * high-school picker is enabled only once a city is present.
     */
    private void refreshView() {
        LocationFormView view = getView();
        if (view == null) {
            return;
        }

        view.setStateName(location.state);
        if (!isInternational()) {
            view.setCityDropdownText(location.city);
            // The city dropdown is enabled once a state is known, or always when international.
            view.setCityDropdownEnabled(canPickCity());
        } else {
            view.setCityText(location.city);
        }

        if (isHighSchool()) {
            view.setHighSchool(location.school);
            view.setHighSchoolEnabled(hasCity());
        } else {
            view.setSchool(location.school);
        }

        updateValidity();
    }

    /**
     * Pushes layout mode, country and postal code, then everything refreshView covers.
     */
    private void refreshCountry() {
        LocationFormView view = getView();
        if (view == null) {
            return;
        }

        view.showLocationMode(schoolLevel, isInternational());
        view.setCountry(location.country);
        view.setPostalCode(location.postalCode);

        refreshView();
    }

    // Sorted country names with the United States always first
    private ConnectableObservable<List<String>> countryNames() {
        // Built once on the computation scheduler; the set merges the many locales that share one
        // country name, and locales with no country give a blank name and are dropped.
        if (countries == null) {
            countries = Observable.fromCallable(() -> {
                Set<String> names = new HashSet<>();
                for (Locale locale : Locale.getAvailableLocales()) {
                    if (EU_COUNTRY_CODES.contains(locale.getCountry())) {
                        continue;
                    }

                    String country = locale.getDisplayCountry(Locale.US);
                    if (!StringUtils.isBlank(country)) {
                        names.add(country);
                    }
                }

                List<String> sorted = new ArrayList<>(names);
                Collections.sort(sorted);
                // Added after sorting so the United States entry heads the list regardless of
                // alphabetical order.
                sorted.add(0, Locale.US.getDisplayCountry(Locale.US));
                return sorted;
            }).subscribeOn(rx.schedulers.Schedulers.computation()).replay();
            countries.connect();
        }
        return countries;
    }

    private ConnectableObservable<List<ZipCodeLookup.State>> states;

    /**
     * Built once per presenter, so the school level at the first call decides which states are
     * offered; in high-school mode only states whose code appears in schoolLookup's list are kept,
     * using a set so each contains check is constant time.
     */
    private Observable<List<ZipCodeLookup.State>> stateList() {
        if (states == null) {
            states = (
                    schoolLevel == LocationFormFragment.SchoolType.HIGH_SCHOOL ?
                            Observable.zip(
                                    schoolLookup.findStates(),
                                    regionLookup.findStates(),
                                    (sch, allStates) -> {
                                        Set<String> sch1 = new HashSet<>();
                                        sch1.addAll(sch);
                                        return ListUtils.filter(allStates, s -> sch1.contains(s.stateCode));
                                    }
                            )
                            :
                            regionLookup.findStates())
                    .replay();
            states.connect();
        }
        return states;
    }

    private boolean canPickCity() {
        return isInternational() || !StringUtils.isBlank(location.stateAbbreviation);
    }

    /**
     * Refreshes the layout and fields for the new level; cached cities and states are kept.
     */
    public void setSchoolLevel(LocationFormFragment.SchoolType schoolLevel) {
        this.schoolLevel = schoolLevel;
        refreshCountry();
    }

    /**
     * A null location means nothing to restore, so only the streams are bound and the default
     * United States location stays.
     */
    public void setLocation(UILocation location) {
        if (location == null) {
            bindAll();
            return;
        }


        this.location = location;
        // Restoring a domestic location with postal code, state code and city waits for both the
        // State object and that city's schools before binding, so view events are not handled
        // until the lookup returns.
        if (!StringUtils.isBlank(this.location.postalCode) && !StringUtils.isBlank(this.location.stateAbbreviation) &&
                !StringUtils.isBlank(this.location.city) && !this.location.isInternational()) {
            compositeSubscription.add(Observable.zip(
                    findState(this.location.stateAbbreviation),
                    loadSchools(this.location.stateAbbreviation, this.location.city),
                    ListUtils.Pair2::new)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(pair -> {
                        ZipCodeLookup.State state = (ZipCodeLookup.State) pair.first;
                        List<SchoolLookup.School> schools = (List<SchoolLookup.School>) pair.second;
                        applyState(state);
                        if (isHighSchool()) {
                            UILocation st = this.location;
                            String schoolName = st.school;
                            this.location = st.locationWithSchool(null);
                            // Without a break, duplicate school names end with the id of the last
                            // match; if no name matches, the school stays cleared.
                            for (SchoolLookup.School school : schools) {
                                if (school.name.equals(schoolName)) {
                                    this.location = this.location.locationWithSchool(schoolName);
                                    this.location = this.location.locationWithMaxPrepsId(school.mpId);
                                }
                            }
                        }
                        refreshCountry();
                        bindAll();
                    }, Timber::e));
        } else {
            refreshCountry();
            bindAll();
        }
    }

    /**
     * Lookups are rebuilt from the activity on each attach; countryNames and stateList are then
     * called only to start their cached lists loading early.
     */
    @Override
    public void attachView(LocationFormView view) {
        super.attachView(view);
        postalLookup = new ZipSchoolLookup(view.getActivity());
        schoolLookup = new SchoolLookup(view.getActivity());
        regionLookup = new ZipCodeLookup(view.getActivity());
        countryNames();
        stateList();
    }

    /**
     * Returns the current snapshot; later edits replace the field with a new UILocation rather
     * than changing this one.
     */
    public UILocation getLocation() {
        return this.location;
    }
}
