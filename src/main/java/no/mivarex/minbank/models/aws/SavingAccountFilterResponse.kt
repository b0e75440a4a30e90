/*
 * Pairs an account identifier with a visibility flag; both fields are non-null.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SavingAccountFilterResponse(
	val accountIdentifier: String,
	val visible: Boolean
)
