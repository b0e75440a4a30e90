/*
 * Summary row for a direct debit. debitAccountName is the only mutable field and starts out null.
 */
package no.mivarex.minbank.models.dto

import no.mivarex.minbank.models.aws.DirectDebitStatus

data class DirectDebitDto(
    val note: String?,
    val debitAccountNumber: String,
    var debitAccountName: String? = null,
    val beneficiaryName: String?,
    val objectId: String,
    val status: DirectDebitStatus,
)
