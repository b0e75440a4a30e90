/*
 * Invoice helpers that turn a requested execution date into an ISO date string no earlier than
 * today. They also translate e-invoice type strings to EInvoiceType and the enum to short codes.
 */
package no.mivarex.minbank.models.utils

import java.time.LocalDate
import java.time.format.DateTimeFormatter

import no.mivarex.minbank.common.util.DateUtils
import no.mivarex.minbank.models.EInvoiceType

object InvoiceUtil {

    /**
     * The input is parsed with DateUtils.parseDate, then clamped so the result is never
     * before today.
     */
    fun formatRequestedDate(requestedExecutionDate: String): String {
        return clampExecutionDate(DateUtils.INSTANCE.parseDate(requestedExecutionDate))
    }

    /**
     * The date is compared with the device's current date. A date two days back yields today,
     * while today or a later date is kept, formatted as yyyy-MM-dd.
     */
    fun clampExecutionDate(requestedExecutionLocalDate: LocalDate): String {
        val now = LocalDate.now()
        return if (requestedExecutionLocalDate.isBefore(now)) {
            now.format(DateTimeFormatter.ISO_DATE)
        } else {
            requestedExecutionLocalDate.format(DateTimeFormatter.ISO_DATE)
        }
    }

    /**
     * Matching is exact and case-sensitive, so any other string maps to OTHER.
     */
    fun parseEInvoiceType(eInvoiceType: String): EInvoiceType {
        return when (eInvoiceType) {
            "EINVOICE" -> EInvoiceType.EINVOICE
            "DIGIPOST" -> EInvoiceType.DIGIPOST
            else -> EInvoiceType.OTHER
        }
    }

    /**
     * OTHER and any other enum value fall back to UNKNOWN.
     */
    fun eInvoiceTypeCode(eInvoiceType: EInvoiceType): String {
        return when (eInvoiceType) {
            EInvoiceType.EINVOICE -> "EFA"
            EInvoiceType.DIGIPOST -> "DIG"
            else -> "UNKNOWN"
        }
    }
}
