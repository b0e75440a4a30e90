package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

/**
 * The reminders sent for a loan: how many, and when the last one went out.
 */
@JsonClass(generateAdapter = true)
data class LoanReminderResponse(
    val lastReminderDate: String,
    val identifier: String,
    val aggregatedReminderCount: String
)
