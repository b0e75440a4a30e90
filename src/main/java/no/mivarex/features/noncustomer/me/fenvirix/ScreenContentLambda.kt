/*
 * Holds a composable that shows the non-customer screen with all four callbacks doing nothing.
 */
package no.mivarex.features.noncustomer.me.fenvirix

import androidx.compose.runtime.Composable

val ScreenContentLambda: @Composable () -> Unit = {
    NonCustomerFenviRixScreen(
        primaryButtonClicked = {},
        onConsumerLoansButtonClicked = {},
        onNavigateBackClicked = {},
        onLinkClicked = {}
    )
}
