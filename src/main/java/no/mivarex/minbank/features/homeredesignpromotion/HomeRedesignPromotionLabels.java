package no.mivarex.minbank.features.homeredesignpromotion;

import arguments.ArgumentsLookup;
import provider.ArgumentsProvider;

public abstract class HomeRedesignPromotionLabels implements ArgumentsProvider {
    public static String getLabel() {
        Object label;
        label = ArgumentsLookup.lookup(HomeRedesignPromotionTags.getTag());
        // Throws ClassCastException if the stored value is not a String; null passes through.
        return (String) label;
    }
}
