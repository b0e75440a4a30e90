package no.mivarex.minbank.features.payments.international.recipientaddress.content

import androidx.compose.runtime.Composable
import countrystate.PaymentsCountryState
import no.mivarex.minbank.features.payments.international.newrecipient.state.CountryItem
import saveaddress.SaveAddressState

/**
 * Holds preview content in one stored lambda, so every preview reuses the same instance.
 */
object ComposableSingletonsScaffoldContentKt {
    /**
     * Denmark is preselected so the country cell shows its selected state.
     */
    @JvmField
    val lambda1: @Composable () -> Unit = {
        ScaffoldContent(
            uiState =
                SaveAddressState(
                    countryState = PaymentsCountryState.Selected(CountryItem(code = "DK", name = "Denmark"))
                ),
            navigateToCountrySelection = NoOpAction,
            onAddressLine1Change = NoOpStringHandler,
            onAddressLine2Change = NoOpStringHandlerSecond,
            onAddressLine3Change = NoOpStringHandlerThird
        )
    }
}
