/*
 * Carries one merchant's name, money amount, transaction count, sort order and an untyped interval
 * list.
 */
package no.mivarex.minbank.models.dto

import no.mivarex.common.data.dto.MoneyDto

data class MerchantDto(
    val amount: MoneyDto,
    val intervals: List<*>,
    val name: String,
    val systemSortingOrder: Int,
    val transactionCount: Int
)
