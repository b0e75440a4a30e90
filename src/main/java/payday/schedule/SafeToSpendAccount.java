/*
 * Holds one account row for the safe-to-spend settings: an icon value, name, number, selection
 * flag, an optional user sorting order and a system sorting order. Instances are immutable.
 * SafeToSpendMapper builds them from DTOs and makes changed ones through copy$default and copy,
 * and the comparators in this package read the two order fields. Equality and hashing cover all
 * six fields, so two rows with the same number but a different selection state are not equal.
 */
package payday.schedule;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class SafeToSpendAccount {
    private final int icon;
    private final String accountName;
    private final String accountNumber;
    private final boolean selected;
    /**
     * SafeToSpendMapper sets this to null for rows it marks unselected; for selected rows it gives
     * their place among the selected ones.
     */
    private final Integer sortingOrder;
    /**
     * Fallback order used to sort the unselected rows.
     */
    private final int systemSortingOrder;

    /**
     * Rejects a null name or number with an exception; the sorting order parameter may be null.
     */
    public SafeToSpendAccount(int icon, String accountName, String accountNumber, boolean selected, Integer num, int systemSortingOrder) {
        Intrinsics.checkNotNullParameter(accountName, StringLookup.a(13227));
        Intrinsics.checkNotNullParameter(accountNumber, "accountNumber");
        this.icon = icon;
        this.accountName = accountName;
        this.accountNumber = accountNumber;
        this.selected = selected;
        this.sortingOrder = num;
        this.systemSortingOrder = systemSortingOrder;
    }

    // A set bit in the mask keeps this instance's value for that field.
    public static SafeToSpendAccount copy$default(SafeToSpendAccount safeToSpendAccount, int icon, String accountName, String accountNumber, boolean selected, Integer sortingOrder, int systemSortingOrder, int mask, Object marker) {
        // Example: mask 39 (1+2+4+32) keeps the icon, name, number and system order and takes the
        // passed selection flag and sorting order, which is how selectAccount calls it.
        if ((mask & 1) != 0) {
            icon = safeToSpendAccount.icon;
        }
        if ((mask & 2) != 0) {
            accountName = safeToSpendAccount.accountName;
        }
        if ((mask & 4) != 0) {
            accountNumber = safeToSpendAccount.accountNumber;
        }
        if ((mask & 8) != 0) {
            selected = safeToSpendAccount.selected;
        }
        if ((mask & 16) != 0) {
            sortingOrder = safeToSpendAccount.sortingOrder;
        }
        if ((mask & 32) != 0) {
            systemSortingOrder = safeToSpendAccount.systemSortingOrder;
        }
        Integer num = sortingOrder;
        int systemOrder = systemSortingOrder;
        return safeToSpendAccount.copy(icon, accountName, accountNumber, selected, num, systemOrder);
    }

    public final SafeToSpendAccount copy(int icon, String accountName, String accountNumber, boolean selected, Integer sortingOrder, int systemSortingOrder) {
        Intrinsics.checkNotNullParameter(accountName, "accountName");
        Intrinsics.checkNotNullParameter(accountNumber, "accountNumber");
        return new SafeToSpendAccount(icon, accountName, accountNumber, selected, sortingOrder, systemSortingOrder);
    }

    public final String getAccountName() {
        return this.accountName;
    }

    public final String getAccountNumber() {
        return this.accountNumber;
    }

    public final int getIcon() {
        return this.icon;
    }

    public int hashCode() {
        // Folds the fields in declaration order with the usual 31 multiplier; selected adds 1 or 0
        // and a null sortingOrder adds 0, which keeps the hash consistent with equals.
        int result = ((((Integer.hashCode(this.icon) * 31) + this.accountName.hashCode()) * 31) + this.accountNumber.hashCode()) * 31;
        boolean isSelected = this.selected;
        int withSelected = (result + (isSelected ? 1 : 0)) * 31;
        Integer num = this.sortingOrder;
        return ((withSelected + (num == null ? 0 : num.hashCode())) * 31) + Integer.hashCode(this.systemSortingOrder);
    }

    public final boolean isSelected() {
        return this.selected;
    }

    public final Integer getSortingOrder() {
        return this.sortingOrder;
    }

    public final int getSystemSortingOrder() {
        return this.systemSortingOrder;
    }

    public String toString() {
        return "SafeToSpendAccount(icon=" + this.icon + ", accountName=" + this.accountName + ", accountNumber=" + this.accountNumber + ", selected=" + this.selected + ", sortingOrder=" + this.sortingOrder + ", systemSortingOrder=" + this.systemSortingOrder + ")";
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SafeToSpendAccount)) {
            return false;
        }
        SafeToSpendAccount safeToSpendAccount = (SafeToSpendAccount) obj;
        // sortingOrder is compared with a null-aware check, so two rows whose orders are both null
        // match on that field.
        return this.icon == safeToSpendAccount.icon && Intrinsics.areEqual(this.accountName, safeToSpendAccount.accountName) && Intrinsics.areEqual(this.accountNumber, safeToSpendAccount.accountNumber) && this.selected == safeToSpendAccount.selected && Intrinsics.areEqual(this.sortingOrder, safeToSpendAccount.sortingOrder) && this.systemSortingOrder == safeToSpendAccount.systemSortingOrder;
    }
}
