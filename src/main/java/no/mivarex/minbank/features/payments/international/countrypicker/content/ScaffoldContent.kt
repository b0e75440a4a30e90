/*
 * Renders the country picker body as one lazy list whose items follow the country list state: a
 * shimmer placeholder while loading, an error item built from the state's message, or the content
 * items, which get the current search value and both callbacks. The list's scroll state is also
 * read by a keyboard effect that clears focus when the scroll direction flips, so scrolling ends
 * any typing.
 */
package no.mivarex.minbank.features.payments.international.countrypicker.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import app.countrypicker.state.CountryListState
import app.countrypicker.state.CountryPickerUiState
import app.countrypicker.state.CountryWithPreferredCurrencyItem
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import no.mivarex.minbank.common.util.isScrollingUp
import no.mivarex.minbank.features.payments.components.listShimmer

@Composable
public fun ScaffoldContent(
    modifier: Modifier,
    countryUiState: CountryPickerUiState,
    onCountrySelected: (CountryWithPreferredCurrencyItem) -> Unit,
    onSearchChange: (String) -> Unit
) {
    // The same list state drives the LazyColumn and is read by the focus effect, so both work from
    // one scroll position.
    val scrollBehavior = rememberLazyListState()
    val focusManager = LocalFocusManager.current

    // Drop the keyboard focus whenever the scroll direction changes
    LaunchedEffect(scrollBehavior.isScrollingUp()) {
        // The effect is keyed on the boolean, so it also runs once on first composition and clears
        // any focus held at that moment.
        focusManager.clearFocus()
    }

    LazyColumn(
        modifier
            .fillMaxWidth()
            .padding(
                bottom = Dimens.INSTANCE.xxsmall.dp
            ),
        state = scrollBehavior,
        verticalArrangement = Arrangement.Top
    ) {
        // A null error message becomes an empty string, so errorScreen always gets a non-null
        // code.
        when (val state = countryUiState.countryListState) {
            is CountryListState.Loading -> listShimmer(
                modifier = Modifier.testTag("country_picker_shimmer")
            )

            is CountryListState.Error -> errorScreen(errorCode = state.message.orEmpty())

            is CountryListState.Content -> countryListContent(
                searchValue = countryUiState.searchValue,
                countryList = state.countries,
                onCountrySelected = onCountrySelected,
                onSearchChange = onSearchChange
            )
        }
    }
}
