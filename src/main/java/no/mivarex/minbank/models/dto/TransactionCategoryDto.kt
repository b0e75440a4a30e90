/*
 * Holds one category assignment for a transaction at three levels (main, meta and spending
 * sub-category), each as a code paired with its display name.
 */
package no.mivarex.minbank.models.dto

import no.mivarex.minbank.models.aws.MainCategoryCode
import no.mivarex.minbank.models.aws.MetaCategoryCode
import no.mivarex.minbank.models.aws.SpendingSubCategoryCode

data class TransactionCategoryDto(
    val mainCategoryCode: MainCategoryCode,
    val mainCategoryName: String,
    val metaCategoryCode: MetaCategoryCode,
    val metaCategoryName: String,
    val subCategoryCode: SpendingSubCategoryCode,
    val subCategoryName: String
)
