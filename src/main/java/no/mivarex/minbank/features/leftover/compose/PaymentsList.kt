/*
 * Turns a PendingSyreTo state into lazy list items. The empty-state object adds one EmptyPoster
 * item. A Payments value adds, for each group, a title item and a card item. The refreshing object
 * appends the shared loading items, and the loading object adds one error-colored text. Any other
 * state adds nothing.
 */
package no.mivarex.minbank.features.leftover.compose

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.dimens.Dimens
import app.currency3.MoneyFormat
import app.ui.model.CurrencyCode
import app.ui.model.IconSpec
import app.ui.model.Money
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.tetris.library.components.card.CardFrame
import no.mivarex.tetris.library.components.cell.Cell
import no.mivarex.tetris.library.components.cell.center.CenterSlot
import no.mivarex.tetris.library.components.cell.left.CellSlot
import no.mivarex.tetris.library.components.cell.right.CellItem
import androidx.compose.ui.res.stringResource
import no.mivarex.minbank.R
import no.mivarex.tetris.library.components.poster.EmptyPoster
import syreto.PaymentGroup as PaymentGroupData
import syreto.PendingSyreTo

/**
 * Each item becomes a Cell with its icon on the iconBackground color, its title alone in the
 * center, and its amount wrapped as Money in the item's currency, shown with its minus sign.
 */
@Composable
private fun PaymentGroup(group: PaymentGroupData) {

    CardFrame {
        group.items.value.map { item ->
            Cell(
                left = CellSlot.IconSlot(
                    icon = IconSpec(
                        item.icon,
                        null,
                        EufemiaTheme.colors.iconBackground
                    )
                ),
                center = CenterSlot.TitleOnly(
                    item.title
                ),
                right = CellItem.Balance(
                    money = Money(
                        amount = item.amount.value,
                        currency = CurrencyCode(item.amount.currency)
                    ),
                    format = MoneyFormat.Sign(
                        showMinusSign = true
                    )
                )
            )
        }
    }
}

/**
 * Adds a single item that shows the no-payments title and subtitle strings.
 */
private fun LazyListScope.addPaymentsHeader() {
    item {
        EmptyPoster(
            title = stringResource(R.string.NO_PAYMENTS_TITLE),
            message = stringResource(R.string.NO_PAYMENTS_SUBTITLE)
        )
    }
}

fun LazyListScope.populatePaymentsList(leftOverTransactions: PendingSyreTo) {
    // The state is compared by equality with the singleton, so only that exact object takes this
    // branch; every other state goes to the else.
    if (leftOverTransactions == PendingSyreTo.PendingEmptyState.INSTANCE) {
        addPaymentsHeader()
    } else {
        if (leftOverTransactions is PendingSyreTo.Payments) {
            // Each group adds two items, its title and then its card, so three groups give six
            // items. A group with no items still adds a title and an empty card.
            leftOverTransactions.groups.value.forEach { group ->
                item {
                    // The large top padding separates this title from the previous group's card,
                    // and the extra-small bottom padding keeps it close to its own card.
                    Text(
                        text = group.title,
                        style = EufemiaTheme.typography.caption,
                        color = EufemiaTheme.colors.textSecondary,
                        modifier = Modifier.padding(
                            start = 0.dp,
                            top = Dimens.INSTANCE.large.dp,
                            end = 0.dp,
                            bottom = Dimens.INSTANCE.xsmall.dp
                        )
                    )
                }
                item {
                    PaymentGroup(group)
                }
            }
        }

        // A Payments value matches neither singleton, so these checks add items only for the
        // refreshing or loading objects and never after listed groups.
        if (leftOverTransactions == PendingSyreTo.PendingRefreshingState.INSTANCE) {
            LeftOverPaymentLoadingKt.addLeftOverItems(this)
        } else if (leftOverTransactions == PendingSyreTo.PendingLoadingState.INSTANCE) {
            item {
                Text(
                    text = "An error occurred while loading payments.",
                    style = EufemiaTheme.typography.body,
                    color = EufemiaTheme.colors.error,
                    modifier = Modifier.padding(
                        top = Dimens.INSTANCE.large.dp,
                        bottom = Dimens.INSTANCE.large.dp
                    ).defaultMinSize(
                        minWidth = Dimens.INSTANCE.xlarge.dp
                    )
                )
            }
        }
    }
}
