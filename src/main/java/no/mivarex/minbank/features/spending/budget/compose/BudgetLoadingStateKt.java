package no.mivarex.minbank.features.spending.budget.compose;

import androidx.compose.foundation.lazy.LazyListScope;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public abstract class BudgetLoadingStateKt {

    public static final void addLoadingState(LazyListScope lazyListScope) {
        Intrinsics.checkNotNullParameter(lazyListScope, StringLookup.get(10591));
        ComposableSingletons$LoadingStateKt composableSingletons$LoadingStateKt = ComposableSingletons$LoadingStateKt.INSTANCE;
        // One single item comes first, then a block of 4 items built by the second lambda.
        // Changing 4 changes how many of those rows appear.
        LazyListScope.e(lazyListScope, null, null, composableSingletons$LoadingStateKt.getLambda1(), 3, null);
        LazyListScope.d(lazyListScope, 4, null, null, composableSingletons$LoadingStateKt.getLambda2(), 6, null);
    }
}
