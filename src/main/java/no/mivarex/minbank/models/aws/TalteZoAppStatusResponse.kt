/*
 * Status reply where only accountNumber may be null; both other properties are required.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TalteZoAppStatusResponse(
    val accountNumber: String?,
    val applicationStatus: TalteZoAppStatus,
    val detailedProcessStatus: String
)
