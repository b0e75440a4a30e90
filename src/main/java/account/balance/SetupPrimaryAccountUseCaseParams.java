/*
 * Immutable input for SetupPrimaryAccountUseCase: the account number to make primary and the
 * current account settings, which the use case searches for an existing PRIMARY entry. equals,
 * hashCode and toString are value-based over both fields.
 */
package account.balance;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class SetupPrimaryAccountUseCaseParams {
    private final String accountNumber;
    private final List settings;

    public SetupPrimaryAccountUseCaseParams(String accountNumber, List list) {
        Intrinsics.checkNotNullParameter(accountNumber, StringLookup.get(13195));
        // Both arguments must be non-null; the settings list is kept by reference, so later
        // changes to it show through getSettings.
        Intrinsics.checkNotNullParameter(list, "settings");
        this.accountNumber = accountNumber;
        this.settings = list;
    }

    public final String getAccountNumber() {
        return accountNumber;
    }

    public final List getSettings() {
        return this.settings;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetupPrimaryAccountUseCaseParams)) {
            return false;
        }
        SetupPrimaryAccountUseCaseParams setupPrimaryAccountUseCaseParams = (SetupPrimaryAccountUseCaseParams) obj;
        if (!Intrinsics.areEqual(this.accountNumber, setupPrimaryAccountUseCaseParams.accountNumber)) {
            return false;
        }
        return Intrinsics.areEqual(this.settings, setupPrimaryAccountUseCaseParams.settings);
    }

    @Override
    public int hashCode() {
        // Equal lists give equal hashes because List.hashCode depends on element content, which
        // matches the areEqual check in equals.
        return (this.accountNumber.hashCode() * 31) + this.settings.hashCode();
    }

    @Override
    public String toString() {
        return "SetupPrimaryAccountUseCaseParams(accountNumber=" + this.accountNumber + ", settings=" + this.settings + ')';
    }
}
