/*
 * Holds the same subscription fields as SubscriptionDetailDto, minus subscriptionCode.
 */
package no.mivarex.minbank.models.dto

import java.time.LocalDate

import no.mivarex.common.data.dto.MoneyDto
import no.mivarex.minbank.models.aws.SubscriptionAnomalyReasons
import no.mivarex.minbank.models.aws.SubscriptionFrequency
import no.mivarex.minbank.models.aws.SubscriptionProviderType

/**
 * The defaulted account fields sit mid-list, so omitting them requires naming the later arguments.
 * Positional order differs from the detail class (isHideable before anomalyIndicator), so
 * positional construction and destructuring are not interchangeable between them.
 */
data class SubscriptionDto(
    val displaySubscriptionText: String,
    val subscriptionProviderName: String,
    val subscriptionId: Int,
    val accountIdentifier: String,
    var accountNumber: String = "",
    var accountName: String = "",
    val providerType: SubscriptionProviderType,
    val lastPaidAmount: MoneyDto,
    val lastPaidDate: LocalDate,
    val hideIndicator: Boolean,
    val frequency: SubscriptionFrequency,
    val logoAccessKey: String?,
    val estimatedNextPayAmount: MoneyDto,
    val estimatedNextPayDate: LocalDate,
    val isHideable: Boolean,
    val anomalyIndicator: Boolean,
    val anomalyReason: SubscriptionAnomalyReasons?
)
