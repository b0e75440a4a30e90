/*
 * Wraps a spending transaction and optional card details as a PAYMENT_HISTORY entry of the
 * subscription payment history. Equality and hash code depend only on these two values, with null
 * card details hashing to 0, so items built from equal inputs compare equal and hash alike.
 */
package no.mivarex.minbank.models.dto

class PaymentHistoryItem(spendingTransactionDto: SpendingTransactionDto, cardDetails: String? = null) : SubscriptionPaymentHistoryItem(PAYMENT_HISTORY) {
    val spendingTransactionDto = spendingTransactionDto
    private var cardDetails: String? = cardDetails

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentHistoryItem) return false

        if (spendingTransactionDto != other.spendingTransactionDto) return false
        if (cardDetails != other.cardDetails) return false

        return true
    }

    override fun hashCode(): Int {
        var result = spendingTransactionDto.hashCode()
        result = 31 * result + (cardDetails?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PaymentHistoryItem(spendingTransactionDto=$spendingTransactionDto, cardDetails=$cardDetails)"
    }
}
