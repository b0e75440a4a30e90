/*
 * Loan types; in JSON, ANNUITY is spelled "Annuity" and UNKNOWN stays as named.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.Json

enum class QualificationLoanType {
    @Json(name = "Annuity")
    ANNUITY,
    UNKNOWN
}
