/*
 * Provides the key from AgreementKeys.key(), passed through Dagger's non-null check, so a null
 * result throws instead of being injected.
 */
package no.mivarex.minbank.features.payments.agreements.directdebit.swap;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public abstract class AgreementKeyResolver implements Factory {
    public static String resolveKey() {
        return Preconditions.checkNotNullFromProvides(AgreementKeys.key());
    }
}
