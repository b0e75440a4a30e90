/*
 * Immutable pair of an account name and an account number that compares, hashes and prints using
 * both values together.
 */
package no.mivarex.minbank.features.payments.agreements.directdebit.swap;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

/**
 * Name and number of an account.
 */
final public class Account {
    /** The account name. */
    private final String accountName;
    /** The account number. */
    private final String accountNumber;

    public Account(
            final String accountName,
            final String accountNumber
    ) {
        // Both checks run before assignment, so neither field is ever null and equals and hashCode
        // can call methods on them without guards; a null argument throws here instead.
        Intrinsics.checkNotNullParameter(accountName, StringLookup.get(8894));
        Intrinsics.checkNotNullParameter(accountNumber, "accountNumber");
        this.accountName = accountName;
        this.accountNumber = accountNumber;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Account)) return false;

        Account account = (Account) obj;
        if (!accountName.equals(account.accountName)) return false;

        return accountNumber.equals(account.accountNumber);
    }

    @Override
    public int hashCode() {
        int hash = accountName.hashCode();
        // Example: a name hash of 5 and a number hash of 7 give 31 * 5 + 7 = 162; larger values
        // wrap on int overflow.
        hash = 31 * hash + accountNumber.hashCode();
        return hash;
    }

    @Override
    public String toString() {
        return "Account(accountName=" + accountName + ", accountNumber=" + accountNumber + ")";
    }
}
