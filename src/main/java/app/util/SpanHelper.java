/*
 * Turns search text into lower-cased terms and builds styled text from them. highlight marks every
 * case-insensitive match of each term, applyStyleToTag turns <tag> markers into styled ranges, and
 * applySpans styles the first exact match. Term lists all come from splitWords, reached through
 * splitTerms, toQueryTerms and the Kotlin toFilter. The highlight style comes from
 * createHighlightSpan and uses the accent color. Both text and terms are lower-cased with the
 * default locale, and the positions found in the lower-cased copy are used to set spans on the
 * original text.
 */
package app.util;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.gc.android.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Splits search text into terms and highlights those terms in list rows.
 */
public final class SpanHelper {
    private SpanHelper() {
    }

    /**
     * The lower-cased words of the text, split on whitespace; blank text gives no words.
     */
    public static List<String> splitWords(String text) {
        List<String> words = new ArrayList<>();
        if (text == null) {
            return words;
        }
        // Trimming first stops leading whitespace from producing an empty first word. The empty
        // check drops the single "" that blank text splits into. For example, "  Red Sox " gives
        // ["red", "sox"].
        for (String word : text.trim().toLowerCase(Locale.getDefault()).split("\\s+")) {
            if (!word.isEmpty()) {
                words.add(word);
            }
        }
        return words;
    }

    public static List<String> splitTerms(String text) {
        return splitWords(text);
    }

    /**
     * A null query gives no terms, so nothing is highlighted.
     */
    public static List<String> toQueryTerms(String query) {
        // A null query gives an immutable empty list, while any other query gives a new ArrayList.
        // Callers must not add to the result.
        return query == null ? Collections.<String>emptyList() : splitWords(query);
    }

    /**
     * The first letter of each word, upper-cased.
     */
    public static List<String> initials(String name) {
        List<String> initials = new ArrayList<>();
        // name must not be null. For example, "mary  ann" gives ["M", "A"].
        for (String word : name.trim().split("\\s+")) {
            if (!word.isEmpty()) {
                initials.add(word.substring(0, 1).toUpperCase(Locale.getDefault()));
            }
        }
        return initials;
    }

    public static ForegroundColorSpan createHighlightSpan(Context context) {
        return new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorAccent));
    }

    public static CharacterStyle highlightStyle(Context context) {
        return createHighlightSpan(context);
    }

    /**
     * Marks every case-insensitive occurrence of each term with its own copy of the style. Null
     * text gives null.
     */
    public static SpannableString highlight(String text, List<String> terms, CharacterStyle style) {
        if (text == null) {
            return null;
        }
        SpannableString spannable = new SpannableString(text);
        // With no terms or no style, the text comes back as a span-free SpannableString.
        if (terms == null || style == null) {
            return spannable;
        }
        String lower = text.toLowerCase(Locale.getDefault());
        for (String term : terms) {
            if (term == null || term.isEmpty()) {
                continue;
            }
            String lowerTerm = term.toLowerCase(Locale.getDefault());
            // The search restarts at the end of each match, so matches never overlap. For example,
            // term "aa" in "aaa" marks only characters 0 to 2.
            int index = lower.indexOf(lowerTerm);
            while (index != -1) {
                // CharacterStyle.wrap gives a separate span object for each range. Setting the
                // same object again would move its one range instead of adding another.
                spannable.setSpan(CharacterStyle.wrap(style), index, index + lowerTerm.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                index = lower.indexOf(lowerTerm, index + lowerTerm.length());
            }
        }
        return spannable;
    }

    public static CharSequence applySpan(String text, String tag, CharacterStyle style) {
        return applyStyleToTag(text, tag, style);
    }

    /**
     * Drops each {@code <tag>} and {@code </tag>} marker from the text and gives the text between
     * them the style (a copy of it after the first pair). Text without the tag is returned as is.
     */
    public static CharSequence applyStyleToTag(String text, String tag, CharacterStyle style) {
        String open = "<" + tag + ">";
        String close = "</" + tag + ">";
        SpannableStringBuilder builder = new SpannableStringBuilder();
        int from = 0;
        boolean first = true;
        // text must not be null. For example, "a<b>x</b>c<b>y</b>" with tag "b" gives "axcy", with
        // x styled by style itself and y by a wrapped copy.
        int start = text.indexOf(open);
        while (start != -1) {
            int end = text.indexOf(close, start + open.length());
            // An opening marker with no closing one ends the scan. That marker and everything
            // after it are then copied as plain text.
            if (end == -1) {
                break;
            }
            builder.append(text, from, start);
            int spanStart = builder.length();
            builder.append(text, start + open.length(), end);
            // Only the first pair gets the caller's style object. Later pairs need their own
            // objects, because one span object can cover only one range.
            builder.setSpan(first ? style : CharacterStyle.wrap(style), spanStart, builder.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            first = false;
            from = end + close.length();
            start = text.indexOf(open, from);
        }
        // Copies the text after the last closed pair, or the whole text when no pair was found.
        builder.append(text, from, text.length());
        return builder;
    }

    /**
     * Sets every style on the first occurrence of the match in the spannable; nothing is set when
     * the match is absent.
     */
    public static void applySpans(SpannableString spannable, String match, CharacterStyle[] styles) {
        // The match is case-sensitive and only its first occurrence is used.
        int start = spannable.toString().indexOf(match);
        if (start == -1) {
            return;
        }
        for (CharacterStyle style : styles) {
            // The style objects are attached as given, not wrapped. If one is already set on this
            // spannable, this moves it instead of adding a second range.
            spannable.setSpan(style, start, start + match.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
