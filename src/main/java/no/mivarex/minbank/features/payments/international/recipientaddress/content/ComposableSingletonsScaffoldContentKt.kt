/*
 * Holds the fixed sample content shown by the screen preview.
 */
package no.mivarex.minbank.features.payments.international.recipientaddress.content

import androidx.compose.runtime.Composable
import recipientstate.CountryState
import no.mivarex.minbank.features.payments.international.newrecipient.state.CountryItem
import saveaddress.RecipientAddressState

object ComposableSingletonsScaffoldContentKt {
    @JvmField
    val lambda1: @Composable () -> Unit = {
        ScaffoldContent(
            uiState =
                RecipientAddressState(
                    country = CountryState.Selected(CountryItem(countryCode = "DK", countryName = "Denmark"))
                ),
            navigateToCountrySelection = NoOpAction,
            onAddressLine1Change = NoOpStringHandler,
            onAddressLine2Change = NoOpStringHandlerSecond,
            onAddressLine3Change = NoOpStringHandlerThird
        )
    }
}
