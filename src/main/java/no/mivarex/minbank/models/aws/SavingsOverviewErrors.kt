/*
 * Carries optional error text for each savings area: accounts, equities, funds and switch.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SavingsOverviewErrors(
    val accounts: String?,
    val equities: String?,
    val funds: String?,
    val switch: String?
)
