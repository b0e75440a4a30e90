/*
 * Casts each argument to ItemDescriptor and returns IterableMappers.itemsOf for it; it holds no
 * state, so one INSTANCE can be shared.
 */
package app.collections.iterables;

import descriptors.ItemDescriptor;

import nh.b_2.c_2;

class ItemIterableMapper implements c_2 {

    public static final ItemIterableMapper INSTANCE = new ItemIterableMapper();

    public ItemIterableMapper() {
    }

    @Override
    public Iterable a(Object any) {
        return IterableMappers.itemsOf((ItemDescriptor) any);
    }
}
