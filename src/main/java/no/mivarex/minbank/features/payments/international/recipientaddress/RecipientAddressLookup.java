/*
 * resolve returns RecipientAddressStrings.getKey() through Dagger's checkNotNullFromProvides,
 * which throws rather than returning null.
 */
package no.mivarex.minbank.features.payments.international.recipientaddress;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class RecipientAddressLookup implements Factory {

    public static String resolve() {
        return Preconditions.checkNotNullFromProvides(RecipientAddressStrings.getKey());
    }


}
