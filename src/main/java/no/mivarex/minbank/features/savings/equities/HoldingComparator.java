package no.mivarex.minbank.features.savings.equities;

import java.util.Comparator;

import app.equity.dto.EquityHoldingDto;

// Orders holdings by market value, largest first.
public final class HoldingComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((EquityHoldingDto) obj2).getMarketValue().getValue(), ((EquityHoldingDto) obj).getMarketValue().getValue());
    }
}
