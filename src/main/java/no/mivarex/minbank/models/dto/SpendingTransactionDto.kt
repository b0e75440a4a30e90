/*
 * Holds one spending transaction in app form, as built by toTransactionDtos from the server
 * response; reservedText is its only mutable field and starts as null.
 */
package no.mivarex.minbank.models.dto

import java.time.LocalDate
import no.mivarex.common.data.dto.MoneyDto
import no.mivarex.minbank.models.aws.TransactionDisplayType
import no.mivarex.minbank.models.aws.TransactionStatus

/**
 * categoryList, amountInOriginalCurrency and merchant stay null when the response lacks them,
 * because the mapper reaches them through safe calls.
 */
data class SpendingTransactionDto(
    val accountIdentifier: String,
    val categoryList: List<TransactionCategoryDto>?,
    val displayAmount: MoneyDto,
    val amountInBaseCurrency: MoneyDto,
    val amountInNok: MoneyDto,
    val amountInOriginalCurrency: MoneyDto?,
    val hideInd: Boolean,
    val transactionDateTimeEpoch: Int,
    val displayDate: LocalDate,
    val displayText: String,
    val merchant: TransactionMerchantDto?,
    val status: TransactionStatus,
    val displayTransactionType: TransactionDisplayType,
    val transactionType: Int,
    val transactionId: String,
    var reservedText: String? = null
)
