/*
 * Adds the loading placeholders for the leftover list to a lazy list: one date placeholder item,
 * then one card frame item, both taken from a shared singleton of composable lambdas.
 */
package no.mivarex.minbank.features.leftover.compose;

import androidx.compose.foundation.lazy.LazyListScope;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public abstract class LeftOverPaymentLoadingKt {
    public static final void addLeftOverItems(LazyListScope lazyListScope) {
        Intrinsics.checkNotNullParameter(lazyListScope, StringLookup.get(5765));
        ComposableSingletons$LeftOverPaymentLoadingKt composableSingletons$LeftOverPaymentLoadingKt = ComposableSingletons$LeftOverPaymentLoadingKt.INSTANCE;
        // A null key and a null content type leave both at their defaults, so the order of these
        // calls sets the row order.
        lazyListScope.item(null, null, composableSingletons$LeftOverPaymentLoadingKt.getDatePlaceholderLambda());
        lazyListScope.item(null, null, composableSingletons$LeftOverPaymentLoadingKt.getCardFrameLambda());
    }
}
