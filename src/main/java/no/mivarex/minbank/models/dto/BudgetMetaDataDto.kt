package no.mivarex.minbank.models.dto

/**
 * Groups category, frequency and type options in one object; any list may be empty.
 */
data class BudgetMetaDataDto(
    val categories: List<BudgetMetaDataCategory>,
    val frequencies: List<BudgetMetaDataFrequency>,
    val types: List<BudgetMetaDataType>,
) {
}
