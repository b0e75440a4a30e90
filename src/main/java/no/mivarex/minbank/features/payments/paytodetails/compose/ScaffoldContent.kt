/*
 * Renders the pay-to-details screen body as a full-width lazy column on the theme background. When
 * the state's visibility is Visible, the column holds one padded card with the recipient name,
 * currency, bank account and address cells. For any other visibility, the column has no items.
 */
package no.mivarex.minbank.features.payments.paytodetails.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp

import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.tetris.library.components.card.CardFrame

import recipient.PayToDetailsState
import recipient.RecipientVisibility

@Composable
fun ScaffoldContent(state: PayToDetailsState) {
  LazyColumn(
    modifier = Modifier
      .background(EufemiaTheme.colors.background)
      .fillMaxWidth()
      .padding(bottom = Dimens.INSTANCE.xxsmall.dp),
    verticalArrangement = Arrangement.Top,
  ) {
    val visibility = state.visibility
    // Copying visibility into a local lets the is-check smart-cast it to Visible, so payToDetails
    // gets the narrowed type; any other visibility adds nothing.
    if (visibility is RecipientVisibility.Visible) payToDetails(visibility)
  }
}

@Composable
@Preview
private fun ScaffoldPreview() {
  // The preview renders a default PayToDetailsState, so what it shows follows that state's default
  // visibility.
  EufemiaTheme(OverlayType.STANDARD, false, LoyaltyProgram.DEFAULT) { ScaffoldContent(PayToDetailsState()) }
}

fun LazyListScope.payToDetails(state: RecipientVisibility.Visible) {
  item {
    CardFrame(Modifier.padding(Dimens.INSTANCE.small.dp)) {
      with(state) {
        RecipientNameCell(recipientName)
        CurrencyCell(currency)
        BankAccountCell(bankAccount)
        RecipientAddressCell(recipientAddress)
      }
    }
  }
}
