/*
 * Top level of a spending category tree. It holds a meta-category code, its name, an in/out
 * indicator string and a list of main categories, which in turn hold subcategories. Equality,
 * hashing and toString cover all four fields, so comparing two trees compares the nested lists
 * element by element. name and inOutIndicator are private but still count toward equality.
 */
package no.mivarex.minbank.models.dto

import no.mivarex.minbank.models.aws.MetaCategoryCode

class SpendingCategorisationHierarchyDto(
    val code: MetaCategoryCode,
    private val name: String,
    private val inOutIndicator: String,
    val mainCategories: List<SpendingCategorisationHierarchyMainCategoryDto>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SpendingCategorisationHierarchyDto

        if (code != other.code) return false
        if (name != other.name) return false
        if (inOutIndicator != other.inOutIndicator) return false
        // List equality depends on order, so the same main categories in a different order are
        // unequal.
        return mainCategories == other.mainCategories
    }

    override fun hashCode(): Int {
        var result = code.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + inOutIndicator.hashCode()
        result = 31 * result + mainCategories.hashCode()
        return result
    }

    override fun toString(): String {
        return "SpendingCategorisationHierarchyDto(code=$code, name=$name, inOutIndicator=$inOutIndicator, mainCategories=$mainCategories)"
    }
}
