/*
 * Pairs a money amount with a rate held as a string.
 */
package no.mivarex.minbank.models.dto

import no.mivarex.common.data.dto.MoneyDto

data class InterestRateDto(
        val amount: MoneyDto,
        val rate: String
)
