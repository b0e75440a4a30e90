package no.mivarex.minbank.models.dto

import java.time.LocalDate

/**
 * roles pairs each user name, possibly null, with that user's roles ordered by weight.
 */
data class AccountDetailsDto(
    val loanAccountConditions: LoanAccountConditionsDto?,
    val ownerName: String?,
    val roles: List<Pair<String?, List<RoleDto>>>,
    val alias: String,
    val creditAccountConditions: CreditAccountConditionsDto?,
    val depositAccountConditions: DepositAccountConditionsDto?,
    val accountNumber: String,
    val type: String,
    val openingDate: LocalDate?,
) {
    /** The account's name: its alias (the loan conditions' account name row). */
    val accountName: String get() = alias
}
