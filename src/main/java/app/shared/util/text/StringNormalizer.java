/*
 * Gives form text one canonical shape: trimmed and single-spaced. Null stands for every kind of
 * absent input.
 */
package app.shared.util.text;

/**
 * Normalizes free text typed into forms.
 */
public final class StringNormalizer {
    private StringNormalizer() {
    }

    /**
     * Trims the text and collapses runs of whitespace into one space; null or blank text gives
     * null.
     */
    public static String normalize(String text) {
        if (text == null) {
            return null;
        }
        // The \s+ pattern also matches tabs and line breaks, so "  a\t\n  b " becomes "a b".
        String normalized = text.trim().replaceAll("\\s+", " ");
        return normalized.isEmpty() ? null : normalized;
    }
}
