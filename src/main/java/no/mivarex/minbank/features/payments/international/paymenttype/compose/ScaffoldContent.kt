/*
 * Renders the body of the payment-type screen as a full-size LazyColumn on the theme's page
 * background. The column holds a single card row showing the cost of services. That row reads only
 * model.amount, formats it with NewPaymentFormatter and places the result in a localized string
 * resource. The caller's modifier, which carries the Scaffold padding, is applied first.
 */
package no.mivarex.minbank.features.payments.international.paymenttype.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import model.PaymentTypeModel
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.minbank.features.payments.international.newpayment.NewPaymentFormatter
import no.mivarex.tetris.library.components.card.CardFrame
import no.mivarex.tetris.library.components.cell.Cell
import no.mivarex.tetris.library.components.cell.center.CenterSlot
import no.mivarex.tetris.library.components.cell.left.CellSlot
import no.mivarex.tetris.library.components.cell.right.CellItem
import no.mivarex.minbank.R

@Composable
fun ScaffoldContent(
    modifier: Modifier = Modifier,
    model: PaymentTypeModel
) {
    // Because the caller's padding comes before background, the page color fills only the area
    // inside that padding.
    LazyColumn(
            modifier = modifier
                    .testTag("payment_type_lazy_column")
                    .background(EufemiaTheme.colors.pageBackground)
                    .fillMaxSize(),
            verticalArrangement = Arrangement.Top
    ) {
        // The list has exactly one item. Any new row needs its own item block here, and rows stack
        // from the top in the order they are declared.
        item {
            PaymentFeeCell(model)
        }
    }
}

@Preview
@Composable
private fun ScaffoldPreview() {
    EufemiaTheme(overlayType = OverlayType.STANDARD, loyaltyProgram = LoyaltyProgram.DEFAULT) {
        // With a default PaymentTypeModel, the preview shows whatever amount that model holds by
        // default.
        ScaffoldContent(
            modifier = Modifier,
            model = PaymentTypeModel()

        )
    }
}

@Composable
private fun PaymentFeeCell(
    model: PaymentTypeModel
) {
   // The card is inset on the left and right by the theme's small dimension, converted to dp.
   CardFrame(modifier = Modifier.padding(horizontal = Dimens.INSTANCE.small.dp)){
        // The center slot gets two strings in this order: the cost-of-services text, then
        // model.amount formatted by NewPaymentFormatter and inserted into the formatted-amount
        // string resource. The right slot is only a spacer, and the test tag lets tests find this
        // row.
        Cell(
                CellSlot.TitleSlot,
                CenterSlot.TitleWithLabel(
                        stringResource(R.string.international_type_of_payment_cost_of_services),
                        stringResource(
                                R.string.international_type_of_payment_formatted_amount,
                                NewPaymentFormatter.formatAmountDefaults(NewPaymentFormatter.INSTANCE, model.amount, 0.0, null, 6, null)
                        )
                ),
                CellItem.Spacer,
                modifier = Modifier.testTag("payment_type_payment_fee_label")
        )
   }
}
