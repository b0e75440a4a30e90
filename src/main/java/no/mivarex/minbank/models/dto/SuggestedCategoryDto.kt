/*
 * Pairs one suggested main category with one suggested subcategory.
 */
package no.mivarex.minbank.models.dto

data class SuggestedCategoryDto(
    val mainCategory: SuggestedMainCategoryDto,
    val subCategory: SuggestedSubCategoryDto
)
