/*
 * Value holder for the equities part of the savings overview. It carries total market value and
 * return on investment as MoneyDto, with equality, hashing and a string form over both fields.
 */
package no.mivarex.minbank.models.dto

import no.mivarex.common.data.dto.MoneyDto

class SavingsOverviewEquitiesDto(
    val totalMarketValue: MoneyDto,
    val totalReturnOfInvestment: MoneyDto,
) {
    /**
     * Requires the same runtime class, then compares both money values with their own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SavingsOverviewEquitiesDto

        if (totalMarketValue != other.totalMarketValue) return false
        if (totalReturnOfInvestment != other.totalReturnOfInvestment) return false

        return true
    }

    /**
     * Combines the two hashes as 31 * marketValueHash + returnHash, using the same fields that
     * equals compares.
     */
    override fun hashCode(): Int {
        var result = totalMarketValue.hashCode()
        result = 31 * result + totalReturnOfInvestment.hashCode()
        return result
    }

    override fun toString(): String {
        return "SavingsOverviewEquitiesDto(" +
            "totalMarketValue=$totalMarketValue, " +
            "totalReturnOfInvestment=$totalReturnOfInvestment" +
            ")"
    }
}
