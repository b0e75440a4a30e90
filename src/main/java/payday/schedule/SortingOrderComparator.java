package payday.schedule;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Orders accounts by ascending sortingOrder, with null first. Only used on selected accounts.
 */
public final class SortingOrderComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(((SafeToSpendAccount) a).getSortingOrder(), ((SafeToSpendAccount) b).getSortingOrder());
    }
}
