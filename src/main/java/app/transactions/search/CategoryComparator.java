/*
 * Orders filter items ascending by their sorting order value. Elements that are not filter items
 * fail with a cast exception.
 */
package app.transactions.search;

import java.util.Comparator;

import app.filter.model.FilterItem;

public final class CategoryComparator implements Comparator {

    @Override
    public final int compare(Object filterOneItem, Object filterTwoItem) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((FilterItem)filterOneItem).getSortingOrder(), ((FilterItem)filterTwoItem).getSortingOrder());
    }
}
