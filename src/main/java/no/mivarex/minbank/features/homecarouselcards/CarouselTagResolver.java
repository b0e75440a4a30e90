/*
 * Provides the carousel tag from CarouselTags as a Dagger factory value and throws if it is null.
 */
package no.mivarex.minbank.features.homecarouselcards;

public abstract class CarouselTagResolver implements dagger.internal.Factory {
    public static String resolveTag() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(CarouselTags.getTag());
    }
}
