/*
 * Holds one spending transaction in the shape Moshi reads from JSON. It carries the same amount in
 * several money fields, the display fields, and optional categories, merchant and tags.
 */
package no.mivarex.minbank.models.aws

import java.time.LocalDate

import com.squareup.moshi.JsonClass

import no.mivarex.common.data.entity.response.MoneyResponse

/**
 * The nullable properties may be absent from the JSON. Every other property is required, so
 * reading fails when one is missing.
 */
@JsonClass(generateAdapter = true)
data class SpendingTransactionResponse(

    val accountIdentifier: String,

    val amountInBaseCurrency: MoneyResponse,

    val amountInNok: MoneyResponse,

    val amountInOriginalCurrency: MoneyResponse?,

    val categoryList: List<TransactionCategoryResponse>?,

    val displayAmount: MoneyResponse,

    val displayDate: LocalDate,

    val displayText: String,

    val displayTransactionType: TransactionDisplayType,

    val hideInd: Boolean,

    val merchant: TransactionMerchantResponse?,

    val status: TransactionStatus,

    val tags: List<String>?,

    val transactionDateTimeEpoch: Int,

    val transactionId: String,

    val transactionType: Int
)
