/*
 * Carries one subscription's detail: provider, last payment and estimated next payment with
 * amounts and dates, frequency, hide and anomaly flags, and a numeric subscriptionCode. Only
 * accountNumber and accountName are var, defaulting to empty strings, so they can be filled in
 * after construction.
 */
package no.mivarex.minbank.models.dto

import java.time.LocalDate

import no.mivarex.common.data.dto.MoneyDto
import no.mivarex.minbank.models.aws.SubscriptionAnomalyReasons
import no.mivarex.minbank.models.aws.SubscriptionFrequency
import no.mivarex.minbank.models.aws.SubscriptionProviderType

/**
 * Generated equals, hashCode and copy cover every constructor property, including the mutable
 * account fields, so assigning them changes equality and hash.
 */
data class SubscriptionDetailDto(
    val displaySubscriptionText: String,
    val subscriptionProviderName: String,
    val subscriptionId: Int,
    val accountIdentifier: String,
    val providerType: SubscriptionProviderType,
    val lastPaidAmount: MoneyDto,
    val lastPaidDate: LocalDate,
    val hideIndicator: Boolean,
    val frequency: SubscriptionFrequency,
    val logoAccessKey: String?,
    val estimatedNextPayAmount: MoneyDto,
    val estimatedNextPayDate: LocalDate,
    val anomalyIndicator: Boolean,
    val isHideable: Boolean,
    val anomalyReason: SubscriptionAnomalyReasons?,
    val subscriptionCode: Int,
    var accountNumber: String = "",
    var accountName: String = ""
)
