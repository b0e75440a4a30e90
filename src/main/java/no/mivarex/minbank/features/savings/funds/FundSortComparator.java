package no.mivarex.minbank.features.savings.funds;

import java.util.Comparator;

import no.mivarex.minbank.models.dto.FundDto;

/**
 * A [Comparator] that sorts holdings by their [FundDto.holdingAmount] in descending order.
 */
public final class FundSortComparator implements Comparator {

    @Override
    public final int compare(Object a, Object b) {
        FundDto first = (FundDto) a;
        FundDto second = (FundDto) b;
        // second is passed before first, which flips the usual order so larger holding amounts
        // sort earlier. Elements that are not FundDto throw ClassCastException.
        return kotlin.comparisons.ComparisonsKt.compareValues(second.getHoldingAmount().getAmount(), first.getHoldingAmount().getAmount());
    }
}
