package no.mivarex.minbank.features.realestate.wellarel.costs

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview(showBackground = true)
@Composable
fun WellaRelCostsScreen_Preview_Error() {
    // CostsFailedState takes three strings. The three callbacks are empty, so nothing is triggered
    // from this preview.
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
