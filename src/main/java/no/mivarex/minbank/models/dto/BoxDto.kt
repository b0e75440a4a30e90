/*
 * Pairs a money amount with a text label, with no behaviour of its own.
 */
package no.mivarex.minbank.models.dto

import no.mivarex.common.data.dto.MoneyDto

data class BoxDto(
    val amount: MoneyDto,
    val label: String
)
