package app.util;

import j.f0.d.Intrinsics;
import j.j0.StringsKt;

/**
 * Various utilities used for manipulating strings.
 */
public final class StringExtensionsKt {
    /**
     * If the string is blank, returns null.
     */
    public static final String nullIfBlank(String $this$nullIfBlank) {
        Intrinsics.d($this$nullIfBlank, "$this$nullIfBlank");
        // Blank means empty or whitespace only; a null receiver throws rather than returning null.
        return StringsKt.a((CharSequence)$this$nullIfBlank) ? null : $this$nullIfBlank;
    }
}
