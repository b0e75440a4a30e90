/*
 * Holds the combined savings overview: optional account, equity and fund summaries, an error
 * block, the total amount, the current program and a switch flag. equals, hashCode and toString
 * are written by hand and cover all seven properties. errors is private, so callers cannot read
 * it, but it still takes part in equality, hashing and the string form.
 */
package no.mivarex.minbank.models.dto

import no.mivarex.common.data.dto.MoneyDto
import no.mivarex.minbank.models.aws.SavingsOverviewCurrentProgram
import no.mivarex.minbank.models.aws.SavingsOverviewErrors

class SavingsOverviewDto(
    val accounts: SavingsOverviewAccountsDto?,
    val equities: SavingsOverviewEquitiesDto?,
    private val errors: SavingsOverviewErrors?,
    val funds: SavingsOverviewFundsDto?,
    val totalAmount: MoneyDto,
    val currentProgram: SavingsOverviewCurrentProgram,
    val showSwitch: Boolean
) {
    /**
     * Two objects are equal only if their runtime classes are identical, so a subclass instance
     * never equals a plain SavingsOverviewDto. Each property is compared with ==, so two null
     * summaries count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SavingsOverviewDto

        if (accounts != other.accounts) return false
        if (equities != other.equities) return false
        if (errors != other.errors) return false
        if (funds != other.funds) return false
        if (totalAmount != other.totalAmount) return false
        if (currentProgram != other.currentProgram) return false
        return showSwitch == other.showSwitch
    }

    /**
     * Null properties hash as 0 and showSwitch hashes as 1 or 0, folded in with the 31 multiplier.
     * Any field added to equals must also be added here, or equal objects could get different
     * hashes.
     */
    override fun hashCode(): Int {
        var result = accounts?.hashCode() ?: 0
        result = 31 * result + (equities?.hashCode() ?: 0)
        result = 31 * result + (errors?.hashCode() ?: 0)
        result = 31 * result + (funds?.hashCode() ?: 0)
        result = 31 * result + totalAmount.hashCode()
        result = 31 * result + currentProgram.hashCode()
        result = 31 * result + (if (showSwitch) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "SavingsOverviewDto(accounts=$accounts, equities=$equities, errors=$errors, funds=$funds, totalAmount=$totalAmount, currentProgram=$currentProgram, showSwitch=$showSwitch)"
    }
}
