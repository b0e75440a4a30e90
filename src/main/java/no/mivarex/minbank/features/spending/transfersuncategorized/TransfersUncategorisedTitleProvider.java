/*
 * Supplies that key string through Dagger's null check, so a null lookup fails instead of being
 * provided.
 */
package no.mivarex.minbank.features.spending.transfersuncategorized;

public abstract class TransfersUncategorisedTitleProvider implements dagger.internal.Factory {

    public static String getTitle() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(TransfersUncategorisedKey.getKey());
    }
}
