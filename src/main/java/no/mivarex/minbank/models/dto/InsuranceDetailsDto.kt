/*
 * Holds an agreement's current details, its renewed details or null, and its display status.
 */
package no.mivarex.minbank.models.dto

import no.mivarex.minbank.models.aws.InsuranceDisplayStatus

data class InsuranceDetailsDto(
    val agreementNumber: String,
    val currentAgreement: AgreementDetailsDto,
    val renewedAgreement: AgreementDetailsDto?,
    val displayStatus: InsuranceDisplayStatus
)
