package no.mivarex.minbank.features.payments.international.bankaccount.compose;

import androidx.compose.foundation.lazy.LazyListScope;

/** Adds the bank-account loading shimmer item to a lazy list. */
public abstract class BankAccountLoadingItems {
    /**
     * The two leading arguments are null, and only the shimmer preview content is supplied.
     */
    public static final void addLoadingItems(LazyListScope scope) {
        scope.item(null, null, ShimmerPreviewsKt.getShimmerPreview());
    }
}
