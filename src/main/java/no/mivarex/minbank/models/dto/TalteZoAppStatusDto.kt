/*
 * Reports an application's status with a title and detailed text; accountNumber may be absent.
 */
package no.mivarex.minbank.models.dto

import no.mivarex.minbank.models.aws.TalteZoAppStatus

data class TalteZoAppStatusDto(
    val accountNumber: String?,
    val applicationStatus: TalteZoAppStatus,
    val processStatusTitle: String,
    val detailedProcessStatus: String
)
