/*
 * Adds one item to a LazyListScope, with neither key nor content type, drawn by a shared
 * composable lambda.
 */
package no.mivarex.minbank.features.spending.budget.compose;

import androidx.compose.foundation.lazy.LazyListScope;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public abstract class BudgetEmptyStateKt {

    public static final void addEmptyState(LazyListScope lazyListScope) {
        Intrinsics.checkNotNullParameter(lazyListScope, StringLookup.get(10568));
        lazyListScope.item(null, null, ComposableSingletonsEmptyStateKt.INSTANCE.getLambda());
    }
}
