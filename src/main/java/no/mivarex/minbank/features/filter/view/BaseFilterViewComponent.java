package no.mivarex.minbank.features.filter.view;

import android.os.Parcelable;

/**
 * Represents all the different types of filter view components.
 *
 * Each view component has an id and a sort order.
 */
public abstract class BaseFilterViewComponent implements Parcelable {

    /**
     * A sort order is to set the position that this filter component should have.
     */
    public abstract int getSortOrder();

    /**
     * Unique id to identify itself.
     */
    public abstract String getId();
}
