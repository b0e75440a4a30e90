/*
 * Immutable value holder for one equity account: its name, account number, debit account number,
 * account type, total amount and list of holdings. The constructor rejects null for every
 * argument, so hashCode can call each field's hashCode without null checks. equals, hashCode and
 * toString all cover the same six fields in the same order, so two instances built from equal
 * arguments compare equal and hash alike.
 */
package app.equity.dto;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import no.mivarex.common.data.dto.MoneyDto;
import no.mivarex.common.data.entity.type.equities.EquityAccountType;

import strings.StringLookup;

public final class EquityAccountWithHoldingsDto {

    private final String name;

    private final String accountNumber;

    private final String debitAccountNumber;

    private final EquityAccountType accountType;

    private final MoneyDto totalAmount;

    /**
     * Raw list kept by the reference passed to the constructor; its element type is not checked
     * here, and changes made to that list through another reference change this object's equals
     * and hashCode.
     */
    private final List holdings;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EquityAccountWithHoldingsDto)) {
            return false;
        }
        EquityAccountWithHoldingsDto other = (EquityAccountWithHoldingsDto) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise delegates to equals, while
        // accountType is compared by reference.
        if (!Intrinsics.areEqual(this.name, other.name) || !Intrinsics.areEqual(this.accountNumber, other.accountNumber) || !Intrinsics.areEqual(this.debitAccountNumber, other.debitAccountNumber) || this.accountType != other.accountType || !Intrinsics.areEqual(this.totalAmount, other.totalAmount) || !Intrinsics.areEqual(this.holdings, other.holdings)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Standard fold with multiplier 31 in field order; after the constructor's null checks
        // none of these calls can meet null. Reordering the terms changes every hash value.
        return (((((((((this.name.hashCode() * 31) + this.accountNumber.hashCode()) * 31) + this.debitAccountNumber.hashCode()) * 31) + this.accountType.hashCode()) * 31) + this.totalAmount.hashCode()) * 31) + this.holdings.hashCode();
    }

    @Override
    public String toString() {
        String name = this.name;
        String accountNumber = this.accountNumber;
        String debitAccountNumber = this.debitAccountNumber;
        EquityAccountType accountType = this.accountType;
        MoneyDto totalAmount = this.totalAmount;
        List holdings = this.holdings;
        return "EquityAccountWithHoldingsDto(name=" + name + ", accountNumber=" + accountNumber + ", debitAccountNumber=" + debitAccountNumber + ", accountType=" + accountType + ", totalAmount=" + totalAmount + ", holdings=" + holdings + ")";
    }

    public EquityAccountWithHoldingsDto(String name, String accountNumber, String debitAccountNumber, EquityAccountType accountType, MoneyDto totalAmount, List holdings) {
        // Each check throws with the parameter's name as soon as a null arrives, before any field
        // is assigned, so no partly built instance escapes.
        Intrinsics.checkNotNullParameter(name, StringLookup.a(4145));
        Intrinsics.checkNotNullParameter(accountNumber, "accountNumber");
        Intrinsics.checkNotNullParameter(debitAccountNumber, "debitAccountNumber");
        Intrinsics.checkNotNullParameter(accountType, "accountType");
        Intrinsics.checkNotNullParameter(totalAmount, "totalAmount");
        Intrinsics.checkNotNullParameter(holdings, "holdings");
        this.name = name;
        this.accountNumber = accountNumber;
        this.debitAccountNumber = debitAccountNumber;
        this.accountType = accountType;
        this.totalAmount = totalAmount;
        this.holdings = holdings;
    }

    /**
     * Only name, totalAmount and holdings have getters; the account numbers and type are reachable
     * only through equals, hashCode and toString.
     */
    public final String getName() {
        return this.name;
    }

    public final MoneyDto getTotalAmount() {
        return this.totalAmount;
    }

    public final List getHoldings() {
        return this.holdings;
    }
}
