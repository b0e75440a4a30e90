/*
 * Request body with optional account and timeFrame lists plus a required monthly flag. Its
 * toString starts with a looked-up string.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass
import strings.StringLookup

@JsonClass(generateAdapter = true)
data class HeroConfigRequest(val accounts: List<HeroConfigAccountRequest>?, val timeFrame: List<Int>?, val monthly: Boolean) {
    override fun toString(): String =
        StringLookup.a(5826) + accounts + ", timeFrame=" + timeFrame + ", monthly=" + monthly + ")"
}
