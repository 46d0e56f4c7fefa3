/*
 * Small list helpers built around fold, plus the Reducer, Mapper and Predicate callbacks and a
 * two-value Pair2. map and filter fold into a fresh ArrayList, so the input lists are never
 * modified.
 */
package app.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

@SuppressWarnings({"unused", "WeakerAccess"})
public final class ListUtils {
    // A null list gives def. Otherwise the real size is returned, even when it is 0.
    public static int sizeOrDefault(List list, int def) {
        return list == null ? def : list.size();
    }

    public static int size(List list) {
        return sizeOrDefault(list, 0);
    }

    // Applies the reducer from left to right and returns init for an empty list. The reducer may
    // change and return the same accumulator, which map and filter rely on.
    public static <T1, T2> T2 fold(List<T1> list, Reducer<T2, T1> reducer, T2 init) {
        T2 accumulator = init;

        for (T1 e: list) {
            accumulator = reducer.call(accumulator, e);
        }

        return accumulator;
    }

    public static <T> List<Pair2<Integer, T>> withIndex(List<T> list) {
        List<Pair2<Integer, T>> result = new ArrayList<>();

        for (int i = 0; i < list.size(); ++i) {
            result.add(new Pair2<>(i, list.get(i)));
        }

        return result;
    }

    public static <T1, T2> List<T2> map(List<T1> list, final Mapper<T1, T2> mapper) {
        return fold(
                list,
                new Reducer<List<T2>, T1>() {
                    @Override
                    public List<T2> call(List<T2> list, T1 t1) {
                        list.add(mapper.call(t1));
                        return list;
                    }
                },
                new ArrayList<T2>()
        );
    }

    public static <T> List<T> filter(List<T> list, final Predicate<? super T> predicate) {
        return fold(
                list,
                new Reducer<List<T>, T>() {
                    @Override
                    public List<T> call(List<T> list, T t1) {
                        if (predicate.test(t1)) {
                            list.add(t1);
                        }

                        return list;
                    }
                },
                new ArrayList<T>()
        );
    }

    // The copy keeps the caller's list unchanged. Collections.sort is stable, so equal elements
    // keep their order.
    public static <T> List<T> sorted(List<T> list, Comparator<T> cmp) {
        ArrayList<T> sorted = new ArrayList<>(list);

        Collections.sort(sorted, cmp);

        return sorted;
    }

    // The result has list1's length. list2.get throws IndexOutOfBoundsException when list2 is
    // shorter, and extra list2 elements are ignored. Example: [a,b] with [1,2,3] gives
    // (a,1),(b,2).
    public static <T1, T2> List<Pair2<T1, T2>> zip(List<T1> list1, final List<T2> list2) {
        List<Pair2<Integer, T1>> zipped = withIndex(list1);
        return map(zipped, new Mapper<Pair2<Integer, T1>, Pair2<T1, T2>>() {
            @Override
            public Pair2<T1, T2> call(Pair2<Integer, T1> integerTPair) {
                return new Pair2<T1, T2>(integerTPair.second, list2.get(integerTPair.first));
            }
        });
    }

    public static <T1, T2> List<T2> map(T1[] array, Mapper<T1, T2> mapper) {
        // Arrays.asList wraps the array without copying it, and map then builds a new list.
        return map(Arrays.asList(array), mapper);
    }

    // Returns null both when nothing matches and when the matching element is itself null.
    public static <T> T find(List<T> list, Predicate<? super T> predicate) {
        for (T e : list) {
            if (predicate.test(e)) {
                return e;
            }
        }

        return null;
    }

    public static boolean isNullOrEmpty(List list) {
        return list == null || list.isEmpty();
    }

    public static class Pair2<X, Y> {
        public final X first;
        public final Y second;
        public Pair2(X first, Y second) {
            this.first = first;
            this.second = second;
        }

        public static <X2, Y2> Pair2<X2, Y2> of(X2 x, Y2 y) {
            return new Pair2<>(x, y);
        }
    }

    public interface Reducer<T1, T2> {
        T1 call(T1 acc, T2 elem);
    }

    public interface Mapper<T1, T2> {
        T2 call(T1 x);
    }

    public interface Predicate<T1> {
        boolean test(T1 elem);
    }

    // Returns a new list holding the elements in reverse order
    public static <T> List<T> copy(List<T> list) {
        return fold(list, ListAppender.INSTANCE, new ArrayList<T>());
    }
}
