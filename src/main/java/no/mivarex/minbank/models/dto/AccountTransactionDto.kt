/*
 * Holds one transaction row as the transaction list shows it, with fewer fields than the detail
 * DTO and money already in DTO form.
 */
package no.mivarex.minbank.models.dto

import no.mivarex.common.data.dto.MoneyDto
import no.mivarex.minbank.models.aws.AccountTransactionProviderDetails
import no.mivarex.minbank.models.aws.TransactionDisplayType
import no.mivarex.minbank.models.aws.TransactionEnrichmentType
import no.mivarex.minbank.models.aws.TransactionStatus
import java.time.LocalDate

/**
 * amountInNok, enrichmentType, message and attachmentInfo may be null; the list mapper leaves them
 * null when the response carries no value.
 */
data class AccountTransactionDto(
    val accountIdentifier: String,
    val amountInNok: MoneyDto?,
    val displayAmount: MoneyDto,
    val displayDate: LocalDate,
    val displayText: String,
    val displayTransactionType: TransactionDisplayType,
    val displayStatus: TransactionStatus,
    val providerDetails: AccountTransactionProviderDetails,
    val transactionId: String,
    val enrichmentType: TransactionEnrichmentType?,
    val message: String?,
    val attachmentInfo: AttachmentInfoDto?,
)
