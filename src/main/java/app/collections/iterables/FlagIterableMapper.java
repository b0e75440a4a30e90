/*
 * Casts its argument to FlagDescriptor and passes it to IterableMappers.flagItemsOf, together with
 * the out-of-stock choice that is fixed when the mapper is built.
 */
package app.collections.iterables;

import descriptors.FlagDescriptor;

import nh.b_2.c_2;

class FlagIterableMapper implements c_2 {

    private final boolean includeOutOfStock;

    public FlagIterableMapper(boolean includeOutOfStock) {
        this.includeOutOfStock = includeOutOfStock;
    }

    @Override
    public Iterable a(Object any) {
        return IterableMappers.flagItemsOf(includeOutOfStock, (FlagDescriptor) any);
    }
}
