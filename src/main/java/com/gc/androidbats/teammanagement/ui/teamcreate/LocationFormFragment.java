/*
 * Collects a team location (country, city, postal code, state and school) as the passive view of a
 * presenter. onCreateView injects the presenter, attaches this view, and hands it the school type
 * and the starting location. The presenter then writes fields through the setters and listens
 * through the observe methods, which turn widget text changes and clicks into RxJava streams.
 * showLocationMode switches between a domestic layout, with postal code, state and a city
 * dropdown, and an international layout with a free-text city. A finished location goes to the
 * hosting activity through LocationFormActionListener, together with this form's id.
 */
package com.gc.androidbats.teammanagement.ui.teamcreate;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gc.android.R;
import com.gc.androidbats.core.lookups.SchoolLookup;
import com.gc.androidbats.core.lookups.ZipCodeLookup;
import com.gc.androidbats.core.ui.BaseFragment;
import com.gc.androidbats.core.ui.BaseLoginActivity;
import com.gc.androidbats.shared.ui.widget.MenuSelector;
import com.gc.androidbats.shared.ui.widget.TextInputDropdownView;
import com.gc.androidbats.teammanagement.ui.teamcreate.models.UILocation;
import com.google.android.material.textfield.TextInputLayout;

import f.d.a.h.z0.snowplow.SnowplowEvent;
import app.analytics.onboarding.TeamCreateEvents;
import com.jakewharton.rxbinding.view.RxView;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Single;

public class LocationFormFragment extends BaseFragment implements LocationFormView
{
    public static final String TAG = LocationFormFragment.class.getSimpleName();

    private static final String ARG_ID = TAG + ".BUNDLE_ID";
    private static final String ARG_VALUES = TAG + ".BUNDLE_VALUES";
    private static final String ARG_TYPE = TAG + ".BUNDLE_TYPE";
    private static final String ARG_LOCATION = TAG + ".BUNDLE_LOCATION";

    /**
     * Stored in the arguments by name and read back with valueOf, so the constant names are part
     * of the saved arguments.
     */
    public enum SchoolType
    {
        NO_SCHOOL,
        OTHER_SCHOOL,
        HIGH_SCHOOL
    }

    @Inject
    LocationPresenter presenter;

    TextInputDropdownView<String> country;
    TextInputDropdownView<String> cityDropdown;
    TextInputLayout postalLayout;
    EditText postalCode;
    TextInputLayout stateLayout;
    EditText state;
    TextInputLayout cityLayout;
    EditText city;
    TextInputLayout schoolLayout;
    EditText school;
    TextInputLayout highSchoolLayout;
    EditText highSchoolDropdown;
    Button next;
    TextView footer;

    /**
     * Holds the location passed in the arguments; onCreateView replaces it with the one saved from
     * the presenter.
     */
    String locationId;
    SchoolType schoolType;
    UILocation location;

    LocationFormActionListener listener;

