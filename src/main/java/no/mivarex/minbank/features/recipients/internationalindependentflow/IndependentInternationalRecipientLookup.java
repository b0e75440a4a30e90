/*
 * Hands the recipient constants key to Dagger as a provided value; a null from the lookup throws
 * NullPointerException.
 */
package no.mivarex.minbank.features.recipients.internationalindependentflow;

public abstract class IndependentInternationalRecipientLookup implements dagger.internal.Factory {
    public static String getValue() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(IndependentInternationalRecipientConstants.getKey());
    }
}
