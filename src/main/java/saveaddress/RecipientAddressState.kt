package saveaddress

import no.mivarex.minbank.features.payments.international.newrecipient.state.RecipientAddress
import recipientstate.CountryState

/**
 * The recipient address form: the three address lines and the address's country. A new form
 * starts with empty lines and no country.
 */
data class RecipientAddressState(
    val address: RecipientAddress = RecipientAddress(),
    val country: CountryState = CountryState.Empty,
)
