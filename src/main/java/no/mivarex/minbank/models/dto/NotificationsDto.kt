/*
 * Holds three push-notification switches: e-invoice, failed payment and payment received.
 */
package no.mivarex.minbank.models.dto

data class NotificationsDto(
    val receivePushEinvoice: Boolean,
    val receivePushPaymentFailed: Boolean,
    val receivePushPaymentReceive: Boolean
)
