/*
 * Sealed base whose items each carry an Int view type, which is private. ViewType is an IntDef
 * limited to DATE_HEADER or PAYMENT_HISTORY, with source retention.
 */
package no.mivarex.minbank.models.dto

import androidx.annotation.IntDef

sealed class SubscriptionPaymentHistoryItem(private val viewType: Int) {
    @IntDef(DATE_HEADER, PAYMENT_HISTORY)
    @Retention(AnnotationRetention.SOURCE)
    annotation class ViewType

    companion object {
        const val DATE_HEADER = 0
        const val PAYMENT_HISTORY = 1
    }

}
