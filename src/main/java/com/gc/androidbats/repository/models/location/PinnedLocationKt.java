package com.gc.androidbats.repository.models.location;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PinnedLocationKt {

    public static final Location pinTo(Location $this$pinTo, Location.Coords coords, String address) {
        Intrinsics.checkParameterIsNotNull($this$pinTo, "$this$pinned");
        Intrinsics.checkParameterIsNotNull(coords, "at");
        // The name is always copied from the source location. The address is replaced only when
        // one is given, otherwise the source address is kept.
        return new PinnedLocation(coords, $this$pinTo.getName(), address != null?address:$this$pinTo.getFormattedAddress());
    }

    // Bit 2 of the mask leaves the address at its default of null.
    public static Location pinTo$default(Location location, Location.Coords coords, String address, int mask, Object obj) {
        return pinTo(location, coords, (mask & 2) != 0 ? null : address);
    }

    public static final String describePinned(Location $this$pinnedName) {
        Intrinsics.checkParameterIsNotNull($this$pinnedName, "$this$pinnedName");

        if (!($this$pinnedName instanceof PinnedLocation)) {
            return $this$pinnedName.getName();
        } else {
            // When the name passes the StringsKt.isBlank check, the text reads "Pinned location". Otherwise
            // the name is appended after "near".
            return StringsKt.isBlank((CharSequence)$this$pinnedName.getName()) ? "Pinned location" : "Pinned location near " + $this$pinnedName.getName();
        }
    }
}
