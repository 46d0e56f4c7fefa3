/*
 * Gson type token carrying the generic type List of String Pairs, so JSON can be parsed back into
 * it.
 */
package com.gc.androidbats.shared.ui.optiondialog;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import kotlin.Pair;

public final class OptionListType extends TypeToken<List<? extends Pair<? extends String, ? extends String>>> {
    public OptionListType() {
    }
}
