// Stand-in for simple-stack History: an immutable list of navigation keys, the last one being the top.
package com.zhuinden.simplestack;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * This stub offers only of, single, from and top, while simple-stack's History also has root,
 * fromTop and a builder.
 */
public class History<T> extends AbstractList<T> {
    private final List<T> keys;

    private History(List<T> keys) {
        this.keys = Collections.unmodifiableList(new ArrayList<>(keys));
    }

    @SafeVarargs
    public static <T> History<T> of(T... keys) {
        return new History<>(Arrays.asList(keys));
    }

    public static <T> History<T> single(T key) {
        return new History<>(Collections.singletonList(key));
    }

    public static <T> History<T> from(Collection<? extends T> keys) {
        return new History<>(new ArrayList<T>(keys));
    }

    @SuppressWarnings("unchecked")
    public <K> K top() {
        if (keys.isEmpty()) throw new IllegalStateException("Cannot obtain elements from an empty history.");
        return (K) keys.get(keys.size() - 1);
    }

    @Override
    public T get(int index) {
        return keys.get(index);
    }

    @Override
    public int size() {
        return keys.size();
    }
}
