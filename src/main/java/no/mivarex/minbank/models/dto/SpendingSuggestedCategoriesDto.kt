package no.mivarex.minbank.models.dto

/**
 * The categories suggested for a transaction, in the order the server ranks them.
 */
data class SpendingSuggestedCategoriesDto(
    val suggestedCategories: List<SuggestedCategoryDto>
)
