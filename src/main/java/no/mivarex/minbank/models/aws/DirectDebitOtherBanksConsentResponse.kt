/*
 * Holds a consent's nullable activeUntil date, non-null consentAccepted flag and nullable
 * consentId; toString appends the field values to the result of StringLookup.a(11612).
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass
import java.time.LocalDate
import strings.StringLookup

@JsonClass(generateAdapter = true)
data class DirectDebitOtherBanksConsentResponse(
    val activeUntil: LocalDate?,
    val consentAccepted: Boolean,
    val consentId: String?,
) {
    override fun toString(): String {
        return StringLookup.a(11612) + activeUntil + ", consentAccepted=" + consentAccepted +
            ", consentId=" + consentId + ")"
    }
}
