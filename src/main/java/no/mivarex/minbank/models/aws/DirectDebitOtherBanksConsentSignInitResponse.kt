package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

/**
 * The page where the customer signs the consent.
 */
@JsonClass(generateAdapter = true)
data class DirectDebitOtherBanksConsentSignInitResponse(
    val signingUrl: String
)
