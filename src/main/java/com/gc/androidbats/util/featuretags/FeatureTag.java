/*
 * Each constant reads FeatureFlags under its own name and passes its default for when no Boolean
 * is stored there; isDisabled and isActive are built on isEnabled.
 */
package com.gc.androidbats.util.featuretags;

/**
 * Switches for app features, each with the value it has while nothing else is known.
 */
public enum FeatureTag {
    endOfLife(false),
    blockTeamCreate(false),
    blockTeamCreateBanner(false),
    newNudgePaywall(false),
    rosterSharing(true),
    pitchCountAlert(true),
    pitcherSprayCharts(true),
    policyUpdates(false);

    /**
     * Returned whenever FeatureFlags holds no Boolean for the name; for example, rosterSharing
     * reads true before any flags are stored.
     */
    private final boolean defaultValue;

    FeatureTag(boolean defaultValue) {
        this.defaultValue = defaultValue;
    }

    public boolean isEnabled() {
        return FeatureFlags.isEnabled(name(), defaultValue);
    }

    public boolean isDisabled() {
        return !isEnabled();
    }

    /** Whether the switch is on right now; used by switches that announce or block something. */
    public boolean isActive() {
        return isEnabled();
    }
}
