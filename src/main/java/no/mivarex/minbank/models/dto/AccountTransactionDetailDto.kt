/*
 * Holds the detail of one account transaction as an immutable data class. Amounts use MoneyDto,
 * dates use LocalDate, and status and type fields use the aws model types.
 */
package no.mivarex.minbank.models.dto

import no.mivarex.common.data.dto.MoneyDto
import no.mivarex.minbank.models.aws.AccountTransactionProviderDetails
import no.mivarex.minbank.models.aws.MoneyInOutIndicator
import no.mivarex.minbank.models.aws.TransactionDisplayType
import no.mivarex.minbank.models.aws.TransactionEnrichmentType
import no.mivarex.minbank.models.aws.TransactionReceipt
import no.mivarex.minbank.models.aws.TransactionStatus
import java.time.LocalDate

/**
 * The display fields (amount, date, text, type) and the transaction id are required. The
 * base-currency, NOK and original-currency amounts may each be null. displayStatus and
 * originalStatus are separate fields, so the status shown can differ from the original one.
 * categoryList and transactionTags are untyped lists of nullable items, and data-class equality
 * compares them element by element.
 */
data class AccountTransactionDetailDto(
    val accountIdentifier: String,
    val amountInBaseCurrency: MoneyDto?,
    val amountInNok: MoneyDto?,
    val amountInOriginalCurrency: MoneyDto?,
    val bookingDate: LocalDate?,
    val categoryList: List<Any?>?,
    val counterPartName: String?,
    val counterPartNumber: String?,
    val description: String?,
    val displayAmount: MoneyDto,
    val displayDate: LocalDate,
    val displayText: String,
    val displayTransactionType: TransactionDisplayType,
    val hideIndicator: Boolean,
    val invoiceId: String?,
    val attachmentInfo: AttachmentInfoDto?,
    val receipt: TransactionReceipt?,
    val isReceiptEnabled: Boolean,
    val isSpendingEnabled: Boolean,
    val kid: String?,
    val merchant: TransactionMerchantDto?,
    val message: String?,
    val moneyInOutIndicator: MoneyInOutIndicator,
    val displayStatus: TransactionStatus,
    val originalStatus: TransactionStatus,
    val providerDetails: AccountTransactionProviderDetails,
    val transactionTags: List<Any?>?,
    val transactionDateTimeEpoch: Int?,
    val transactionId: String,
    val enrichmentType: TransactionEnrichmentType?
)
