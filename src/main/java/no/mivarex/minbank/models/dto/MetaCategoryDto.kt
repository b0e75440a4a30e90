/*
 * Carries one meta category's amount, in/out indicator, code, name, transaction count and an
 * untyped habits list, with shorter read-only getters that return the matching constructor
 * properties unchanged.
 */
package no.mivarex.minbank.models.dto

import no.mivarex.common.data.dto.MoneyDto
import no.mivarex.minbank.models.aws.MetaCategoryCode
import no.mivarex.minbank.models.aws.SpendingMoneyOutIndicator

data class MetaCategoryDto(
    val metaCategoryAmount: MoneyDto,
    val moneyInOutIndicator: SpendingMoneyOutIndicator,
    val metaCategoryCode: MetaCategoryCode,
    val metaCategoryName: String,
    val metaCategoryTransactionCount: Int,
    val habits: List<*>
) {
    // The names the spending overview reads these by.
    val code get() = metaCategoryCode
    val name get() = metaCategoryName
    val money get() = metaCategoryAmount
    val moneyOutIndicator get() = moneyInOutIndicator
}
