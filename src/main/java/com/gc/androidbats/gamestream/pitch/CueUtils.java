/*
 * List helpers for cue building: a predicate search and a varargs list that drops nulls.
 */
package com.gc.androidbats.gamestream.pitch;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class CueUtils {

  public static final <T> boolean containsWhere(List<? extends T> containsWhere, Function1<? super T, Boolean> predicate) {
    Iterator<? extends T> iterator = containsWhere.iterator();
    T match = null;
    // Find the first element matching the predicate.
    while (iterator.hasNext()) {
      T item = iterator.next();
      // A null element that matches still makes the method return false, since only the stored
      // match is tested.
      if (predicate.invoke(item)) {
        match = item;
        break;
      }
    }
    return match != null;
  }

  public static final <T> List<T> listOfNonNull(T... listOfNonNull) {
    List<T> items = new ArrayList<>();
    // For example, the arguments (a, null, b) yield [a, b].
    for (T it : listOfNonNull)
        if (it != null) {
        items.add(it);
      }
    return items;
  }
}
