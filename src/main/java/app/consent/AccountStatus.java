/*
 * Holds an optional account description and a flag saying whether a limit was exceeded, as an
 * immutable value whose equality, hash and text form come from both fields. The nested AccountDto2
 * holds three strings that must not be null, and compares by all three. So two statuses are equal
 * when their accounts match field by field, or are both null, and their flags agree.
 */
package app.consent;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class AccountStatus {

    /**
     * May be null, because the constructor does not check it; equals, hashCode and toString each
     * handle the null case.
     */
    private final AccountDto2 account;
    private final boolean limitExceeded;

    public AccountStatus(AccountDto2 accountDto2, boolean limitExceeded) {
        this.account = accountDto2;
        this.limitExceeded = limitExceeded;
    }


    public final AccountDto2 getAccount() {
        return this.account;
    }

    public final boolean getLimitExceeded() {
        return this.limitExceeded;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AccountStatus)) {
            return false;
        }
        AccountStatus accountStatus = (AccountStatus) obj;
        // Intrinsics.areEqual counts two null accounts as equal, so two statuses without an
        // account compare by the flag alone.
        if (!Intrinsics.areEqual(this.account, accountStatus.account)) {
            return false;
        }
        return this.limitExceeded == accountStatus.limitExceeded;
    }

    public int hashCode() {
        AccountDto2 accountDto2 = this.account;
        // A null account adds 0 and the flag adds 1 or 0; for example a null account with the flag
        // set hashes to 0 * 31 + 1 = 1.
        return ((accountDto2 == null ? 0 : accountDto2.hashCode()) * 31) + (this.limitExceeded ? 1 : 0);
    }

    public String toString() {
        AccountDto2 accountDto2 = this.account;
        // The opening text comes from StringLookup rather than a literal; a null account prints as
        // "null".
        return StringLookup.get(11206) + accountDto2 + ", limitExceeded=" + this.limitExceeded + ')';
    }

    public static final class AccountDto2 {
        private final String accountIdentifier;
        private final String providerId;
        private final String providerType;

        public AccountDto2(String accountIdentifier, String providerId, String providerType) {
            // Each check throws before any field is set if its argument is null, so a built
            // instance never holds a null string; the first check gets its parameter name from
            // StringLookup.
            Intrinsics.checkNotNullParameter(accountIdentifier, StringLookup.get(13766));
            Intrinsics.checkNotNullParameter(providerId, "providerId");
            Intrinsics.checkNotNullParameter(providerType, "providerType");
            this.accountIdentifier = accountIdentifier;
            this.providerId = providerId;
            this.providerType = providerType;
        }

        public final String getAccountIdentifier() {
            return this.accountIdentifier;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof AccountDto2)) {
                return false;
            }
            AccountDto2 accountDto2 = (AccountDto2) obj;
            if (!Intrinsics.areEqual(this.accountIdentifier, accountDto2.accountIdentifier)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.providerId, accountDto2.providerId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.providerType, accountDto2.providerType)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // No null guards are needed here because the constructor rejects null for all three
            // fields; each step multiplies by 31 and adds the next hash in declaration order.
            return (((this.accountIdentifier.hashCode() * 31) + this.providerId.hashCode()) * 31) + this.providerType.hashCode();
        }

        @Override
        public String toString() {
            return "AccountDto(accountIdentifier=" + this.accountIdentifier + ", providerId=" + this.providerId + ", providerType=" + this.providerType + ')';
        }
    }
}
