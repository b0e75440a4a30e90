/*
 * Immutable value holding what the widget shows for one account: name, icon value, balance,
 * account number and id. Equality, hashing and toString cover all five fields, so two models built
 * from the same data compare equal and hash alike.
 */
package no.mivarex.feature.widget.balance.configuration;

import kotlin.jvm.internal.Intrinsics;

import no.mivarex.common.data.dto.MoneyDto;

import strings.StringLookup;

/**
 * UI model of an account balance shown in the widget.
 */
public final class WidgetBalanceUiModel {
    private final String displayName;
    private final int accountIcon;
    /**
     * The only nullable field; equals compares it null-safely and hashCode counts null as 0.
     */
    private final MoneyDto displayBalance;
    private final String accountNumber;
    private final String id;

    public WidgetBalanceUiModel(String displayName, int accountIcon, MoneyDto displayBalance, String accountNumber, String id) {
        // Name, account number and id must be non-null; the balance is not checked.
        Intrinsics.checkNotNullParameter(displayName, StringLookup.get(6628));
        Intrinsics.checkNotNullParameter(accountNumber, "accountNumber");
        Intrinsics.checkNotNullParameter(id, "id");
        this.displayName = displayName;
        this.accountIcon = accountIcon;
        this.displayBalance = displayBalance;
        this.accountNumber = accountNumber;
        this.id = id;
    }

    public final int getAccountIcon() {
        return accountIcon;
    }

    public final String getAccountNumber() {
        return accountNumber;
    }

    public final MoneyDto getDisplayBalance() {
        return displayBalance;
    }

    public final String getDisplayName() {
        return displayName;
    }

    public final String getId() {
        return id;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WidgetBalanceUiModel)) return false;
        WidgetBalanceUiModel otherUiModel = (WidgetBalanceUiModel) other;

        if (!Intrinsics.areEqual(displayName, otherUiModel.displayName)) return false;
        if (!(accountIcon == otherUiModel.accountIcon)) return false;
        if (!Intrinsics.areEqual(displayBalance, otherUiModel.displayBalance)) return false;
        if (!Intrinsics.areEqual(accountNumber, otherUiModel.accountNumber)) return false;
        if (!Intrinsics.areEqual(id, otherUiModel.id)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with factor 31, a null balance adding 0, and int
        // overflow wraps. For example, a name hash of 1, icon 2 and a null balance give
        // (1*31+2)*31 = 1023 before the account number and id are folded in.
        int result = (displayName.hashCode() * 31 + Integer.hashCode(accountIcon)) * 31;
        MoneyDto moneyDto = this.displayBalance;
        int balance = moneyDto == null ? 0 : moneyDto.hashCode();
        result = result + balance;

        result = (result * 31 + accountNumber.hashCode());

        result = (result * 31 + id.hashCode());

        return result;
    }

    @Override
    public String toString() {
        return "WidgetBalanceUiModel(displayName=" + this.displayName + ", accountIcon=" + this.accountIcon + ", displayBalance=" + this.displayBalance + ", accountNumber=" + this.accountNumber + ", id=" + this.id + ")";
    }
}
