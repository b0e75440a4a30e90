package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

/**
 * Contains info about a proposed avtalegiro
 */
@JsonClass(generateAdapter = true)
data class AvtalegiroProposalResponse(
  val note: String?,
  val debitAccountNumber: String,
  val beneficiaryName: String,
  val creditAccountNumber: String,
  val objectId: String,
  val proposalId: Long,
  val cid: String
)
