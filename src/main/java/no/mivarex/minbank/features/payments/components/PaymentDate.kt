/*
 * Pairs a payment date with an optional label, given as a resource id or as text.
 */
package no.mivarex.minbank.features.payments.components

import androidx.annotation.StringRes
import java.time.LocalDate

data class PaymentDate(
    val localDate: LocalDate,
    @StringRes val dateTextRes: Int?,
    val dateText: String? = null,
)
