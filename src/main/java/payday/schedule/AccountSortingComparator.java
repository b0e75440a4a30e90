package payday.schedule;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import no.mivarex.minbank.models.dto.AccountDto;

/**
 * Orders account DTOs by ascending systemSortingOrder. Any other element type makes the cast
 * throw.
 */
public final class AccountSortingComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object t, Object t2) {
        return ComparisonsKt.compareValues(((AccountDto) t).getSystemSortingOrder(), ((AccountDto) t2).getSystemSortingOrder());
    }
}
