/*
 * Holds two composable lambdas in static fields: one draws nothing, and the other draws
 * NonCustomerOverviewScreen with fixed arguments.
 */
package no.mivarex.features.noncustomer.overview

import androidx.compose.runtime.Composable

object ComposableSingletonsNonCustomerOverviewScreen {
    /**
     * The body is empty, so calling it emits no UI.
     */
    @JvmField
    val lambda1: @Composable () -> Unit = {
    }

    // Screen with an empty name and no-op callbacks
    @JvmField
    val lambda2: @Composable () -> Unit = {
        NonCustomerOverviewScreen(
            "",
            {
            },
            {
            },
            {
            },
            {
            }
        )
    }
}