    public static LocationFormFragment newInstance(String id, SchoolType type, UILocation initialLocation)
    {
        LocationFormFragment fragment = new LocationFormFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ID, id);
        // type must be non-null here, because name() is called on it.
        args.putString(ARG_TYPE, type.name());
        args.putParcelable(ARG_LOCATION, org.parceler.Parcels.wrap(initialLocation));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(final Context context)
    {
        super.onAttach(context);
        // This makes sure that the container activity has implemented
        // the callback interface. If not, it throws an exception
        try
        {
            listener = (LocationFormActionListener) context;
        }
        catch (ClassCastException e)
        {
            throw new ClassCastException(context.toString() + " must implement LocationFormActionListener");
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();

        locationId = args.getString(ARG_ID);
        // valueOf throws if the stored name matches no constant.
        schoolType = SchoolType.valueOf(args.getString(ARG_TYPE));
        location = org.parceler.Parcels.unwrap(args.getParcelable(ARG_LOCATION));
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
    {
        View v = inflater.inflate(R.layout.fragment_team_create_location_form, container, false);
        ButterKnife.bind(this, v);

        // Injection and presenter setup happen each time the view is created. When the view is
        // rebuilt from a saved state, the saved location replaces the one from the arguments.
        if (savedInstanceState != null)
        {
            location = org.parceler.Parcels.unwrap(savedInstanceState.getParcelable(ARG_VALUES));
        }

        ((BaseLoginActivity) getActivity()).getSessionHolder().inject(this);

        // The presenter field is set only by the inject call above, so attachView has to come
        // after it.
        presenter.attachView(this);
        presenter.setSchoolLevel(schoolType);
        presenter.setLocation(location);

        // Removing the key listener stops typing in the state and high-school fields. Their clicks
        // are exposed through observeStateClicks and observeHighSchoolClicks.
        state.setKeyListener(null);
        highSchoolDropdown.setKeyListener(null);

        return v;
    }

    @Override
    public void onDestroyView()
    {
        // The detach here pairs with the attachView call made on every onCreateView.
        if (presenter != null)
            presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(final Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Saves the presenter's current location, not the one from the arguments, under the key
        // that onCreateView reads back.
        Parcelable value = org.parceler.Parcels.wrap(presenter.getLocation());
        outState.putParcelable(ARG_VALUES, value);
    }

    /**
     * The setters below write the values the presenter supplies straight into the widgets.
     */
    @Override
    public void setCityText(final String city)
    {
        this.city.setText(city);
    }

    @Override
    public void setHighSchoolEnabled(final boolean enabled)
    {
        highSchoolDropdown.setEnabled(enabled);
    }

    @Override
    public void setSchool(final String school)
    {
        this.school.setText(school);
    }

    @Override
    public void setHighSchool(final String highSchool)
    {
        highSchoolDropdown.setText(highSchool);
    }

    @Override
    public void setCityDropdownText(final String city)
    {
        cityDropdown.setText(city);
    }

    @Override
    public void setPostalCode(final String postalCode)
    {
        this.postalCode.setText(postalCode);
    }

    @Override
    public void setCityDropdownEnabled(final boolean enabled)
    {
        cityDropdown.setEnabled(enabled);
    }

    @Override
    public void setStateName(final String stateName)
    {
        state.setText(stateName);
    }

    @Override
    public void setCountry(final String country)
    {
        this.country.setText(country);
    }

    @Override
    public Observable<String> observeCity()
    {
        return textChanges(city);
    }

    @Override
    public Observable<String> observeSchool()
    {
        return textChanges(school);
    }

    @Override
    public Observable<Void> observeSubmitClicks()
    {
        return clicks(next);
    }

    @Override
    public Observable<Void> observeStateClicks()
    {
        return clicks(state);
    }

    @Override
    public Observable<String> observePostalCode()
    {
        return textChanges(postalCode);
    }

    @Override
    public void hideKeyboard()
    {
        // Uses postalCode's window token, which closes the keyboard for that window whichever
        // field has focus.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(postalCode.getWindowToken(), 0);
    }

    @Override
    public Observable<String> observeCountryOptionsSelection(Single<List<String>> countryOptions)
    {
        return country.bindObservable(countryOptions);
    }

    @Override
    public Observable<Void> observeHighSchoolClicks()
    {
        return clicks(highSchoolDropdown);
    }

    @Override
    public Observable<String> observeCitySelection(TextInputDropdownView.ItemsSource<String> cities)
    {
        return cityDropdown.bindItemsSource(cities);
    }

    @Override
    public void showLocationMode(SchoolType type, boolean isInternationalLocation)
    {
        // Example: a domestic HIGH_SCHOOL form shows the postal code, the state and the city
        // dropdown. It hides the school field and shows the high-school field and the footer. An
        // international OTHER_SCHOOL form hides the postal code and state, shows the city text
        // field, and moves from city to school with the Next action.
        if (isInternationalLocation)
        {
            postalLayout.setVisibility(View.GONE);
            stateLayout.setVisibility(View.GONE);
        }
        else
        {
            postalCode.setImeOptions(EditorInfo.IME_ACTION_DONE);
            postalLayout.setVisibility(View.VISIBLE);
            stateLayout.setVisibility(View.VISIBLE);
        }
        // The footer is hidden first and shown again only in the domestic high-school case.
        footer.setVisibility(View.GONE);
        if (isInternationalLocation)
        {
            showCityTextField();
        }
        else
        {
            showCityDropdown();
        }

        switch (type)
        {
        case NO_SCHOOL:
            schoolLayout.setVisibility(View.GONE);
            break;
        case OTHER_SCHOOL:
            if (isInternationalLocation)
            {
                // International cities are typed, so the Next action moves focus from the city to
                // the school field.
                city.setNextFocusDownId(R.id.et_school_team_create);
                city.setImeOptions(EditorInfo.IME_ACTION_NEXT);
            }
            else
            {
                city.setImeOptions(EditorInfo.IME_ACTION_DONE);
            }
            school.setFocusableInTouchMode(true);
            school.setHint(R.string.team_create_location_school);
            schoolLayout.setVisibility(View.VISIBLE);
            break;
        case HIGH_SCHOOL:
            if (isInternationalLocation)
            {
                city.setNextFocusDownId(R.id.et_school_team_create);
                city.setImeOptions(EditorInfo.IME_ACTION_NEXT);
                schoolLayout.setVisibility(View.VISIBLE);
            }
            else
            {
                city.setImeOptions(EditorInfo.IME_ACTION_DONE);
                schoolLayout.setVisibility(View.GONE);
                highSchoolLayout.setVisibility(View.VISIBLE);
                footer.setVisibility(View.VISIBLE);
                // Returning here skips the final line, and that is how the high-school field stays
                // visible. Each other listed case falls through to that line, which hides it.
                return;
            }
            break;
        // This branch is not reached for the three constants; if it were, it would leave the
        // high-school field as it was.
        default:
            return;
        }
        highSchoolLayout.setVisibility(View.GONE);
    }

    @Override
    public Observable<ZipCodeLookup.State> observeStateOptions(List<ZipCodeLookup.State> options)
    {
        // Builds a menu anchored to the state field, with one entry per option. Each entry is
        // labeled by stateName and carries the option itself, and the method returns the stream
        // from show().
        MenuSelector<ZipCodeLookup.State> menuSelector = new MenuSelector<>(state);
        for (ZipCodeLookup.State stateOption : options)
            menuSelector.addItem(stateOption.stateName, stateOption);
        return menuSelector.show();
    }

    @Override
    public Observable<SchoolLookup.School> observeHighSchoolOptions(List<SchoolLookup.School> school)
    {
        // Works like the state menu, but is anchored to the high-school field and labeled by
        // school name.
        MenuSelector<SchoolLookup.School> menuSelector = new MenuSelector<>(highSchoolDropdown);
        for (SchoolLookup.School schoolOption : school)
            menuSelector.addItem(schoolOption.name, schoolOption);
        return menuSelector.show();
    }

    /**
     * Used for domestic locations. After either helper runs, exactly one of the city text field
     * and the city dropdown is visible.
     */
    private void showCityDropdown()
    {
        timber.log.Timber.w("Using CIty Drop Down");
        cityLayout.setVisibility(View.GONE);
        cityDropdown.setVisibility(View.VISIBLE);
    }

    private void showCityTextField()
    {
        timber.log.Timber.w("Using city text field");
        cityLayout.setVisibility(View.VISIBLE);
        cityDropdown.setVisibility(View.GONE);
    }

    @Override
    public void submitLocation(UILocation location)
    {
        // locationId lets the host tell which form submitted the location.
        listener.onLocationSelected(locationId, location);
    }

    @Override
    public void setSubmitEnabled(boolean enabled)
    {
        next.setEnabled(enabled);
    }

    @Override
    protected SnowplowEvent getAnalyticsComponent()
    {
        return TeamCreateEvents.getLOCATION();
    }

    private Observable<String> textChanges(EditText field)
    {
        // RxTextView.textChanges emits the current text on subscribe, and skip(1) drops it. Only
        // later changes are emitted, including those made by the setText calls in the setters.
        return com.jakewharton.rxbinding.widget.RxTextView.textChanges(field)
                .skip(1)
                .map(CharSequence::toString);
    }

    private Observable<Void> clicks(View field)
    {
        // RxView.clicks sets the view's click listener while subscribed and emits one item per
        // click.
        return RxView.clicks(field);
    }

    public interface LocationFormActionListener
    {
        void onLocationSelected(String id, UILocation location);
    }
}
