/*
 * Spending configuration: a list of accounts, an optional default time frame and a status, with
 * equality, hashing and a string form over all three. defaultTimeFrame and status are private, yet
 * they still decide equality.
 */
package no.mivarex.minbank.models.dto

import no.mivarex.minbank.models.aws.SpendingStatus
import no.mivarex.minbank.models.aws.SpendingTimeFrame

/**
 * accounts is declared as List<*>, so its element type is unchecked here, and equality depends on
 * the elements' own equals.
 */
class SpendingConfigDto(
    val accounts: List<*>,
    private val defaultTimeFrame: SpendingTimeFrame?,
    private val status: SpendingStatus
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SpendingConfigDto

        if (accounts != other.accounts) return false
        if (defaultTimeFrame != other.defaultTimeFrame) return false
        return status == other.status
    }

    override fun hashCode(): Int {
        var result = accounts.hashCode()
        // A null default time frame hashes as 0, which matches equals treating two nulls as equal.
        result = 31 * result + (defaultTimeFrame?.hashCode() ?: 0)
        result = 31 * result + status.hashCode()
        return result
    }

    override fun toString(): String {
        return "SpendingConfigDto(accounts=$accounts, defaultTimeFrame=$defaultTimeFrame, status=$status)"
    }
}
