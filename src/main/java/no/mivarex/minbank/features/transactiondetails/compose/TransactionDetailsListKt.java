/*
 * Adds a loading state to a LazyColumn: a placeholder item, a spacer, a shimmer cell, then another
 * spacer, in that order.
 */
package no.mivarex.minbank.features.transactiondetails.compose;

import androidx.compose.foundation.lazy.LazyListScope;

import strings.StringLookup;

public abstract class TransactionDetailsListKt {
  public static final void addContent(LazyListScope LazyColumn) {
    // Rejects a null scope before any item is added.
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(LazyColumn, StringLookup.lookup(238));
    ComposableSingletonsLoadingKt loadingKt = ComposableSingletonsLoadingKt.INSTANCE;
    LazyColumn.item(null, null, loadingKt.getLoadingPlaceholder());
    SuccessKt.addSpacer(LazyColumn);
    LazyColumn.item(null, null, loadingKt.getShimmerCell());
    SuccessKt.addSpacer(LazyColumn);
  }
}
