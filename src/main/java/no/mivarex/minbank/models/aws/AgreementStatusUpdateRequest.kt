package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

/**
 * A request to set status for an agreement
 */
@JsonClass(generateAdapter = true)
class AgreementStatusUpdateRequest(
  val customerInfo: CustomerInfo,
  val emailNotification: Boolean?,
  val smsNotification: Boolean?,
)
