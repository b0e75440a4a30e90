/*
 * An account's settings: the identifier and two flags are required, while the provider fields and
 * sorting order may be null.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountSetting(
    val accountIdentifier: String,
    val providerType: String?,
    val providerId: String?,
    val userSortingOrder: Int?,
    val visible: Boolean,
    val prioritized: Boolean,
)
