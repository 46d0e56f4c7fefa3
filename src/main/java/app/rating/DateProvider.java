/*
 * Default clock for the builder: each invocation returns a new Date for the current moment, and
 * the single INSTANCE is shared because it holds no state.
 */
package app.rating;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.Date;

final class DateProvider extends Lambda<Date> implements Function0<Date> {
    public static final DateProvider INSTANCE = new DateProvider();

    @Override
    public final Date invoke() {
        return new Date();
    }

    DateProvider() {
        super(0);
    }
}
