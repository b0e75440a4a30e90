package no.mivarex.minbank.models.dto

/**
 * List item holding only a year; it passes 1 to the SubscriptionPaymentHistoryItem constructor.
 */
data class DateHeaderItem(
    val year: Int,
) : SubscriptionPaymentHistoryItem(1)
