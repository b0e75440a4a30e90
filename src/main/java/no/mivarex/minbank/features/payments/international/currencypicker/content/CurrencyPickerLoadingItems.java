package no.mivarex.minbank.features.payments.international.currencypicker.content;

import androidx.compose.foundation.lazy.LazyListScope;

/** Adds the currency-picker loading shimmer item to a lazy list. */
public abstract class CurrencyPickerLoadingItems {
    /**
     * The two leading arguments are null, and only the shimmer preview content is supplied.
     */
    public static final void addLoadingItems(LazyListScope scope) {
        ShimmerKt.currencyPickerShimmer(scope);
    }
}
