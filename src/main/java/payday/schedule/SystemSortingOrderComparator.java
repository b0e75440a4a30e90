package payday.schedule;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Orders accounts by ascending systemSortingOrder. Only used on unselected accounts.
 */
public final class SystemSortingOrderComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(((SafeToSpendAccount) a).getSystemSortingOrder(), ((SafeToSpendAccount) b).getSystemSortingOrder());
    }
}
