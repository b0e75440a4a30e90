package no.mivarex.minbank.features.transactiondetails.compose;

import androidx.compose.foundation.lazy.LazyListScope;

import strings.StringLookup;

/**
 * The parameter is named LazyColumn as it stands.
 */
public abstract class TransactionDetailsListKt {
  public static final void addContent(LazyListScope LazyColumn) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(LazyColumn, StringLookup.lookup(238));
    ComposableSingletons$LoadingKt loadingKt = ComposableSingletons$LoadingKt.INSTANCE;
    // Items are added in this order: placeholder, spacer, shimmer cell, spacer. Reordering the
    // calls reorders the list.
    LazyListScope.e(LazyColumn, null, null, loadingKt.getLoadingPlaceholder(), 3, null);
    SuccessKt.addSpacer(LazyColumn);
    LazyListScope.e(LazyColumn, null, null, loadingKt.getShimmerCell(), 3, null);
    SuccessKt.addSpacer(LazyColumn);
  }
}
