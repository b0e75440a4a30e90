/*
 * Account details decoded by Moshi. roles, alias, accountNumber and type are required, while the
 * three condition objects, ownerName and openingDate may be null.
 */
package no.mivarex.minbank.models.aws

import java.time.LocalDate
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountsDetailsResponse(
    val loan: LoanAccountConditionsResponse?,
    val ownerName: String?,
    val roles: List<RoleResponse>,
    val alias: String,
    val deposit: DepositAccountConditionsResponse?,
    val creditCard: CreditAccountConditionsResponse?,
    val accountNumber: String,
    val type: String,
    val openingDate: LocalDate?
)
