/*
 * Hosts the currency picker's lazy column and fills it from uiState.currencyListState. Loading
 * shows shimmer placeholders, Error shows an error poster with the error code, and CurrencyList
 * shows selectable rows. Each branch adds items through the LazyListScope extensions in this
 * package. The list state also drives clearing keyboard focus.
 */
package no.mivarex.minbank.features.payments.international.currencypicker.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import payments.newrecipient.state.CurrencyPickerUiState
import payments.newrecipient.state.CurrencyState
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import no.mivarex.minbank.common.util.isScrollingUp
import no.mivarex.minbank.features.payments.international.newrecipient.state.CurrencyItem

@Composable
fun ScaffoldContent(
    modifier: Modifier,
    uiState: CurrencyPickerUiState,
    onCurrencySelected: (CurrencyItem) -> Unit,
) {
    val state = rememberLazyListState()
    val focusManager = LocalFocusManager.current

    // The effect is keyed on the boolean from isScrollingUp, so it runs once on first composition
    // and again each time that value flips. Focus is therefore cleared on any change of scroll
    // direction, not only on upward scrolling.
    LaunchedEffect(state.isScrollingUp()) {
        focusManager.clearFocus()
    }

    LazyColumn(
        modifier = modifier
            .fillMaxWidth()
            .padding(bottom = Dimens.INSTANCE.xxsmall.dp),
        state = state,
        verticalArrangement = Arrangement.Top,
    ) {
        // Only one branch runs per composition, so the column holds shimmer, error or rows, never
        // a mix.
        when (val currencyState = uiState.currencyListState) {
            is CurrencyState.Loading -> {
                currencyPickerShimmer()
            }

            is CurrencyState.Error -> {
                errorScreen(errorCode = currencyState.error)
            }

            is CurrencyState.CurrencyList -> {
                currencyItems(
                    selectedCurrencyCode = currencyState.selectedCurrencyCode,
                    currencyList = currencyState.currencies as List<CurrencyItem>,
                    onCurrencySelected = onCurrencySelected
                )
            }
        }
    }
}
