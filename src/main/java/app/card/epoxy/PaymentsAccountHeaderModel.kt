/*
 * Describes an account header with a required id, an optional name, number, payment count and
 * total (all already strings), an optional accessibility text and a margin flag. Equality and
 * hashing run over all seven fields, so a change to any of them, including the accessibility text,
 * makes the model unequal to its previous version.
 */
package app.card.epoxy

import no.mivarex.minbank.common.view.epoxy.CarouselDefaults

class PaymentsAccountHeaderModel(
    val id: String,
    val accountName: String? = null,
    val accountNumber: String? = null,
    val paymentsCount: String? = null,
    val paymentsTotalAmount: String? = null,
    private var headerAccessibilityText: String? = null,
    val symmetricalVerticalMargins: Boolean = false
) : CarouselDefaults() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentsAccountHeaderModel) return false

        // Matching ids alone do not make two headers equal; every later field must match too.
        if (id != other.id) return false
        if (accountName != other.accountName) return false
        if (accountNumber != other.accountNumber) return false
        if (paymentsCount != other.paymentsCount) return false
        if (paymentsTotalAmount != other.paymentsTotalAmount) return false
        if (headerAccessibilityText != other.headerAccessibilityText) return false
        if (symmetricalVerticalMargins != other.symmetricalVerticalMargins) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (accountName?.hashCode() ?: 0)
        result = 31 * result + (accountNumber?.hashCode() ?: 0)
        result = 31 * result + (paymentsCount?.hashCode() ?: 0)
        result = 31 * result + (paymentsTotalAmount?.hashCode() ?: 0)
        result = 31 * result + (headerAccessibilityText?.hashCode() ?: 0)
        // The flag is the last value folded in, so two headers differing only in it have hash
        // codes exactly 1 apart, with Int wraparound.
        result = 31 * result + (if (symmetricalVerticalMargins) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "PaymentsAccountHeader(id=$id, accountName=$accountName, accountNumber=$accountNumber, paymentsCount=$paymentsCount, paymentsTotalAmount=$paymentsTotalAmount, headerAccessibilityText=$headerAccessibilityText, symmetricalVerticalMargins=$symmetricalVerticalMargins)"
    }
}
