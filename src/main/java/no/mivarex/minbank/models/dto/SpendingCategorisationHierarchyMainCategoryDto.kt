/*
 * Middle level of the spending category tree. It holds a main-category code, a name and its
 * subcategories, with value equality, hashing and a string form over all three fields.
 */
package no.mivarex.minbank.models.dto

import no.mivarex.minbank.models.aws.MainCategoryCode

class SpendingCategorisationHierarchyMainCategoryDto(
    val code: MainCategoryCode,
    val name: String,
    val subCategories: List<SpendingCategorisationHierarchySubCategoryDto>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SpendingCategorisationHierarchyMainCategoryDto

        if (code != other.code) return false
        if (name != other.name) return false
        // Compares the subcategory lists element by element and in order, so a reordered list
        // counts as different.
        return subCategories == other.subCategories
    }

    override fun hashCode(): Int {
        var result = code.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + subCategories.hashCode()
        return result
    }

    override fun toString(): String {
        return "SpendingCategorisationHierarchyMainCategoryDto(code=$code, name=$name, subCategories=$subCategories)"
    }
}
