package no.mivarex.minbank.features.payments.agreements.recurringpayment.overview.components;

import androidx.compose.foundation.lazy.LazyListScope;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public abstract class RecurringPaymentShimmerItems {
  /**
   * Calls Intrinsics.checkNotNullParameter on the receiver first, then adds one item to the scope with no key or content type and
   * the shared shimmer content.
   */
  public static final void addShimmerItems(androidx.compose.foundation.lazy.LazyListScope scope) {
    Intrinsics.checkNotNullParameter(scope, StringLookup.get(9176));
    scope.item(null, null,
        ShimmerKt.getShimmerLambda());
  }
}
