/*
 * Same ordering as HoldingComparator: b's market value is compared against a's, ties give zero,
 * and null values go last.
 */
package no.mivarex.minbank.features.savings.equities;

import java.util.Comparator;

import app.equity.dto.EquityHoldingDto;

// Orders holdings by market value, largest first.
public final class PositionComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object a, Object b) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((EquityHoldingDto) b).getMarketValue().getValue(), ((EquityHoldingDto) a).getMarketValue().getValue());
    }
}
