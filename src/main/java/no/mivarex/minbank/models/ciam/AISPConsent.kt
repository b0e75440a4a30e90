/*
 * Holds an AISP consent: its account access, requestor name, recurring flag, validUntil text and
 * frequencyPerDay.
 */
package no.mivarex.minbank.models.ciam

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AISPConsent(
    val access: AISPAccessInformation,
    val requestorName: String,
    val recurringIndicator: Boolean,
    val validUntil: String,
    val frequencyPerDay: Int)
