/*
 * Wires each field of LocationFormFragment to its view in fragment_team_create_location_form by id
 * when ButterKnife.bind runs in onCreateView. Every lookup is required, so a missing or wrongly
 * typed view stops the bind with an error naming the field. unbind clears nothing.
 */
package com.gc.androidbats.teammanagement.ui.teamcreate;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gc.android.R;
import com.gc.androidbats.shared.ui.widget.TextInputDropdownView;
import com.google.android.material.textfield.TextInputLayout;

public class LocationFormFragment_ViewBinding implements Unbinder
{
    public LocationFormFragment_ViewBinding(final LocationFormFragment target, View source)
    {
        // The dropdowns are looked up by raw class, so their String element type is not checked
        // here.
        target.country = Utils.findRequiredViewAsType(source, R.id.tid_country_team_create, "field 'country'", TextInputDropdownView.class);
        target.cityDropdown = Utils.findRequiredViewAsType(source, R.id.tid_city_team_create, "field 'cityDropdown'", TextInputDropdownView.class);
        // The fragment shows and hides the layout fields, while the paired EditText fields carry
        // the text.
        target.postalLayout = Utils.findRequiredViewAsType(source, R.id.til_postal_code_team_create, "field 'postalLayout'", TextInputLayout.class);
        target.postalCode = Utils.findRequiredViewAsType(source, R.id.et_postal_code_team_create, "field 'postalCode'", EditText.class);
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.til_state_team_create, "field 'stateLayout'", TextInputLayout.class);
        // state and highSchoolDropdown are plain EditText views; the fragment removes their key
        // listeners so typing into them does nothing.
        target.state = Utils.findRequiredViewAsType(source, R.id.et_state_team_create, "field 'state'", EditText.class);
        target.cityLayout = Utils.findRequiredViewAsType(source, R.id.til_city_team_create, "field 'cityLayout'", TextInputLayout.class);
        target.city = Utils.findRequiredViewAsType(source, R.id.et_city_team_create, "field 'city'", EditText.class);
        target.schoolLayout = Utils.findRequiredViewAsType(source, R.id.til_school_team_create, "field 'schoolLayout'", TextInputLayout.class);
        target.school = Utils.findRequiredViewAsType(source, R.id.et_school_team_create, "field 'school'", EditText.class);
        target.highSchoolLayout = Utils.findRequiredViewAsType(source, R.id.til_high_school_team_create, "field 'highSchoolLayout'", TextInputLayout.class);
        target.highSchoolDropdown = Utils.findRequiredViewAsType(source, R.id.et_high_school_team_create, "field 'highSchoolDropdown'", EditText.class);
        // next is enabled or disabled by setSubmitEnabled, and its clicks form the submit stream.
        target.next = Utils.findRequiredViewAsType(source, R.id.btn_next_team_create_location, "field 'next'", Button.class);
        target.footer = Utils.findRequiredViewAsType(source, R.id.tv_location_footer_team_create, "field 'footer'", TextView.class);
    }

    @Override
    public void unbind()
    {
    }
}
