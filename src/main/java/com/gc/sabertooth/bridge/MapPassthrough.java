package com.gc.sabertooth.bridge;

import java.util.Map;

import rx.functions.Func1;

// Dummy passthrough helper for Java's type erasure, used to deserialize responses
// for Map<K, V>
@SuppressWarnings("unchecked")
public final class MapPassthrough<K, V> implements Func1<Map<K, V>, Map<K, V>> {
    /**
     * One shared instance, used for any K and V because the method only returns its input.
     */
    public static final MapPassthrough IDENTITY = new MapPassthrough<>();

    private MapPassthrough() {
    }

    /**
     * Returns the same map unchanged; only its declared type differs.
     */
    @Override
    public final Map<K, V> call(Map<K, V> input) {
        return input;
    }
}
