package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

/**
 * The id of the moved agreement.
 */
@JsonClass(generateAdapter = true)
data class DirectDebitOtherBanksAgreementMoveResponse(
    val objectId: String
)
