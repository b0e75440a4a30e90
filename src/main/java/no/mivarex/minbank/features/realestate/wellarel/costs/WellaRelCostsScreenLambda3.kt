package no.mivarex.minbank.features.realestate.wellarel.costs

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview(showBackground = true)
@Composable
fun WellaRelCostsScreen_Preview_Ok() {
    // The values are preformatted strings, so decimal commas and spacing show exactly as typed,
    // with no parsing.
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
