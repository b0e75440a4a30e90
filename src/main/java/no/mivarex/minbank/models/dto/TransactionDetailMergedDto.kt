/*
 * Gathers the data for one transaction's detail view into an immutable value: amounts in several
 * currencies, dates, counterpart and merchant data, categories, receipt and attachment info, tags
 * and display flags. Only the identifiers, the display fields, hideIndicator, the two enabled
 * flags, moneyInOutIndicator and displayStatus are non-null, so only those can be relied on
 * without checks. Changes go through the two copy helpers, which return new instances and leave
 * the original untouched.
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
 * The two owner-account fields are the only ones with defaults, so a constructor call can leave
 * them out and they can be filled in later through copyWithOwnerAccount.
 */
data class TransactionDetailMergedDto(
    val accountIdentifier: String,
    val amountInBaseCurrency: MoneyDto?,
    val amountInNok: MoneyDto?,
    val amountInOriginalCurrency: MoneyDto?,
    val bookingDate: LocalDate?,
    val categoryList: List<TransactionCategoryDto>?,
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
    val originalStatus: TransactionStatus?,
    val providerDetails: AccountTransactionProviderDetails?,
    val suggestedTransactionTags: List<String>?,
    val transactionTags: List<String>?,
    val transactionDateTimeEpoch: Int?,
    val transactionId: String,
    val enrichmentType: TransactionEnrichmentType?,
    val ownerAccountName: String? = null,
    val ownerAccountNumber: String = ""
) {
    /** The copies TransactionDetailsUseCase (Java) makes: the owner account's two fields, in their order; the tag list as suggestions. */
    fun copyWithOwnerAccount(ownerAccountName: String?, ownerAccountNumber: String) =
        copy(ownerAccountName = ownerAccountName, ownerAccountNumber = ownerAccountNumber)

    /**
     * Returns a new instance with only suggestedTransactionTags replaced; a null argument stays
     * null, and every other field, transactionTags included, carries over unchanged.
     */
    fun copyWithSuggestedTags(suggestedTransactionTags: List<String>?) = copy(suggestedTransactionTags = suggestedTransactionTags)
}
