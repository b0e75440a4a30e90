package no.mivarex.minbank.features.spending.budget.compose;

import androidx.compose.foundation.lazy.LazyListScope;

import we.s_2;

import strings.StringLookup;

public abstract class BudgetEmptyStateKt {

    public static final void addEmptyState(LazyListScope lazyListScope) {
        s_2.i(lazyListScope, StringLookup.get(10568));
        // Adds a single empty-state entry and leaves its key and content type at their defaults.
        LazyListScope.e(lazyListScope, null, null, ComposableSingletons$EmptyStateKt.INSTANCE.getLambda(), 3, null);
    }
}
