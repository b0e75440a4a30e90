package no.mivarex.minbank.models.cache

import cache.CacheEntry
import strings.StringLookup

/**
 * Data class used when caching the fetched mortgage calculator eligibility
 */
data class MortgageCalculatorEligibilityCache(
    val eligible: Boolean
) : CacheEntry() {
    // The name the repository reads the flag by.
    val isEligible: Boolean get() = eligible

    override fun toString(): String {
        // This overrides the data-class toString by appending the flag and a closing parenthesis.
        return StringLookup.a(9857) + eligible + ")"
    }
}
