/*
 * Pairs a phone number with its button text, both non-null strings.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CallSupportActionResponse(
    val phoneNumber: String,
    val buttonText: String,
)
