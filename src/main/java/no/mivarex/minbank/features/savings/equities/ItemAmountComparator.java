/*
 * Swapping the arguments to compareValues gives descending totals; equal totals return zero, and a
 * null total sorts after every non-null one.
 */
package no.mivarex.minbank.features.savings.equities;

import java.util.Comparator;

import app.equity.dto.EquityAccountWithHoldingsDto;

// Orders accounts by total amount, largest first.
public final class ItemAmountComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object a, Object b) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((EquityAccountWithHoldingsDto) b).getTotalAmount().getValue(), ((EquityAccountWithHoldingsDto) a).getTotalAmount().getValue());
    }
}
