/*
 * Pairs a cidValidation value with an integer cidLength, and both are required in JSON.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CidDetails(
    val cidValidation: CidValidation,
    val cidLength: Int
)
