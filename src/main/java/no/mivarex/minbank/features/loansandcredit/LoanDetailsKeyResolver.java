/*
 * Provides the string from LoanDetailsStringKeys.getKey; checkNotNullFromProvides throws a
 * NullPointerException when that string is null.
 */
package no.mivarex.minbank.features.loansandcredit;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class LoanDetailsKeyResolver implements Factory {
    public static String resolveKey() {
        return Preconditions.checkNotNullFromProvides(no.mivarex.minbank.features.loansandcredit.LoanDetailsStringKeys.getKey());
    }
}
