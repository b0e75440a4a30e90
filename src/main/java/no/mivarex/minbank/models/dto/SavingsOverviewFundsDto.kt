/*
 * Value holder for the funds part of the savings overview. It carries the total available amount
 * and the return on investment as MoneyDto, and both fields drive equality, hashing and the string
 * form.
 */
package no.mivarex.minbank.models.dto

import no.mivarex.common.data.dto.MoneyDto

class SavingsOverviewFundsDto(
    val totalAmountAvailable: MoneyDto,
    val totalReturnOfInvestment: MoneyDto,
) {
    /**
     * Requires the same runtime class, then compares both money values with their own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SavingsOverviewFundsDto

        if (totalAmountAvailable != other.totalAmountAvailable) return false
        if (totalReturnOfInvestment != other.totalReturnOfInvestment) return false

        return true
    }

    /**
     * Folds the two field hashes with the 31 multiplier, matching the fields compared in equals.
     */
    override fun hashCode(): Int {
        var result = totalAmountAvailable.hashCode()
        result = 31 * result + totalReturnOfInvestment.hashCode()
        return result
    }

    override fun toString(): String {
        return "SavingsOverviewFundsDto(" +
            "totalAmountAvailable=$totalAmountAvailable, " +
            "totalReturnOfInvestment=$totalReturnOfInvestment" +
            ")"
    }
}
