/*
 * An invoice issuer with value equality across all three fields.
 */
package no.mivarex.minbank.models.dto

class InvoiceIssuerDto(
    val issuerId: String,
    val issuerName: String,
    val blockedByReceiver: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InvoiceIssuerDto) return false

        if (issuerId != other.issuerId) return false
        if (issuerName != other.issuerName) return false
        if (blockedByReceiver != other.blockedByReceiver) return false

        return true
    }

    /**
     * Combines the fields as 31 * (31 * issuerId hash + issuerName hash) + 1 if blocked, else 0.
     */
    override fun hashCode(): Int {
        var result = issuerId.hashCode()
        result = 31 * result + issuerName.hashCode()
        result = 31 * result + (if (blockedByReceiver) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "InvoiceIssuerDto(issuerId=$issuerId, issuerName=$issuerName, blockedByReceiver=$blockedByReceiver)"
    }
}
