/*
 * Describes one account transaction as Moshi reads and writes it. The non-nullable properties must
 * be present and non-null in the JSON. The nullable ones may be absent or null and then stay null.
 * The matching adapter, AccountTransactionResponseJsonAdapter, enforces both cases.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass
import java.time.LocalDate
import no.mivarex.common.data.entity.response.MoneyResponse

/**
 * generateAdapter = true pairs this class with AccountTransactionResponseJsonAdapter. Adding,
 * renaming or changing the nullability of a property here must be mirrored in that adapter's name
 * table, its fromJson branches and its toJson writes.
 */
@JsonClass(generateAdapter = true)
data class AccountTransactionResponse(
    val accountIdentifier : String,
    val amountInBaseCurrency : MoneyResponse?,
    val amountInNok : MoneyResponse?,
    val amountInOriginalCurrency : MoneyResponse?,
    val categoryList : List<TransactionCategoryResponse>?,
    val displayAmount : MoneyResponse,
    val displayDate : LocalDate,
    val displayText : String,
    val displayTransactionType : TransactionDisplayType,
    val hideInd : Boolean,
    val merchant : TransactionMerchantResponse?,
    val displayStatus : TransactionStatus,
    val originalStatus : TransactionStatus,
    val providerDetails : AccountTransactionProviderDetails,
    val tags : List<String>?,
    val transactionDateTimeEpoch : Int?,
    val transactionId : String,
    val enrichmentType : TransactionEnrichmentType?,
    val message : String?,
    val invoiceId : String?,
    val attachmentInfo : AttachmentInfo?
)
