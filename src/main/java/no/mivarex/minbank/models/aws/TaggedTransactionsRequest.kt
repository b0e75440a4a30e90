package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

/**
 * The full list of tags a transaction gets; tags not listed are removed.
 */
@JsonClass(generateAdapter = true)
data class TaggedTransactionsRequest(
    val tags: List<TagRequest>
)
