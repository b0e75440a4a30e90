/*
 * Carries a loan amount and product code; Moshi serialises it through
 * TalteZoCreateAppRequestJsonAdapter.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass
import no.mivarex.minbank.models.TalteZoProductCode

@JsonClass(generateAdapter = true)
data class TalteZoCreateAppRequest(val loanAmount: Int, val productCode: TalteZoProductCode)
