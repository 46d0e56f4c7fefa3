/*
 * Builds styled text by attaching image or clickable spans where given substrings occur, and joins
 * CharSequences with a separator. applySpanToAll spans every non-overlapping match, while
 * applyClickableSpans and insertImageSpan span only the first occurrence.
 */
package app.util;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpannableUtils {
    public static Spannable applySpanToAll(String text, String matchingText, ImageSpan span) {
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        // A null text gives an empty builder rather than null.
        if(text == null) {
            return spannableString;
        }

        spannableString.append(text);

        if(!text.contains(matchingText)) {
            return spannableString;
        }

        int index = text.indexOf(matchingText);
        ImageSpan current = span;

        while(index != -1) {
            // Android keeps one range per span object, so each later match gets its own copy
            // of the span.
            spannableString.setSpan(current, index, index + matchingText.length(), Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
            current = new ImageSpan(span.getDrawable(), span.getVerticalAlignment());
            // The search resumes after the current match, so matches never overlap. For example,
            // "aaa" with "aa" is spanned once, at index 0.
            index = text.indexOf(matchingText, index + matchingText.length());
        }

        return spannableString;
    }

    public static Spannable applyClickableSpans(String text, HashMap<String, ClickableSpan> spanMap) {
        Spannable spannableText = new SpannableString(text);
        for (Map.Entry<String, ClickableSpan> entry : spanMap.entrySet()) {
            String matchedText = entry.getKey();
            // Only the first occurrence of each key gets its span. Each key is expected to occur
            // in text, because a missing key gives a start index of -1.
            int startIndex = text.indexOf(matchedText);
            int endIndex = startIndex + matchedText.length();
            spannableText.setSpan(entry.getValue(), startIndex, endIndex, Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannableText;
    }

    public static Spannable buildClickableText(String text, HashMap<String, ClickableSpan> spanMap) {
        return applyClickableSpans(text, spanMap);
    }

    public static SpannableString insertImageSpan(String text, String matchingText, Drawable
            icon, int width, int height) {
        SpannableString spanable = new SpannableString(text);
        if(TextUtils.isEmpty(text) || TextUtils.isEmpty(matchingText)) {
            return spanable;
        }

        int startIndex = text.indexOf(matchingText);
        int endIndex = startIndex + matchingText.length();
        // This sets the drawable's own bounds, which the ImageSpan uses as the image size, so the
        // caller's drawable is changed.
        icon.setBounds(0, 0, width, height);
        ImageSpan imageSpan = new ImageSpan(icon, ImageSpan.ALIGN_BASELINE);
        spanable.setSpan(imageSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spanable;
    }

    public static CharSequence joinWithSeparator(CharSequence separator, List<? extends CharSequence> values) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        boolean start = true;
        // A separator goes only between values, so ["a","b","c"] with ", " gives "a, b, c", and an
        // empty list gives empty text. Appending to a SpannableStringBuilder keeps any spans
        // already in the values.
        for(CharSequence cs: values) {
            if(!start) {
                builder.append(separator);
            } else {
                start = false;
            }
            builder.append(cs);
        }
        return builder;
    }
}
