/*
 * Holds two composable lambdas that render PaymentDateCell under one test tag with an empty
 * navigateToDate. Each builds its PaymentDate from LocalDate.now(), so the date shown follows the
 * day the preview runs. Only the date and its optional day-text resource differ between them.
 */
package no.mivarex.minbank.features.payments.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.constants2.SlotConstants
import java.time.LocalDate

internal object PaymentDateCellPreviews {
    @Suppress("ktlint:standard:property-naming")
    val `previewLambda1` =
        @Composable {
            // Pairs today's date with the SlotConstants.paymentDay text resource.
            PaymentDateCell(
                modifier = Modifier.testTag(tag = "new_payment_payment_date_cell"),
                paymentDate = PaymentDate(
                    localDate = LocalDate.now(),
                    dateTextRes = SlotConstants.paymentDay,
                ),
                navigateToDate = {},
            )
        }

    @Suppress("ktlint:standard:property-naming")
    val `previewLambda2` =
        @Composable {
            // Ten days ahead with dateTextRes set to null, covering a date without a day text.
            PaymentDateCell(
                modifier = Modifier.testTag(tag = "new_payment_payment_date_cell"),
                paymentDate = PaymentDate(
                    localDate = LocalDate.now().plusDays(10),
                    dateTextRes = null,
                ),
                navigateToDate = {},
            )
        }
}
