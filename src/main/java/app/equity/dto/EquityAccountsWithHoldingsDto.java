/*
 * Immutable summary across several equity accounts: a total amount, a total unrealized profit and
 * the list of accounts. The constructor null-checks all three arguments, and equals, hashCode and
 * toString each use all three fields in the same order.
 */
package app.equity.dto;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import no.mivarex.common.data.dto.MoneyDto;

import strings.StringLookup;

public final class EquityAccountsWithHoldingsDto {

    private final MoneyDto totalAmount;

    private final MoneyDto totalUnrealizedProfit;

    /**
     * Raw list kept by reference; its equality and hash depend on the elements' own equals and
     * hashCode and on the list not changing afterwards.
     */
    private final List accounts;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EquityAccountsWithHoldingsDto)) {
            return false;
        }
        EquityAccountsWithHoldingsDto other = (EquityAccountsWithHoldingsDto) obj;
        if (!Intrinsics.areEqual(this.totalAmount, other.totalAmount) || !Intrinsics.areEqual(this.totalUnrealizedProfit, other.totalUnrealizedProfit) || !Intrinsics.areEqual(this.accounts, other.accounts)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hash is (totalAmount * 31 + totalUnrealizedProfit) * 31 + accounts; for field hashes 1,
        // 2 and 3 that gives (1 * 31 + 2) * 31 + 3 = 1026.
        return (((this.totalAmount.hashCode() * 31) + this.totalUnrealizedProfit.hashCode()) * 31) + this.accounts.hashCode();
    }

    @Override
    public String toString() {
        MoneyDto totalAmount = this.totalAmount;
        MoneyDto totalUnrealizedProfit = this.totalUnrealizedProfit;
        List accounts = this.accounts;
        return "EquityAccountsWithHoldingsDto(totalAmount=" + totalAmount + ", totalUnrealizedProfit=" + totalUnrealizedProfit + ", accounts=" + accounts + ")";
    }

    public EquityAccountsWithHoldingsDto(MoneyDto totalAmount, MoneyDto totalUnrealizedProfit, List accounts) {
        // Checks run before assignment, so any null argument throws and no instance is created.
        Intrinsics.checkNotNullParameter(totalAmount, StringLookup.a(4111));
        Intrinsics.checkNotNullParameter(totalUnrealizedProfit, "totalUnrealizedProfit");
        Intrinsics.checkNotNullParameter(accounts, "accounts");
        this.totalAmount = totalAmount;
        this.totalUnrealizedProfit = totalUnrealizedProfit;
        this.accounts = accounts;
    }

    public final MoneyDto getTotalAmount() {
        return this.totalAmount;
    }

    public final MoneyDto getTotalUnrealizedProfit() {
        return this.totalUnrealizedProfit;
    }

    public final List getAccounts() {
        return this.accounts;
    }
}
