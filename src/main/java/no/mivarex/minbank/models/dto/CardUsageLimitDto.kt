/*
 * Holds a card's usage limit as returned by the backend, together with two flags computed once at
 * construction. Because those flags live in the class body, they stay out of equals and copy's
 * parameters. copy does recompute them.
 */
package no.mivarex.minbank.models.dto

import java.math.BigDecimal

import no.mivarex.common.data.dto.MoneyDto
import no.mivarex.minbank.common.util.CurrencyFormatter.isZero
import no.mivarex.minbank.models.aws.CardUsageLimitPerformer
import no.mivarex.minbank.models.aws.CardUsageLimitStatus
import no.mivarex.minbank.models.aws.CardUsageLimitType

data class CardUsageLimitDto(
    val cardId: String,
    val type: CardUsageLimitType,
    val status: CardUsageLimitStatus,
    val amountLimit: MoneyDto,
    val maximumInput: MoneyDto,
    val minimumInput: MoneyDto,
    val performedBy: CardUsageLimitPerformer,
    val timestamp: String?,
    val canUpdateCardUsageLimit: Boolean,
) {
    /**
     * && binds tighter than ||. NOT_BLOCKED gives true whatever the amount, BLOCKED needs an
     * amount above zero, and any other status gives false. Example: BLOCKED with 0 is false, and
     * BLOCKED with 500 is true.
     */
    val canBlock: Boolean = status == CardUsageLimitStatus.NOT_BLOCKED ||
        status == CardUsageLimitStatus.BLOCKED &&
        amountLimit.value > BigDecimal.ZERO
    val hasValidAmount: Boolean = !amountLimit.value.isZero()
}
