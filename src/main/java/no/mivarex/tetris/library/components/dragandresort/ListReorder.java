package no.mivarex.tetris.library.components.dragandresort;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public abstract class ListReorder {
    public static final <T> List<T> moveItem(int i, int i2, List<T> list) {
        Intrinsics.checkNotNullParameter(list, StringLookup.get(5372));
        // Equal or out-of-range indices return the given list unchanged.
        if (i != i2 && i >= 0 && i < list.size() && i2 >= 0 && i2 < list.size()) {
            List g1 = kotlin.collections.CollectionsKt.toMutableList((Collection) list);
            // Removing first shifts later items left; e.g. moving 0 to 2 in [a,b,c] gives [b,c,a].
            g1.add(i2, g1.remove(i));
            return g1;
        }
        return list;
    }
}
