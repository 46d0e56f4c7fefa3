/*
 * Each constant reads FeatureFlags under its exact constant name, so renaming one changes the key
 * it reads.
 */
package com.gc.androidbats.util.featuretags;

/**
 * Features rolled out by remote config, each off until turned on.
 */
public enum Feature {
    tmNudge,
    newNudgeAndPaywall;

    public boolean isEnabled() {
        return FeatureFlags.isEnabled(name(), false);
    }
}
