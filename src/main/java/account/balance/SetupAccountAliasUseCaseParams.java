/*
 * Immutable value pairing an account number with the alias to set for it, used as input to
 * SetAccountAliasUseCase; equality, hashing and the string form cover both fields.
 */
package account.balance;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class SetupAccountAliasUseCaseParams {
    private final String accountAlias;
    private final String accountNumber;

    /**
     * The parameter order is number then alias, which is the reverse of the field declaration
     * order, so callers must pass the account number first.
     */
    public SetupAccountAliasUseCaseParams(String accountNumber, String accountAlias) {
        Intrinsics.checkNotNullParameter(accountNumber, StringLookup.get(13217));
        Intrinsics.checkNotNullParameter(accountAlias, "accountAlias");
        this.accountNumber = accountNumber;
        this.accountAlias = accountAlias;
    }

    public final String getAccountAlias() {
        return this.accountAlias;
    }

    public final String getAccountNumber() {
        return this.accountNumber;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetupAccountAliasUseCaseParams)) {
            return false;
        }
        SetupAccountAliasUseCaseParams setupAccountAliasUseCaseParams = (SetupAccountAliasUseCaseParams) obj;
        if (!Intrinsics.areEqual(this.accountNumber, setupAccountAliasUseCaseParams.accountNumber)) {
            return false;
        }
        return Intrinsics.areEqual(this.accountAlias, setupAccountAliasUseCaseParams.accountAlias);
    }

    @Override
    public int hashCode() {
        // The constructor checks keep both fields non-null, so hashing needs no null guard; for
        // example, hashes 7 and 2 combine to 7 * 31 + 2 = 219.
        return (this.accountNumber.hashCode() * 31) + this.accountAlias.hashCode();
    }

    @Override
    public String toString() {
        return "SetupAccountAliasUseCaseParams(accountNumber=" + this.accountNumber + ", accountAlias=" + this.accountAlias + ')';
    }
}
