/*
 * Describes the terms-and-conditions payload. pageTitle and description are required strings, and
 * every other section is nullable so the JSON may leave it out. @JsonClass(generateAdapter = true)
 * makes Moshi use a dedicated adapter class for each type, such as
 * TermsAndConditionsResponseJsonAdapter for the top level. Conditions, Terms and Rules all have
 * the same shape: a title and a list of Text entries.
 */
package no.mivarex.common.data.entity.response.products

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TermsAndConditionsResponse(
    val pageTitle: String,
    val description: String,
    val buttonTitle: String?,
    val conditions: Conditions?,
    val agreement: Agreement?,
    val interestRate: InterestRate?,
    val terms: Terms?,
    val consent: Consent?,
    val rules: Rules?
) {

    @JsonClass(generateAdapter = true)
    data class Conditions(
        val title: String,
        val texts: List<Text>
    )

    @JsonClass(generateAdapter = true)
    data class Agreement(
        val title: String,
        val url: String
    )

    @JsonClass(generateAdapter = true)
    data class InterestRate(
        val footnote: String,
        val rate: String,
        val text: String
    )

    @JsonClass(generateAdapter = true)
    data class Terms(
        val title: String,
        val texts: List<Text>
    )

    /**
     * The consent section itself is optional, but when it is present all five strings are
     * required.
     */
    @JsonClass(generateAdapter = true)
    data class Consent(
        val explanation: String,
        val header: String,
        val description: String,
        val checkboxText: String,
        val consentText: String
    )

    @JsonClass(generateAdapter = true)
    data class Rules(
        val title: String,
        val texts: List<Text>
    )

    /**
     * Nothing in these classes sorts by systemSortingOrder, so each texts list keeps the order it
     * had in the JSON.
     */
    @JsonClass(generateAdapter = true)
    data class Text(
        val systemSortingOrder: Int,
        val text: String
    )
}
