/*
 * Immutable flat view of holdings with their combined total amount and total unrealized profit; it
 * has the same shape as the account-level summary but carries holdings instead of accounts. All
 * three constructor arguments must be non-null, and equals, hashCode and toString use all three.
 */
package app.equity.dto;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import no.mivarex.common.data.dto.MoneyDto;

import strings.StringLookup;

public final class EquityHoldingsDto {

    private final MoneyDto totalAmount;

    private final MoneyDto totalUnrealizedProfit;

    /**
     * Raw list kept by reference; changes made through the caller's reference show up in equals,
     * hashCode and getHoldings.
     */
    private final List holdings;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EquityHoldingsDto)) {
            return false;
        }
        EquityHoldingsDto other = (EquityHoldingsDto) obj;
        if (!Intrinsics.areEqual(this.totalAmount, other.totalAmount) || !Intrinsics.areEqual(this.totalUnrealizedProfit, other.totalUnrealizedProfit) || !Intrinsics.areEqual(this.holdings, other.holdings)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Same fold as the account summary: field hashes 1, 2 and 3 give (1 * 31 + 2) * 31 + 3 =
        // 1026.
        return (((this.totalAmount.hashCode() * 31) + this.totalUnrealizedProfit.hashCode()) * 31) + this.holdings.hashCode();
    }

    @Override
    public String toString() {
        MoneyDto totalAmount = this.totalAmount;
        MoneyDto totalUnrealizedProfit = this.totalUnrealizedProfit;
        List holdings = this.holdings;
        return "EquityHoldingsDto(totalAmount=" + totalAmount + ", totalUnrealizedProfit=" + totalUnrealizedProfit + ", holdings=" + holdings + ")";
    }

    public EquityHoldingsDto(MoneyDto totalAmount, MoneyDto totalUnrealizedProfit, List holdings) {
        // Null checks precede assignment, so a null argument throws before any field is set.
        Intrinsics.checkNotNullParameter(totalAmount, StringLookup.a(4191));
        Intrinsics.checkNotNullParameter(totalUnrealizedProfit, "totalUnrealizedProfit");
        Intrinsics.checkNotNullParameter(holdings, "holdings");
        this.totalAmount = totalAmount;
        this.totalUnrealizedProfit = totalUnrealizedProfit;
        this.holdings = holdings;
    }

    public final List getHoldings() {
        return this.holdings;
    }

    public final MoneyDto getTotalAmount() {
        return this.totalAmount;
    }

    public final MoneyDto getTotalUnrealizedProfit() {
        return this.totalUnrealizedProfit;
    }
}
