package com.gc.androidbats.tournamenthome.game;

import com.google.gson.reflect.TypeToken;

import java.util.Date;

/**
 * This is the target type for reading the "initial_date" extra back into a Date.
 */
public final class DateTypeToken extends TypeToken<Date> {
}
