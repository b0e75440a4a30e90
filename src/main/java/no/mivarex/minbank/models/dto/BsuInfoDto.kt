/*
 * Groups six BSU money figures as plain fields; unlike BsuDto it is not Parcelable.
 */
package no.mivarex.minbank.models.dto

import no.mivarex.common.data.dto.MoneyDto

data class BsuInfoDto(
    val savedThisYear: MoneyDto,
    val frozenInterest: MoneyDto,
    val maxSavingAllowedTotal: MoneyDto,
    val maxSavingAllowedPerYear: MoneyDto,
    val lockedAmount: MoneyDto,
    val totalAmount: MoneyDto
)
