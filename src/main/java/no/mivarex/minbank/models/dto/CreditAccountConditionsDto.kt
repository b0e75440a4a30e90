/*
 * Holds the conditions of one credit account, with almost every field nullable and only the direct
 * debit flag always set.
 */
package no.mivarex.minbank.models.dto

import no.mivarex.common.data.dto.MoneyDto
import java.time.LocalDate
import strings.StringLookup

data class CreditAccountConditionsDto(
    val accountReference: String?,
    val currentMinimumAmount: MoneyDto?,
    val productName: String?,
    val overdueAmount: MoneyDto?,
    val overdueDate: LocalDate?,
    val directDebitAgreementEnabled: Boolean,
    val allowedTransferCreditAccounts: List<Any?>?,
) {

    /**
     * Overrides the generated data class text: it starts with a value from StringLookup.a(10614),
     * then appends each remaining field as name=value in declaration order, with null fields
     * printed as "null".
     */
    override fun toString(): String =
        StringLookup.a(10614) + accountReference + ", currentMinimumAmount=" + currentMinimumAmount +
            ", productName=" + productName + ", overdueAmount=" + overdueAmount +
            ", overdueDate=" + overdueDate + ", directDebitAgreementEnabled=" + directDebitAgreementEnabled +
            ", allowedTransferCreditAccounts=" + allowedTransferCreditAccounts + ")"
}
