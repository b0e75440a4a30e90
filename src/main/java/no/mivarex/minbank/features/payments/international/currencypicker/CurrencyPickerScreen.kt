/*
 * Shows the currency picker for international payments as a full-screen scaffold. Its top bar
 * calls navigateBack, and its body passes the whole UI state to ScaffoldContent, which passes a
 * chosen CurrencyItem back through onCurrencySelected. The screen keeps no state of its own: the
 * caller supplies the state and both callbacks, and the screen redraws when a new state arrives.
 * Three previews draw it in light and night mode for the loading, list and error values of
 * CurrencyState.
 */
package no.mivarex.minbank.features.payments.international.currencypicker

import android.content.res.Configuration
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.minbank.features.payments.international.currencypicker.content.ScaffoldContent
import no.mivarex.minbank.features.payments.international.newrecipient.state.CurrencyItem
import no.mivarex.tetris.library.components.appbar.TopAppBar
import no.mivarex.tetris.library.components.scaffold.Scaffold
import payments.newrecipient.state.CurrencyPickerUiState
import payments.newrecipient.state.CurrencyState
import app.constants2.AttributeIdsF
import resources.Strings
import view.styles.ViewStyles

@Composable
fun CurrencyPickerScreen(
    state: CurrencyPickerUiState,
    navigateBack: () -> Unit,
    onCurrencySelected: (CurrencyItem) -> Unit,
) {
    // Only the scaffold is given fillMaxSize, so the screen fills the window and the top bar sits
    // above the body.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TopBar(navigateBack = navigateBack)
        }
    ) {
        // The body gets a plain Modifier, so its size and padding come from ScaffoldContent.
        ScaffoldContent(
            modifier = Modifier,
            uiState = state,
            onCurrencySelected = onCurrencySelected,
        )
    }
}

@Composable
private fun TopBar(
    navigateBack: () -> Unit,
) {
    // The test tag lets UI tests find the bar, and zero elevation leaves no shadow between bar and
    // list. Tapping the navigation icon calls navigateBack with no other step.
    TopAppBar(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("currency_picker_top_app_bar"),
        title = stringResource(Strings.currencyPickerTitle),
        primaryNavIcon = painterResource(AttributeIdsF.navigationIcon),
        primaryNavContentDescription = stringResource(ViewStyles.secondaryTint),
        backgroundColor = EufemiaTheme.colors.topAppBarBackground(),
        elevation = 0.dp,
        onPrimaryNavClick = navigateBack
    )
}

@Preview(name = "Currency Picker Screen Loading")
@Preview(name = "Currency Picker Screen Loading dark", uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun ScreenLoadingPreview() {
    // The loading state is the shared INSTANCE object, so no data is built for this preview.
    val preview = CurrencyPickerUiState(CurrencyState.Loading.INSTANCE)

    // TopBar reads EufemiaTheme.colors, so each preview wraps the screen in EufemiaTheme with the
    // standard overlay and default loyalty program.
    EufemiaTheme(
        overlayType = OverlayType.STANDARD,
        loyaltyProgram = LoyaltyProgram.DEFAULT,
    ) {
        CurrencyPickerScreen(
            state = preview,
            navigateBack = {},
            onCurrencySelected = {}
        )
    }
}

@Preview(name = "Currency Picker Screen list")
@Preview(name = "Currency Picker Screen list dark", uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun ScreenListPreview() {
    // Two sample items give the list preview more than one row to draw.
    val currencyList: List<CurrencyItem> = listOf(
        CurrencyItem(currencyCode = "EUR", currencyName = "Euro", countryCode = "EU"),
        CurrencyItem(currencyCode = "GBP", currencyName = "British pound", countryCode = "GB"),
    )

    // The leading "EUR" argument repeats the code of the first item in currencyList.
    val preview = CurrencyPickerUiState(
        CurrencyState.CurrencyList(
            "EUR",
            currencyList,
        ))

    EufemiaTheme(
        overlayType = OverlayType.STANDARD,
        loyaltyProgram = LoyaltyProgram.DEFAULT,
    ) {
        CurrencyPickerScreen(
            state = preview,
            navigateBack = {},
            onCurrencySelected = {}
        )
    }
}

@Preview(name = "Currency Picker Screen error")
@Preview(name = "Currency Picker Screen error dark", uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun ScreenErrorPreview() {
    val preview = CurrencyPickerUiState(currencyListState = CurrencyState.Error("1"))

    EufemiaTheme(
        overlayType = OverlayType.STANDARD,
        loyaltyProgram = LoyaltyProgram.DEFAULT,
    ) {
        // The empty lambdas mean back and selection taps do nothing in previews.
        CurrencyPickerScreen(
            state = preview,
            navigateBack = {},
            onCurrencySelected = {}
        )
    }
}
