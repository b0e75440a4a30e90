/*
 * Holds a suggested main category as a typed code and a display name.
 */
package no.mivarex.minbank.models.dto

import no.mivarex.minbank.models.aws.MainCategoryCode

data class SuggestedMainCategoryDto(
    val code: MainCategoryCode,
    val name: String
)
