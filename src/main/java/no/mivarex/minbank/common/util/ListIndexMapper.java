/*
 * Turns an index into a transformed list item. invoke takes the index as a Number, reads items at
 * that position, and passes the item through transform. An index outside the list throws from
 * List.get.
 */
package no.mivarex.minbank.common.util;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ListIndexMapper extends Lambda implements Function1 {

    final Function1 transform;
    final List items;

    public ListIndexMapper(Function1 transform, List items) {
        super(1);
        this.transform = transform;
        this.items = items;
    }

    public final Object transformItem(int index) {
        return this.transform.invoke(this.items.get(index));
    }

    @Override
    public Object invoke(Object index) {
        return this.transformItem(((Number) index).intValue());
    }
}
