package no.mivarex.minbank.features.leftover.compose;

import androidx.compose.foundation.lazy.LazyListScope;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public abstract class LeftOverPaymentLoadingKt {
    /**
     * Passes the shared loading lambdas to the list scope: the date placeholder first, then the
     * card frame.
     */
    public static final void addLeftOverItems(LazyListScope lazyListScope) {
        Intrinsics.checkNotNullParameter(lazyListScope, StringLookup.get(5765));
        ComposableSingletons$LeftOverPaymentLoadingKt composableSingletons$LeftOverPaymentLoadingKt = ComposableSingletons$LeftOverPaymentLoadingKt.INSTANCE;
        LazyListScope.e(lazyListScope, null, null, composableSingletons$LeftOverPaymentLoadingKt.getDatePlaceholderLambda(), 3, null);
        LazyListScope.e(lazyListScope, null, null, composableSingletons$LeftOverPaymentLoadingKt.getCardFrameLambda(), 3, null);
    }
}
