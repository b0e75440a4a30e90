/*
 * Holds a suggested subcategory as a typed code and a display name.
 */
package no.mivarex.minbank.models.dto

import no.mivarex.minbank.models.aws.SpendingSubCategoryCode

data class SuggestedSubCategoryDto(
    val code: SpendingSubCategoryCode,
    val name: String
)
