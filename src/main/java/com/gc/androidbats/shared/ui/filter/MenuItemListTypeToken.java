/*
 * Captures the generic list-of-FilterOption type so Gson can parse the menu argument.
 */
package com.gc.androidbats.shared.ui.filter;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class MenuItemListTypeToken extends TypeToken<List<? extends FilterOption>> {

}
