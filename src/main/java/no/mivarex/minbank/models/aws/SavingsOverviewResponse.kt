/*
 * Top-level savings overview with optional sections for accounts, equities, funds and errors, and
 * a required total. The program and switch flags have Kotlin constructor defaults.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass
import no.mivarex.common.data.entity.response.MoneyResponse

@JsonClass(generateAdapter = true)
data class SavingsOverviewResponse(
    val accounts: SavingsOverviewAccountsResponse?,
    val equities: SavingsOverviewEquitiesResponse?,
    val errors: SavingsOverviewErrors?,
    val funds: SavingsOverviewFundsResponse?,
    val totalAmount: MoneyResponse,
    val currentProgram: SavingsOverviewCurrentProgram = SavingsOverviewCurrentProgram.DNB,
    val showSwitch: Boolean = false
)
