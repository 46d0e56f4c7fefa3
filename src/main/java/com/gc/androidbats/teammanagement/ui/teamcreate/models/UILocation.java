/*
 * Immutable team location held as seven strings, any of which may be null. Each locationWith
 * method returns a new instance with one field replaced, or both state fields for the state
 * variant, so calls can be chained to fill a location step by step. City and school pass through
 * StringNormalizer.normalize; the other fields are stored as given. isInternational compares
 * country with the English display name of the US.
 */
package com.gc.androidbats.teammanagement.ui.teamcreate.models;

import com.gc.androidbats.core.lookups.ZipCodeLookup;

import app.shared.util.text.StringNormalizer;

import java.util.Locale;

public class UILocation {
    public final String country;
    public final String postalCode;
    public final String state;
    public final String city;
    public final String school;
    public final String maxPrepsId;
    public final String stateAbbreviation;

    /**
     * Starts a location from the country alone, with every other field null.
     */
    public UILocation(String country) {
        this(country, null, null, null, null, null, null);
    }

    public UILocation(String country, String postalCode, String state, String stateAbbreviation, String city, String school, String maxPrepsId) {
        this.country = country;
        this.postalCode = postalCode;
        this.state = state;
        this.stateAbbreviation = stateAbbreviation;
        this.city = city;
        this.school = school;
        this.maxPrepsId = maxPrepsId;
    }

    /**
     * True for any country other than "United States", including null or other spellings, e.g.
     * "Canada" or null gives true and "United States" gives false.
     */
    public boolean isInternational() {
        return !Locale.US.getDisplayCountry(Locale.US).equals(this.country);
    }

    /**
     * Only city and school are normalized; the other locationWith methods store their argument
     * unchanged.
     */
    public UILocation locationWithCity(String city) {
        return new UILocation(
                this.country,
                this.postalCode,
                this.state,
                this.stateAbbreviation,
                StringNormalizer.normalize(city),
                this.school,
                this.maxPrepsId
        );
    }

    /**
     * Changing the country keeps state, postal code and the other fields, so values from an
     * earlier country remain until each is replaced.
     */
    public UILocation locationWithCountry(String country) {
        return new UILocation(
                country,
                this.postalCode,
                this.state,
                this.stateAbbreviation,
                this.city,
                this.school,
                this.maxPrepsId
        );
    }

    public UILocation locationWithMaxPrepsId(String maxPrepsId) {
        return new UILocation(
                this.country,
                this.postalCode,
                this.state,
                this.stateAbbreviation,
                this.city,
                this.school,
                maxPrepsId
        );
    }

    /**
     * Stored as given, with no normalization and no check against the current state.
     */
    public UILocation locationWithPostalCode(String postalCode) {
        return new UILocation(
                this.country,
                postalCode,
                this.state,
                this.stateAbbreviation,
                this.city,
                this.school,
                this.maxPrepsId
        );
    }

    public UILocation locationWithSchool(String school) {
        return new UILocation(
                this.country,
                this.postalCode,
                this.state,
                this.stateAbbreviation,
                this.city,
                StringNormalizer.normalize(school),
                this.maxPrepsId
        );
    }

    /**
     * Null clears state and stateAbbreviation together; otherwise both come from the lookup
     * result, which keeps name and code in step.
     */
    public UILocation locationWithState(ZipCodeLookup.State state) {
        if (state == null) {
            return new UILocation(
                    this.country,
                    this.postalCode,
                    null,
                    null,
                    this.city,
                    this.school,
                    this.maxPrepsId
            );
        }
        return new UILocation(
                this.country,
                this.postalCode,
                state.stateName,
                state.stateCode,
                this.city,
                this.school,
                this.maxPrepsId
        );
    }


}
