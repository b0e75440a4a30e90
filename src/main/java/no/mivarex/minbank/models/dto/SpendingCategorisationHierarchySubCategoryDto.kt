/*
 * Leaf of the spending category tree. It holds a subcategory code, a name and a flag read as
 * skipRecategorisingSimilarTransactions, and all three fields drive equality, hashing and the
 * string form.
 */
package no.mivarex.minbank.models.dto

import no.mivarex.minbank.models.aws.SpendingSubCategoryCode

class SpendingCategorisationHierarchySubCategoryDto(
    val code: SpendingSubCategoryCode,
    val name: String,
    val skipRecategorisingSimilarTransactions: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SpendingCategorisationHierarchySubCategoryDto

        if (code != other.code) return false
        if (name != other.name) return false
        // Two entries that match on code and name but differ in the flag are unequal.
        return skipRecategorisingSimilarTransactions == other.skipRecategorisingSimilarTransactions
    }

    override fun hashCode(): Int {
        var result = code.hashCode()
        result = 31 * result + name.hashCode()
        // The flag adds 1 when true and 0 when false, after the earlier hash is multiplied by 31.
        result = 31 * result + (if (skipRecategorisingSimilarTransactions) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "SpendingCategorisationHierarchySubCategoryDto(code=$code, name=$name, skipRecategorisingSimilarTransactions=$skipRecategorisingSimilarTransactions)"
    }
}
