/*
 * Exposes the new-payment key through Dagger's provides null check, so a null lookup fails rather
 * than returning null.
 */
package no.mivarex.minbank.features.payments.international.newpayment;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

/**
 * Provides the non-null new-payment key string.
 */
public abstract class NewPaymentRoute implements Factory {
    public static String getRoute() {
        return Preconditions.checkNotNullFromProvides(NewPaymentRouteKey.getRouteKey());
    }
}
