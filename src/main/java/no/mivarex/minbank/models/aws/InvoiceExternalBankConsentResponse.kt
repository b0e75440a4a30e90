/*
 * Holds a consent flag and an optional creation date. toString prints a looked-up prefix, then
 * both values, with null for a missing date.
 */
package no.mivarex.minbank.models.aws

import java.time.LocalDate
import com.squareup.moshi.JsonClass
import strings.StringLookup

@JsonClass(generateAdapter = true)
data class InvoiceExternalBankConsentResponse(
    val consented: Boolean,
    val createdDate: LocalDate?
) {
    override fun toString(): String {
        return StringLookup.get(11503) + consented +
            ", createdDate=" + createdDate + ")"
    }
}
