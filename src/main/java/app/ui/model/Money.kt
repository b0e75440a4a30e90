/*
 * Pairs a BigDecimal amount with a currency code and defines value equality over both fields.
 */
package app.ui.model

import java.math.BigDecimal

class Money(
    val amount: BigDecimal,
    val currency: CurrencyCode,
) {

    /** Equality = same amount and same currency. */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Money) return false

        // BigDecimal equality also compares scale, so 1.0 and 1.00 in the same currency are not
        // equal Money values.
        return amount == other.amount && currency == other.currency
    }

    override fun hashCode(): Int {
        var result = amount.hashCode()
        // Combines both field hashes, so Money values that are equal also share a hash code.
        result = 31 * result + currency.hashCode()
        return result
    }

    /** String form including the currency. */
    override fun toString(): String {
        val s = currency.toString()
        return "Money(amount=$amount, currency=$s)"
    }
}
