package no.mivarex.minbank.features.realestate.wellarel.costs

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview(showBackground = true)
@Composable
fun WellaRelCostsScreen_Preview_Pending() {
    // The Pending preview renders CostsIdle, and all three callbacks are empty.
    WellaRelCostsScreen(
        CostsState.CostsIdle.INSTANCE,
        {},
        {},
        {},
    )
}
