/*
 * Builds the payment details section from an OverdueState: rows for the current minimum amount,
 * overdue amount, overdue date and avtelegiroStatus, each shown only when its field is non-null.
 * The first three rows draw their divider after themselves and the last row draws none, so each
 * separator travels with the row above it. The overdue date uses a Cell with a description line,
 * while the other rows use detailsItemCell.
 */
package no.mivarex.minbank.features.accountcondition

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import no.mivarex.tetris.library.components.cell.Cell
import no.mivarex.tetris.library.components.cell.center.CenterSlot
import no.mivarex.tetris.library.components.cell.left.CellSlot
import no.mivarex.tetris.library.components.cell.right.CellItem
import no.mivarex.tetris.library.components.divider.Divider
import no.mivarex.minbank.R

/**
 * Nothing is composed until the caller invokes the returned lambda.
 */
internal fun paymentDetailsLambda(
    state: OverdueState,
): @Composable () -> Unit =
    {
        val label = state.label
        if (label != null) {
            // state.label supplies the value shown as the current minimum amount, while the
            // resource supplies the visible label.
            detailsItemCell(
                label = stringResource(R.string.slot_account_creditCard_paymentdetailspage_currentminimumamount),
                value = label,
                modifier = Modifier.testTag("TEST_TAG_ACCOUNTPAYMENTDETAILSTAGS_CURRENTMINIMUMAMOUNT"),
            )
            Divider(Modifier.padding(horizontal = Dimens.INSTANCE.small.dp))
        }
        val overdueAmount = state.overdueAmount
        if (overdueAmount != null) {
            detailsItemCell(
                label = stringResource(R.string.slot_account_creditCard_paymentdetailspage_overdueamount),
                value = overdueAmount,
                modifier = Modifier.testTag("TEST_TAG_ACCOUNTPAYMENTDETAILSTAGS_OVERDUEAMOUNT"),
            )
            Divider(Modifier.padding(horizontal = Dimens.INSTANCE.small.dp))
        }
        val overdueDate = state.overdueDate
        if (overdueDate != null) {
            // Built as a Cell so the title can carry a description line, with the date as the
            // right-hand status item.
            Cell(
                left = CellSlot.TitleSlot,
                center =
                    CenterSlot.TitleWithLabel(
                        stringResource(R.string.slot_account_creditCard_paymentdetailspage_overduedate),
                        stringResource(R.string.slot_account_creditCard_paymentdetailspage_overduedate_description),
                    ),
                right = CellItem.Status2(overdueDate),
                modifier = Modifier.testTag("TEST_TAG_ACCOUNTPAYMENTDETAILSTAGS_OVERDUEDATE"),
            )
            Divider(Modifier.padding(horizontal = Dimens.INSTANCE.small.dp))
        }
        val avtelegiroStatus = state.avtelegiroStatus
        if (avtelegiroStatus != null) {
            // This last row adds no trailing divider because nothing is drawn after it.
            detailsItemCell(
                label = stringResource(R.string.slot_account_creditCard_paymentdetailspage_avtelegirostatus),
                value = avtelegiroStatus,
                modifier = Modifier.testTag("TEST_TAG_ACCOUNTPAYMENTDETAILSTAGS_AVTELEGIROSTATUS"),
            )
        }
    }
