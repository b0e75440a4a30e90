/*
 * Renders a country picker screen in Compose as a full-size Scaffold. Its top bar shows the
 * state's title and a navigation icon, and its body hands all list, search and selection rendering
 * to ScaffoldContent. The screen keeps no state of its own: it reads a CountryPickerUiState and
 * passes the three callbacks on unchanged, so the caller owns navigation, search text and what
 * happens on selection. The three previews wrap the screen in EufemiaTheme and show the Loading,
 * Error and Content list states in turn.
 */
package no.mivarex.minbank.features.payments.international.countrypicker

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import app.countrypicker.state.CountryListState
import app.countrypicker.state.CountryPickerUiState
import app.countrypicker.state.CountryWithPreferredCurrencyItem

import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.minbank.features.payments.international.countrypicker.content.ScaffoldContent
import no.mivarex.minbank.features.payments.international.newrecipient.state.CountryItem
import no.mivarex.tetris.library.components.appbar.TopAppBar
import no.mivarex.tetris.library.components.scaffold.Scaffold

/**
 * Recomposes whenever the caller passes a new state; navigateBack reaches only the top bar's nav
 * icon, while onCountrySelected and onSearchChange go only to ScaffoldContent.
 */
@Composable
fun CountryPickerScreen(
    state: CountryPickerUiState,
    navigateBack: () -> Unit,
    onCountrySelected: (CountryWithPreferredCurrencyItem) -> Unit,
    onSearchChange: (String) -> Unit,
) {
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { TopBar(title = state.topBarTitle, navigateBack = navigateBack) },
    ) {
        // Passes a bare Modifier, so any sizing or padding of the body comes from ScaffoldContent
        // itself.
        ScaffoldContent(
            modifier = Modifier,
            countryUiState = state,
            onCountrySelected = onCountrySelected,
            onSearchChange = onSearchChange,
        )
    }
}

/**
 * Each preview passes no-op callbacks, so taps and typing in the preview have no effect.
 */
@Composable
@Preview
private fun ScreenLoadingPreview() {
    // The theme wrapper supplies EufemiaTheme.colors, which TopBar reads for its background, so
    // the screen needs it to render.
    EufemiaTheme(
        overlayType = OverlayType.STANDARD,
        loyaltyProgram = LoyaltyProgram.DEFAULT,
    ) {
        CountryPickerScreen(
            state = CountryPickerUiState(
                topBarTitle = "",
                countryListState = CountryListState.Loading,
            ),
            navigateBack = {},
            onCountrySelected = {},
            onSearchChange = {},
        )
    }
}

@Composable
@Preview
private fun ScreenErrorPreview() {
    EufemiaTheme(
        overlayType = OverlayType.STANDARD,
        loyaltyProgram = LoyaltyProgram.DEFAULT,
    ) {
        CountryPickerScreen(
            state = CountryPickerUiState(
                topBarTitle = "",
                countryListState = CountryListState.Error("1"),
            ),
            navigateBack = {},
            onCountrySelected = {},
            onSearchChange = {},
        )
    }
}

@Composable
@Preview
private fun ScreenListPreview() {
    EufemiaTheme(
        overlayType = OverlayType.STANDARD,
        loyaltyProgram = LoyaltyProgram.DEFAULT,
    ) {
        // Content takes countries grouped in a map keyed by Char, with each key pointing to a list
        // of items that pair a CountryItem with a currency code string.
        CountryPickerScreen(
            state = CountryPickerUiState(
                topBarTitle = "",
                countryListState = CountryListState.Content(
                    countries = mapOf('s' to listOf(
                        CountryWithPreferredCurrencyItem(
                            CountryItem("DE", "Germany"),
                            "EUR",
                        ),
                    )),
                ),
            ),
            navigateBack = {},
            onCountrySelected = {},
            onSearchChange = {},
        )
    }
}

/**
 * Always uses the left-direction drawable as the nav icon, with the close-button string as its
 * content description; the test tag lets UI tests find the bar.
 */
@Composable
private fun TopBar(
    title: String,
    navigateBack: () -> Unit,
) {
    // navigationBarsPadding adds the system navigation bar insets around the app bar, and
    // PaddingValues(0.dp) removes its inner content padding.
    TopAppBar(
        title = title,
        modifier = Modifier
            .navigationBarsPadding()
            .testTag("country_picker_top_app_bar"),
        primaryNavIcon = painterResource(no.mivarex.minbank.R.drawable.ic_direction_left),
        primaryNavContentDescription = stringResource(no.mivarex.minbank.R.string.button_close),
        backgroundColor = EufemiaTheme.colors.topAppBarBackground,
        contentPadding = PaddingValues(0.dp),
        onPrimaryNavClick = navigateBack,
    )
}
