/*
 * Carries one subscription's details, including its last payment, estimated next payment,
 * frequency, and hide and anomaly flags.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass
import no.mivarex.common.data.entity.response.MoneyResponse
import java.time.LocalDate

/**
 * Only logoAccessKey and anomalyReason may be null. With generateAdapter set, Moshi must also find
 * adapters for the LocalDate, MoneyResponse and enum field types.
 */
@JsonClass(generateAdapter = true)
data class SubscriptionResponseV2(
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
    val isHideable: Boolean,
    val anomalyIndicator: Boolean,
    val anomalyReason: SubscriptionAnomalyReasons?,
)
