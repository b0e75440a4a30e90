/*
 * Holds whether external bank consent was accepted and when it was created, with value equality
 * written out by hand.
 */
package no.mivarex.minbank.models.dto

import java.time.LocalDate
import strings.StringLookup

class InvoiceExternalBankConsentDto(val accepted: Boolean, val createdDate: LocalDate?) {
            override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InvoiceExternalBankConsentDto) return false

        if (accepted != other.accepted) return false
        if (createdDate != other.createdDate) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from 1 or 0 for accepted, then adds 31 times that plus the date's hash, using 0
        // for a null date.
        var result = if (accepted) 1 else 0
        result = 31 * result + (createdDate?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The leading text comes from StringLookup by key, and only the remaining fields are
        // joined inline.
        return StringLookup.lookup(1275) + accepted + ", createdDate=" + createdDate + ")"
    }
}
