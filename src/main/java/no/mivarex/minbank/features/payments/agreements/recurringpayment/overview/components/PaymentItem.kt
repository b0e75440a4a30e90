/*
 * Draws one tappable row of the recurring payment overview. The row shows the item's frequency and
 * title in the center, its amount with a navigation cue on the right, and nothing on the left. A
 * tap hands the item's payment agreement id to the supplied callback.
 */
package no.mivarex.minbank.features.payments.agreements.recurringpayment.overview.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.currency3.MoneyFormat
import app.payment.model.RecurringPaymentItem
import app.ui.model.CurrencyCode
import app.ui.model.Money
import no.mivarex.tetris.library.components.cell.Cell
import no.mivarex.tetris.library.components.cell.center.CenterSlot
import no.mivarex.tetris.library.components.cell.left.CellSlot
import no.mivarex.tetris.library.components.cell.right.CellItem

@Composable
internal fun PaymentItem(
    item: RecurringPaymentItem,
    navigateToDetailsScreen: (String) -> Unit
) {
    // The currency is fixed to NOK for every item, and the amount is shown emphasized.
    Cell(
        left = CellSlot.Empty,
        center =
            CenterSlot.LabelWithTitle(
                item.paymentFrequency,
                item.title
            ),
        right =
            CellItem.BalanceAndNavigation(
                money = Money(amount = item.amount, currency = CurrencyCode("NOK")),
                format = MoneyFormat.Format(),
                isEmphasized = true
            ),
        modifier =
            Modifier
                .fillMaxWidth()
                .testTag(tag = "overview_payment_item")
                .semantics(mergeDescendants = false) {
                    // The row's spoken label comes from the item's own description.
                    // mergeDescendants is false, so the row does not merge its children's
                    // semantics into this node.
                    contentDescription = item.actionContentDescription
                },
        onClick = { navigateToDetailsScreen(item.paymentAgreementId) }
    )
}
