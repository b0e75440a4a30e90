/*
 * Returns the tag from HomeRedesignPromotionTags after Dagger's null check, which throws if the
 * tag is null, then casts it to String.
 */
package no.mivarex.minbank.features.homeredesignpromotion;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class HomeRedesignPromotionLabels implements Factory {
    public static String getLabel() {
        Object label;
        label = Preconditions.checkNotNullFromProvides(HomeRedesignPromotionTags.getTag());
        return (String) label;
    }
}
