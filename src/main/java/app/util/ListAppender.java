package app.util;

import java.util.ArrayList;

/**
 * Raw reducer used by ListUtils.copy. The accumulator must be an ArrayList or the cast fails.
 */
public final class ListAppender implements ListUtils.Reducer {
    private ListAppender() {
        // intentionally left blank
    }

    public static final ListAppender INSTANCE = new ListAppender();

    // Inserts each element at the front of the accumulated list
    @SuppressWarnings("unchecked")
    @Override
    public final Object call(Object acc, Object elem) {
        ArrayList list = (ArrayList)acc;
        int index = 0;
        // Insert at index 0 costs O(n) per element, so a full copy is quadratic.
        list.add(index, elem);
        return acc;
    }
}
