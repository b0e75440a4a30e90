/*
 * Wraps an external bank consent as a cache entry, with equality, hashing and text based only on
 * the wrapped data.
 */
package no.mivarex.minbank.models.dto

import cache.CacheEntry

class InvoiceExternalBankConsentCache(val data: InvoiceExternalBankConsentDto) : CacheEntry() {
        /**
         * Two entries are equal exactly when their data objects are equal.
         */
        override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InvoiceExternalBankConsentCache) return false

        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        return data.hashCode()
    }

    override fun toString(): String {
        return "InvoiceExternalBankConsentCache(data=$data)"
    }
}
