/*
 * Holds required loan information and optional vehicle information decoded from JSON.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VehicleLoanResponse(
  val loanInfo: LoanInfo,
  val vehicleInfo: VehicleInfoResponse?
)
