/*
 * Models the detail of one account transaction as an immutable data class that Moshi decodes from
 * JSON, with amounts, dates, counterpart, merchant, receipt and display fields.
 */
package no.mivarex.minbank.models.aws

import java.time.LocalDate

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import no.mivarex.common.data.entity.response.MoneyResponse

/**
 * Moshi's generated adapter fails decoding when a non-nullable property such as transactionId or
 * displayAmount is absent or null, but accepts a missing nullable one as null. The JSON key
 * "hideInd" is read into hideIndicator. The LocalDate fields need a LocalDate adapter on the Moshi
 * instance, because Moshi has none built in.
 */
@JsonClass(generateAdapter = true)
data class AccountTransactionDetailResponse(
    val accountIdentifier: String,
    val amountInBaseCurrency: MoneyResponse?,
    val amountInNok: MoneyResponse?,
    val amountInOriginalCurrency: MoneyResponse?,
    val bookingDate: LocalDate?,
    val categoryList: List<TransactionCategoryResponse>?,
    val counterPartName: String?,
    val counterPartNumber: String?,
    val description: String?,
    val displayAmount: MoneyResponse,
    val displayDate: LocalDate,
    val displayStatus: TransactionStatus,
    val displayText: String,
    val displayTransactionType: TransactionDisplayType,
    val enrichmentType: TransactionEnrichmentType?,
    @Json(name = "hideInd")
    val hideIndicator: Boolean,
    val invoiceId: String?,
    val attachmentInfo: AttachmentInfo?,
    val isReceiptEnabled: Boolean,
    val isSpendingEnabled: Boolean,
    val kid: String?,
    val merchant: TransactionMerchantResponse?,
    val message: String?,
    val moneyInOutIndicator: MoneyInOutIndicator,
    val originalStatus: TransactionStatus,
    val providerDetails: AccountTransactionProviderDetails,
    val receipt: TransactionReceipt?,
    val tags: List<String>?,
    val transactionDateTimeEpoch: Int?,
    val transactionId: String,
)
