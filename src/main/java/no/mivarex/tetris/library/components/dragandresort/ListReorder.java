/*
 * Moves one element to a new position and returns the result as a fresh mutable list.
 */
package no.mivarex.tetris.library.components.dragandresort;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public abstract class ListReorder {
    public static final <T> List<T> moveItem(int fromIndex, int toIndex, List<T> list) {
        Intrinsics.checkNotNullParameter(list, StringLookup.get(5372));
        // Equal or out-of-range indices return the input list itself, not a copy.
        if (fromIndex != toIndex && fromIndex >= 0 && fromIndex < list.size() && toIndex >= 0 && toIndex < list.size()) {
            List mutableList = kotlin.collections.CollectionsKt.toMutableList((Collection) list);
            // The element is removed and then inserted on a copy: moving 0 to 2 in [a,b,c,d] gives
            // [b,c,a,d].
            mutableList.add(toIndex, mutableList.remove(fromIndex));
            return mutableList;
        }
        return list;
    }
}
