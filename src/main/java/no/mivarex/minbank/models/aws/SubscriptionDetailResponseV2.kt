/*
 * Holds one subscription's details as read from JSON by SubscriptionDetailResponseV2JsonAdapter.
 * logoAccessKey and anomalyReason are its only nullable properties; every other property must be
 * present for deserialisation to succeed.
 */
package no.mivarex.minbank.models.aws

import java.time.LocalDate

import com.squareup.moshi.JsonClass

import no.mivarex.common.data.entity.response.MoneyResponse

@JsonClass(generateAdapter = true)
data class SubscriptionDetailResponseV2(
    val displaySubscriptionText: String,
    val subscriptionProviderName: String,
    val subscriptionId: Int,
    val accountIdentifier: String,
    val providerType: SubscriptionProviderType,
    val lastPaidAmount: MoneyResponse,
    val lastPaidDate: LocalDate,
    val hideIndicator: Boolean,
    val frequency: SubscriptionFrequency,
    val logoAccessKey: String?,
    val estimatedNextPayAmount: MoneyResponse,
    val estimatedNextPayDate: LocalDate,
    val anomalyIndicator: Boolean,
    val isHideable: Boolean,
    val anomalyReason: SubscriptionAnomalyReasons?,
    val subscriptionCode: Int,
)
