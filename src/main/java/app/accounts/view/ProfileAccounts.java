/*
 * Immutable value holder for one selectable account row: a name and a number, an optional
 * accessibility description and action hint, an icon resource, a checked flag and an optional
 * two-argument selection listener. Only the name and number are null-checked at construction.
 * Equality, hashing and the string form cover all seven fields, so toggling isChecked or swapping
 * the listener produces a new value that is not equal to the old one.
 */
package app.accounts.view;

import strings.StringLookup;

import no.mivarex.minbank.common.view.epoxy.CarouselDefaults;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileAccounts extends CarouselDefaults {
    private final String accessibilityActionHint;
    private final String accessibilityContentDescription;
    private final String accountName;
    private final String accountNumber;
    private final int icon;
    /**
     * This flag is part of equality, so the same account checked and unchecked gives two distinct
     * values.
     */
    private final boolean isChecked;
    /**
     * May be null. equals compares it through the listener's own equals.
     */
    private final Function2 selectionListener;

    /**
     * The accessibility strings and the listener are not checked and may be null. The icon is
     * stored as given.
     */
    public ProfileAccounts(String accountName, String accountNumber, String accessibilityContentDescription, String accessibilityActionHint, int icon, boolean isChecked, Function2 selectionListener) {
        Intrinsics.checkNotNullParameter(accountName, StringLookup.get(561));
        Intrinsics.checkNotNullParameter(accountNumber, "accountNumber");
        this.accountName = accountName;
        this.accountNumber = accountNumber;
        this.accessibilityContentDescription = accessibilityContentDescription;
        this.accessibilityActionHint = accessibilityActionHint;
        this.icon = icon;
        this.isChecked = isChecked;
        this.selectionListener = selectionListener;
    }

    public final String getAccessibilityActionHint() {
        return this.accessibilityActionHint;
    }

    public final String getAccessibilityContentDescription() {
        return this.accessibilityContentDescription;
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

    public final Function2 getSelectionListener() {
        return this.selectionListener;
    }

    public final boolean isChecked() {
        return this.isChecked;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProfileAccounts)) {
            return false;
        }
        ProfileAccounts profileAccounts = (ProfileAccounts) obj;
        return Intrinsics.areEqual(this.accountName, profileAccounts.accountName) && Intrinsics.areEqual(this.accountNumber, profileAccounts.accountNumber) && Intrinsics.areEqual(this.accessibilityContentDescription, profileAccounts.accessibilityContentDescription) && Intrinsics.areEqual(this.accessibilityActionHint, profileAccounts.accessibilityActionHint) && this.icon == profileAccounts.icon && this.isChecked == profileAccounts.isChecked && Intrinsics.areEqual(this.selectionListener, profileAccounts.selectionListener);
    }

    public int hashCode() {
        int hashCode = ((this.accountName.hashCode() * 31) + this.accountNumber.hashCode()) * 31;
        String contentDescription = this.accessibilityContentDescription;
        // A null content description adds 0 instead of throwing. The same holds for the action
        // hint and the listener below.
        int hashCode2 = (hashCode + (contentDescription == null ? 0 : contentDescription.hashCode())) * 31;
        String actionHint = this.accessibilityActionHint;
        // isChecked adds 1 or 0 before the final multiply. Two rows that differ only in isChecked
        // therefore have hashes 31 apart (modulo int overflow).
        int hashCode3 = (((((hashCode2 + (actionHint == null ? 0 : actionHint.hashCode())) * 31) + Integer.hashCode(this.icon)) * 31) + (this.isChecked ? 1 : 0)) * 31;
        Function2 selectionListener = this.selectionListener;
        return hashCode3 + (selectionListener != null ? selectionListener.hashCode() : 0);
    }

    public String toString() {
        return "ProfileAccounts(accountName=" + this.accountName + ", accountNumber=" + this.accountNumber + ", accessibilityContentDescription=" + this.accessibilityContentDescription + ", accessibilityActionHint=" + this.accessibilityActionHint + ", icon=" + this.icon + ", isChecked=" + this.isChecked + ", selectionListener=" + this.selectionListener + ')';
    }
}
