/*
 * Holds two day counts and overrides toString to build text from a looked-up prefix plus both
 * values.
 */
package no.mivarex.ciam.authenticationlib.identity.core.common.models

import strings.StringLookup

data class StrongAuthConfig(
    val expirationDay: Int,
    val thresholdDay: Int
) {
    override fun toString(): String {
        return StringLookup.lookup(5164) + expirationDay + ", thresholdDay=" + thresholdDay + ")"
    }
}
