package no.mivarex.minbank.models.dto

import no.mivarex.minbank.models.aws.AgreementProvider
import no.mivarex.minbank.models.aws.AgreementStatus
import no.mivarex.minbank.models.aws.CustomerInfo

/**
 * Represents status of an Agreement in the specified provider.
 */
data class AgreementStatusDto(
  var customerInfo: CustomerInfo?,
  val emailNotification: Boolean,
  val objectId: String,
  val provider: AgreementProvider,
  val smsNotification: Boolean,
  var status: AgreementStatus
)
