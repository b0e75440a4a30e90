package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

/**
 * Where the customer votes.
 */
@JsonClass(generateAdapter = true)
data class VotingUrlResponse(
    val votingUrl: String
)
