/*
 * Fills a LazyListScope for the loading case: one item from the first shared composable lambda,
 * then four more items drawn by the second.
 */
package no.mivarex.minbank.features.spending.budget.compose;

import androidx.compose.foundation.lazy.LazyListScope;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public abstract class BudgetLoadingStateKt {

    public static final void addLoadingState(LazyListScope lazyListScope) {
        Intrinsics.checkNotNullParameter(lazyListScope, StringLookup.get(10591));
        ComposableSingletonsLoadingStateKt composableSingletons$LoadingStateKt = ComposableSingletonsLoadingStateKt.INSTANCE;
        lazyListScope.item(null, null, composableSingletons$LoadingStateKt.getLambda1());
        // The key argument is null and the content-type lambda returns null for every index, so
        // none of the four rows carries a key or a type.
        lazyListScope.items(4, null, index -> null, composableSingletons$LoadingStateKt.getLambda2());
    }
}
