/*
 * Immutable value type holding one account's balance entry: its sorting order, display name, type,
 * category, optional display balance, account number and id. All seven values are fixed in the
 * constructor and never change afterwards. equals, hashCode and toString each cover every field,
 * so two instances built from the same values compare equal and hash alike.
 */
package account2;

import kotlin.jvm.internal.Intrinsics;

import no.mivarex.common.data.dto.MoneyDto;
import no.mivarex.common.data.entity.type.account.AccountCategory;

import strings.StringLookup;

public final class AccountBalanceDto {
    private final AccountCategory accountCategory;
    private final String accountNumber;
    private final String accountType;
    private final MoneyDto displayBalance;
    private final String displayName;
    private final String id;
    /**
     * Has no getter here; it is read only by equals, hashCode and toString, so it still tells
     * apart entries that are otherwise identical.
     */
    private final int userSortingOrder;

    /**
     * Each reference argument except displayBalance is null-checked through Kotlin's intrinsics,
     * and a null one throws before any field is set; displayBalance is the only field that may
     * stay null.
     */
    public AccountBalanceDto(int userSortingOrder, String displayName, String accountType, AccountCategory accountCategory, MoneyDto displayBalance, String accountNumber, String id) {
        Intrinsics.checkNotNullParameter(displayName, StringLookup.get(12560));
        Intrinsics.checkNotNullParameter(accountType, "accountType");
        Intrinsics.checkNotNullParameter(accountCategory, "accountCategory");
        Intrinsics.checkNotNullParameter(accountNumber, "accountNumber");
        Intrinsics.checkNotNullParameter(id, "id");
        this.userSortingOrder = userSortingOrder;
        this.displayName = displayName;
        this.accountType = accountType;
        this.accountCategory = accountCategory;
        this.displayBalance = displayBalance;
        this.accountNumber = accountNumber;
        this.id = id;
    }

    public final AccountCategory getAccountCategory() {
        return this.accountCategory;
    }

    public final String getAccountNumber() {
        return this.accountNumber;
    }

    public final String getAccountType() {
        return this.accountType;
    }

    public final MoneyDto getDisplayBalance() {
        return this.displayBalance;
    }

    public final String getDisplayName() {
        return this.displayName;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AccountBalanceDto)) {
            return false;
        }
        AccountBalanceDto accountBalanceDto = (AccountBalanceDto) obj;
        // Any one differing field makes the result false; the category is compared by reference,
        // the other objects through areEqual, which also counts two null balances as equal.
        if (this.userSortingOrder != accountBalanceDto.userSortingOrder || !Intrinsics.areEqual(this.displayName, accountBalanceDto.displayName) || !Intrinsics.areEqual(this.accountType, accountBalanceDto.accountType) || this.accountCategory != accountBalanceDto.accountCategory || !Intrinsics.areEqual(this.displayBalance, accountBalanceDto.displayBalance) || !Intrinsics.areEqual(this.accountNumber, accountBalanceDto.accountNumber) || !Intrinsics.areEqual(this.id, accountBalanceDto.id)) {
            return false;
        }
        return true;
    }

    public final String getId() {
        return this.id;
    }

    public int hashCode() {
        // Folds the fields in constructor order as h = h * 31 + next; for example a sorting order
        // of 2 starts the chain at 2, which becomes 62 before the display name's hash is added.
        int iHashCode = ((((((Integer.hashCode(this.userSortingOrder) * 31) + this.displayName.hashCode()) * 31) + this.accountType.hashCode()) * 31) + this.accountCategory.hashCode()) * 31;
        // A null balance adds 0 at its step instead of throwing, matching the null-tolerant
        // comparison in equals.
        MoneyDto moneyDto = this.displayBalance;
        return ((((iHashCode + (moneyDto == null ? 0 : moneyDto.hashCode())) * 31) + this.accountNumber.hashCode()) * 31) + this.id.hashCode();
    }

    public String toString() {
        return "WidgetBalanceDto(userSortingOrder=" + this.userSortingOrder + ", displayName=" + this.displayName + ", accountType=" + this.accountType + ", accountCategory=" + this.accountCategory + ", displayBalance=" + this.displayBalance + ", accountNumber=" + this.accountNumber + ", id=" + this.id + ")";
    }
}
