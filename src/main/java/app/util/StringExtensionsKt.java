package app.util;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Various utilities used for manipulating strings.
 */
public final class StringExtensionsKt {
    /**
     * If the string is blank, returns null.
     */
    public static final String nullIfBlank(String $this$nullIfBlank) {
        Intrinsics.checkParameterIsNotNull($this$nullIfBlank, "$this$nullIfBlank");
        // Blank means empty or whitespace only; a null receiver throws rather than returning null.
        return StringsKt.isBlank((CharSequence)$this$nullIfBlank) ? null : $this$nullIfBlank;
    }
}
