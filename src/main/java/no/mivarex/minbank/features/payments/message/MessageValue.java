/*
 * Supplies MessageKey's string through checkNotNullFromProvides, which throws if the lookup
 * returns null.
 */
package no.mivarex.minbank.features.payments.message;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public abstract class MessageValue implements Factory {
    public static String value() {
        return Preconditions.checkNotNullFromProvides(MessageKey.key());
    }
}
