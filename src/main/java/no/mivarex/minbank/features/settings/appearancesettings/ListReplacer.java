package no.mivarex.minbank.features.settings.appearancesettings;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

public abstract class ListReplacer {
    /**
     * Returns a new list and leaves the input unchanged. An empty input gives an empty list.
     */
    public static final List replaceWhere(List list, Object item, kotlin.jvm.functions.Function1 predicate) {
        return replaceWhereInternal(list, item, predicate);
    }

    // Returns a copy of the list where every element matching the predicate is swapped for the given item.
    private static final List replaceWhereInternal(List list, Object item, kotlin.jvm.functions.Function1 predicate) {
        Iterable iterable = (Iterable) list;
        ArrayList destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (Object element : iterable) {
            // The predicate runs once per element, in order. A null result throws when unboxed.
            if ((Boolean) predicate.invoke(element)) {
                element = item;
            }
            destination.add(element);
        }
        return destination;
    }
}
