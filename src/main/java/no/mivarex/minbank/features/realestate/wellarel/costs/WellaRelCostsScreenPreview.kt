/*
 * Renders WellaRelCostsScreen in the IDE preview once per state (idle, fetched and failed), each
 * with empty lambdas for its three callbacks, so nothing runs when a preview is clicked.
 */
package no.mivarex.minbank.features.realestate.wellarel.costs

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview(showBackground = true)
@Composable
fun WellaRelCostsScreen_Preview_Pending() {
    // CostsIdle is passed as its single INSTANCE and takes no values.
    WellaRelCostsScreen(
        CostsState.CostsIdle.INSTANCE,
        {},
        {},
        {},
    )
}

@Preview(showBackground = true)
@Composable
fun WellaRelCostsScreen_Preview_Ok() {
    // The fetched state takes its eight values as ready-made display strings, in the constructor's
    // order.
    WellaRelCostsScreen(
        CostsState.CostsFetchedState(
            "30 years",
            "Annual",
            "NOK 14 200 / month",
            "2,15%",
            "2,11%",
            "NOK 23 600 / month",
            "7,15%",
            "7,41 %"
        ),
        {},
        {},
        {},
    )
}

@Preview(showBackground = true)
@Composable
fun WellaRelCostsScreen_Preview_Error() {
    // The failed state takes three display strings.
    WellaRelCostsScreen(
        CostsState.CostsFailedState(
            "Houston, we got a problem",
            "My battery is low and it’s getting dark. (HAL2000)",
            "Try again"
        ),
        {},
        {},
        {},
    )
}
