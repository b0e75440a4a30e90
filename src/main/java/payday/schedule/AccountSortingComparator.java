/*
 * Orders account DTOs by ascending system sorting order; SafeToSpendMapper uses it to sort the
 * accounts that are not hero accounts.
 */
package payday.schedule;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import no.mivarex.minbank.models.dto.AccountDto;

public final class AccountSortingComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(((AccountDto) a).getSystemSortingOrder(), ((AccountDto) b).getSystemSortingOrder());
    }
}
