/*
 * Screen state for a currency picker, whose currency list starts as Loading.
 */
package payments.newrecipient.state

data class CurrencyPickerUiState(
    val currencyListState: CurrencyState = CurrencyState.Loading.INSTANCE
)
