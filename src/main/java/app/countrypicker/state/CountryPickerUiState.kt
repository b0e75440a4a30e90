/*
 * Immutable state for the country picker screen: search text, title and list state, with empty
 * defaults.
 */
package app.countrypicker.state

data class CountryPickerUiState(
    val searchValue: String = "",
    val topBarTitle: String = "",
    val countryListState: CountryListState = CountryListState.Initial,
)
