/*
 * Renders the recipient address form as one lazy column: a header and a text field for each of
 * address lines one to three, followed by a carded country cell. The composable holds no state.
 * Values are read from uiState, and each edit goes to the matching line callback, so the caller
 * must feed updated state back before typed text appears. The preview runs the same composable
 * with fixed sample state inside the theme.
 */
package no.mivarex.minbank.features.payments.international.recipientaddress.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.minbank.features.payments.international.newrecipient.content.CountryCell
import no.mivarex.tetris.library.components.card.CardFrame
import no.mivarex.minbank.R
import saveaddress.RecipientAddressState

/**
 * Wraps the sample in EufemiaTheme because ScaffoldContent reads theme colors and typography.
 */
@Preview
@Composable
fun BankAddressScreenPreview() {
    EufemiaTheme(OverlayType.STANDARD, loyaltyProgram = LoyaltyProgram.DEFAULT) {
        ComposableSingletonsScaffoldContentKt.lambda1()
    }
}

@Composable
fun ScaffoldContent(
    uiState: RecipientAddressState,
    navigateToCountrySelection: () -> Unit,
    onAddressLine1Change: (String) -> Unit,
    onAddressLine2Change: (String) -> Unit,
    onAddressLine3Change: (String) -> Unit
) {
    // Background comes before padding, so the bottom padding area is painted with the theme
    // background as well.
    LazyColumn(
        modifier = Modifier.background(color = EufemiaTheme.colors.background).fillMaxSize().padding(bottom = Dimens.INSTANCE.xxsmall.dp),
        verticalArrangement = Arrangement.Top
    ) {
        // Read once here; the three fields show this snapshot until uiState changes and the
        // content recomposes.
        val address = uiState.address
        // Items go header then field for each line, then the country card, for seven items in all.
        addHeader(labelId = R.string.address_line1_header)
        addAddressField(
            value = address.address1,
            labelResId = R.string.address_line1_label,
            testTag = "recipient_address_line1",
            onValueChange = onAddressLine1Change
        )
        addHeader(labelId = R.string.address_line2_header)
        addAddressField(
            value = address.address2,
            labelResId = R.string.address_line2_label,
            testTag = "recipient_address_line2",
            onValueChange = onAddressLine2Change
        )
        addHeader(labelId = R.string.address_line3_header)
        addAddressField(
            value = address.address3,
            labelResId = R.string.address_line3_label,
            testTag = "recipient_address_line3",
            onValueChange = onAddressLine3Change
        )
        // The country picker is the last item, inside a padded card, and receives the navigation
        // callback instead of a text handler.
        item {
            CardFrame(modifier = Modifier.padding(Dimens.INSTANCE.small.dp)) {
                CountryCell(
                    state = uiState.country,
                    navigateToCountry = navigateToCountrySelection,
                    labelId = R.string.address_country_hint,
                    testTag = "recipient_address_country"
                )
            }
        }
    }
}
