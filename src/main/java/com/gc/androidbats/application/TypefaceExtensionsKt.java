/*
 * Loads the Roboto Medium typeface from the app's assets through Calligraphy's TypefaceUtils,
 * using the assets of whatever Context is passed in.
 */
package com.gc.androidbats.application;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;

import io.github.inflationx.calligraphy3.TypefaceUtils;

public final class TypefaceExtensionsKt {
    public static final Typeface loadBoldTypeface(Context boldTypeface) {
        Resources resources = boldTypeface.getResources();
        return TypefaceUtils.load(resources.getAssets(), "fonts/Roboto-Medium.ttf");
    }
}
