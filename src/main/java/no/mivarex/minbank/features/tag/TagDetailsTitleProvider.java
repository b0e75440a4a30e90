/*
 * Supplies the tag details key string, failing on null through Dagger's null check.
 */
package no.mivarex.minbank.features.tag;

public abstract class TagDetailsTitleProvider implements dagger.internal.Factory {

    public static String getTitle() {

        return dagger.internal.Preconditions.checkNotNullFromProvides(
                TagDetailsKey.getKey()
        );
    }
}
