/*
 * Groups the budget categories, frequencies and types into one value object, holding each list as
 * it is passed in.
 */
package no.mivarex.minbank.models.dto

import no.mivarex.minbank.models.aws.BudgetFrequency
import no.mivarex.minbank.models.aws.BudgetMetaCategory
import no.mivarex.minbank.models.aws.BudgetType

data class BudgetMetaDataDto(
    val categories: List<BudgetMetaCategory>,
    val frequencies: List<BudgetFrequency>,
    val types: List<BudgetType>,
) {
}
