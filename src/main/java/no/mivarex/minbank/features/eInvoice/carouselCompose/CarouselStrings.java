/*
 * Dagger-style provider that returns the carousel key and fails if it is null.
 */
package no.mivarex.minbank.features.eInvoice.carouselCompose;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class CarouselStrings implements Factory {

    public static String resolve(){
        // checkNotNullFromProvides throws when the provided value is null.
        return Preconditions.checkNotNullFromProvides(CarouselKeys.key());
    }
}
