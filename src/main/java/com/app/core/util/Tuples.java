/*
 * Holder for Pair, a two-field value whose equality, hash and text all come from both fields. It
 * can serve as a map key or set element as long as its fields' own equals and hashCode stay
 * stable.
 */
package com.app.core.util;

import java.util.Objects;

/**
 * Small value tuples.
 */
public final class Tuples {
    private Tuples() {
    }

    /** Two values kept together; equal when both values are equal. */
    public static final class Pair<A, B> {
        public final A first;
        public final B second;

        public Pair(A first, B second) {
            this.first = first;
            this.second = second;
        }

        public static <A, B> Pair<A, B> of(A first, B second) {
            return new Pair<>(first, second);
        }

        @Override
        public boolean equals(Object other) {
            // The instanceof check ignores type arguments, so pairs with equal values are equal
            // whatever their declared types. A null other gives false.
            if (!(other instanceof Pair)) {
                return false;
            }
            Pair<?, ?> pair = (Pair<?, ?>) other;
            return Objects.equals(first, pair.first) && Objects.equals(second, pair.second);
        }

        @Override
        public int hashCode() {
            // Objects.hash accepts null fields and matches equals: equal pairs give equal hashes.
            return Objects.hash(first, second);
        }

        @Override
        public String toString() {
            // Null fields print as "null", so Pair.of("a", null) reads "(a, null)".
            return "(" + first + ", " + second + ")";
        }
    }
}
