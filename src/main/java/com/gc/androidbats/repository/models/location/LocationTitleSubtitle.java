/*
 * Holds an immutable title and subtitle pair, both required to be non-null. Equality compares the
 * two strings, and the hash is 31 times the title hash plus the subtitle hash.
 */
package com.gc.androidbats.repository.models.location;

import kotlin.jvm.internal.Intrinsics;

public final class LocationTitleSubtitle {

    private final String title;

    private final String subtitle;

    public final String getTitle() {
        return this.title;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof LocationTitleSubtitle) {
                LocationTitleSubtitle titleSubtitle = (LocationTitleSubtitle)other;
                if (Intrinsics.areEqual((Object) this.title, (Object) titleSubtitle.title) && Intrinsics.areEqual((Object) this.subtitle, (Object) titleSubtitle.subtitle)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String value = this.title;
        // Example: title "a" has hash 97 and subtitle "" has hash 0, giving 97 * 31 + 0 = 3007.
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.subtitle;
        return result + (value != null ? value.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "LocationTitleSubtitle(title=" + this.title + ", subtitle=" + this.subtitle + ")";
    }

    /**
     * The checks throw on a null title or subtitle before either field is set, so getTitle and
     * getSubtitle never return null.
     */
    public LocationTitleSubtitle(String title, String subtitle) {
        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(subtitle, "subtitle");
        this.title = title;
        this.subtitle = subtitle;
    }
}
