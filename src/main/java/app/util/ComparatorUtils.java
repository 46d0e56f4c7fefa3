/*
 * Builds one composite comparator by folding a list of comparators together.
 */
package app.util;

import java.io.Serializable;
import java.util.Comparator;
import java.util.List;

/**
 * Utility object for building comparator chains.
 */
public class ComparatorUtils {
    // Comparator that treats all elements as equal.
    public static <T> Comparator<T> emptyComparator() {
        // The intersection cast makes the lambda Serializable as well as a Comparator.
        return (Comparator<T> & Serializable) (__, ___) -> 0;
    }

    public static <T> Comparator<T> chainComparators(List<Comparator<T>> criterion) {
        return ListUtils.fold(
                ListUtils.copy(criterion),
                (comparatorA, comparatorB) ->
                        (Comparator<T> & Serializable) (a, b) -> {
                            // Each fold step consults comparatorB first and falls back to
                            // comparatorA only on a tie. The fold is seeded with the all-equal
                            // comparator.
                            int result = comparatorB.compare(a, b);
                            return result != 0 ? result : comparatorA.compare(a, b);
                        },
                emptyComparator()
        );
    }
}
