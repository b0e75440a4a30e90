package no.mivarex.minbank.features.payments.agreements.directdebit.swap.content;

import androidx.compose.foundation.lazy.LazyListScope;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

/**
 * Parts of the agreement details list content.
 */
public abstract class AgreementDetailsContent {
    /** Adds the agreement details header to the list. */
    public static final void addHeader(final LazyListScope scope) {
        // Rejects a null scope before adding the header item.
        Intrinsics.checkNotNullParameter(scope, StringLookup.get(5123));
        scope.item(null, null, ComposableSingletons$AgreementDetailsHeaderKt.INSTANCE.getHeaderLambda());
    }
}
