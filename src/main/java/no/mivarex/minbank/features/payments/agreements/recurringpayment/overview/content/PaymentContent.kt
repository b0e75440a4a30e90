/*
 * Adds one row per recurring payment to a lazy list, each drawn by PaymentItem and given the same
 * callback for opening the details screen.
 */
package no.mivarex.minbank.features.payments.agreements.recurringpayment.overview.content

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.payment.model.RecurringPaymentItem
import no.mivarex.minbank.features.payments.agreements.recurringpayment.overview.components.PaymentItem

internal fun addRecurringPaymentItems(
    scope: LazyListScope,
    recurringPaymentItems: List<RecurringPaymentItem>,
    navigateToDetailsScreen: (String) -> Unit,
) {

    // No key is given, so rows are tracked by their position in the list.
    scope.items(recurringPaymentItems) { item ->
        PaymentItem(
            item = item,
            navigateToDetailsScreen = navigateToDetailsScreen,
        )
    }
}
