/*
 * Immutable set of ten optional team details, any of which may be null. Changes go through
 * Builder. builder() copies every field from the current instance, each setter replaces one field
 * and returns the builder for chaining, and build() creates a new UIDetails without touching the
 * original. Text setters pass input through StringNormalizer.normalize. Enum, boxed and league
 * setters, like the constructors, store values as given.
 */
package com.gc.androidbats.teammanagement.ui.teamcreate.models;

import com.gc.androidbats.core.lookups.PartnerLeagueLookup;

import app.shared.util.text.StringNormalizer;

public class UIDetails {
    public final String mascot;
    public final Integer seasonYearIndex;
    public final String nationalOrganization;
    public final String franchise;
    public final Level level;
    public final Boolean syncWithMaxPreps;
    public final Association association;
    public final String league;
    public final PartnerLeagueLookup.League partnerLeague;
    public final String division;

    /**
     * Starts with every field null, the empty state that builders fill in.
     */
    public UIDetails() {
        this(
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null
        );
    }

    /**
     * Stores arguments without normalizing them; only Builder's text setters normalize, so strings
     * passed here directly keep their exact form.
     */
    public UIDetails(
            String mascot,
            Integer seasonYearIndex,
            String nationalOrganization,
            String franchise,
            Level level,
            Boolean syncWithMaxPreps,
            Association association,
            String league,
            PartnerLeagueLookup.League partnerLeague,
            String division
    ) {
        this.mascot = mascot;
        this.seasonYearIndex = seasonYearIndex;
        this.nationalOrganization = nationalOrganization;
        this.franchise = franchise;
        this.level = level;
        this.syncWithMaxPreps = syncWithMaxPreps;
        this.association = association;
        this.league = league;
        this.partnerLeague = partnerLeague;
        this.division = division;
    }

    /**
     * Returns a builder seeded with this instance's values, e.g.
     * details.builder().setMascot(x).build() gives a copy that differs only in mascot.
     */
    public Builder builder() {
        return new Builder(this);
    }

    /**
     * Each build() reads the current field values, so one builder can produce several independent
     * instances.
     */
    public static class Builder {
        String mascot;
        Integer seasonYearIndex;
        String nationalOrganization;
        String franchise;
        Level level;
        Boolean syncWithMaxPreps;
        Association association;
        String league;
        PartnerLeagueLookup.League partnerLeague;
        String division;
        /**
         * Copies the fields without normalizing them, so existing values keep their form; details
         * must not be null.
         */
        public Builder(UIDetails details) {
            this.mascot = details.mascot;
            this.seasonYearIndex = details.seasonYearIndex;
            this.nationalOrganization = details.nationalOrganization;
            this.franchise = details.franchise;
            this.level = details.level;
            this.syncWithMaxPreps = details.syncWithMaxPreps;
            this.association = details.association;
            this.league = details.league;
            this.partnerLeague = details.partnerLeague;
            this.division = details.division;
        }

        public UIDetails build() {
            return new UIDetails(
                    mascot,
                    seasonYearIndex,
                    nationalOrganization,
                    franchise,
                    level,
                    syncWithMaxPreps,
                    association,
                    league,
                    partnerLeague,
                    division
            );
        }

        /**
         * Enum and object setters store the value as given, null included, which clears the field.
         */
        public Builder setAssociation(Association association) {
            this.association = association;
            return this;
        }

        public Builder setDivision(String division) {
            // Text setters store whatever StringNormalizer.normalize returns, so how blank or null
            // input ends up is decided there.
            this.division = StringNormalizer.normalize(division);
            return this;
        }

        public Builder setFranchise(String franchise) {
            this.franchise = StringNormalizer.normalize(franchise);
            return this;
        }

        public Builder setLeague(String league) {
            this.league = StringNormalizer.normalize(league);
            return this;
        }

        public Builder setLevel(Level level) {
            this.level = level;
            return this;
        }

        public Builder setMascot(String mascot) {
            this.mascot = StringNormalizer.normalize(mascot);
            return this;
        }

        public Builder setNationalOrganization(String nationalOrganization) {
            this.nationalOrganization = StringNormalizer.normalize(nationalOrganization);
            return this;
        }

        public Builder setPartnerLeague(PartnerLeagueLookup.League partnerLeague) {
            this.partnerLeague = partnerLeague;
            return this;
        }

        /**
         * Stored without a range check; null clears the index and is parceled as the -1 marker.
         */
        public Builder setSeasonYearIndex(Integer seasonYearIndex) {
            this.seasonYearIndex = seasonYearIndex;
            return this;
        }

        /**
         * Boxed, so null stays distinct from false and survives parceling through the -1 marker.
         */
        public Builder setSyncWithMaxPreps(Boolean syncWithMaxPreps) {
            this.syncWithMaxPreps = syncWithMaxPreps;
            return this;
        }
    }
}
