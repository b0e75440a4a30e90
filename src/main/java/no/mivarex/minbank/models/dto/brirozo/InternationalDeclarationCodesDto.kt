/*
 * Pairs a money limit with its list of declaration codes.
 */
package no.mivarex.minbank.models.dto.brirozo

import no.mivarex.common.data.dto.MoneyDto

data class InternationalDeclarationCodesDto(
    val limit: MoneyDto,
    val codes: List<DeclarationCodeDto>
)
