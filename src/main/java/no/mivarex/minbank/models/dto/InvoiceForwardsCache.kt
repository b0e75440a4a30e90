/*
 * A cache entry wrapping invoice forwards, which compares, hashes and prints through its data.
 */
package no.mivarex.minbank.models.dto

import cache.CacheEntry

class InvoiceForwardsCache(val data: InvoiceForwardsDto) : CacheEntry() {
        override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InvoiceForwardsCache) return false

        if (data != other.data) return false
        return true
    }

    override fun hashCode(): Int {
        return data.hashCode()
    }

    override fun toString(): String {
        return "InvoiceForwardsCache(data=$data)"
    }
}
