package com.gc.androidbats.repository.models.location;

import kotlin.text.StringsKt;

public final class LocationEmptyKt {

    public static final boolean isEmpty(Location $this$isEmpty) {
        // A null location also counts as empty, as does any location whose name and address both
        // pass the StringsKt.isBlank check.
        return $this$isEmpty == null || $this$isEmpty instanceof EmptyLocation || StringsKt.isBlank((CharSequence)$this$isEmpty.getName()) && StringsKt.isBlank((CharSequence)$this$isEmpty.getFormattedAddress());
    }
}
