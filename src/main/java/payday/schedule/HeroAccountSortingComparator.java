/*
 * Orders hero account DTOs by ascending sorting order with compareValues, where a null order sorts
 * first; SafeToSpendMapper sorts predictions with it.
 */
package payday.schedule;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import no.mivarex.minbank.models.dto.HeroAccountDto;

public final class HeroAccountSortingComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(((HeroAccountDto) a).getSortingOrder(), ((HeroAccountDto) b).getSortingOrder());
    }
}
