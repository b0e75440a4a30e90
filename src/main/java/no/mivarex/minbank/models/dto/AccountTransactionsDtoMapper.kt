/*
 * Converts the aws transaction and receipt responses into DTOs and builds the flat list of rows
 * for the transaction list. Transaction responses go through toAccountTransactionDtos.
 * groupByMonthSorted then buckets them by month, newest first, and toListItemsWithMonthHeaders
 * flattens that map into month header items followed by TransactionItem rows. Detail responses
 * become AccountTransactionDetailDto, which can then be copied into TransactionDetailMergedDto.
 * Receipt responses become pre-sign, download and upload-status DTOs, with polling intervals
 * turned from seconds into milliseconds.
 */
package no.mivarex.minbank.models.dto

import app.money.responseToDto
import no.mivarex.common.data.entity.response.BaseResponse
import no.mivarex.common.data.entity.response.PollingInfo
import no.mivarex.minbank.models.aws.AccountTransactionDetailResponse
import no.mivarex.minbank.models.aws.AccountTransactionResponse
import no.mivarex.minbank.models.aws.AttachmentInfo
import no.mivarex.minbank.models.aws.ReceiptPollingResponse
import no.mivarex.minbank.models.aws.ReceiptPreSignResponse
import no.mivarex.minbank.models.aws.ReceiptUploadStatus as AwsReceiptUploadStatus
import java.time.YearMonth
import java.util.SortedMap
import java.util.concurrent.TimeUnit

/**
 * Copies a detail response field for field. Nullable money amounts, categories, merchant and
 * attachment are converted only when present, and each tag string becomes a TransactionTagDto with
 * its other three fields null.
 */
fun AccountTransactionDetailResponse.toAccountTransactionDetailDto(): AccountTransactionDetailDto = AccountTransactionDetailDto(
    accountIdentifier = accountIdentifier,
    amountInBaseCurrency = amountInBaseCurrency?.responseToDto(),
    amountInNok = amountInNok?.responseToDto(),
    amountInOriginalCurrency = amountInOriginalCurrency?.responseToDto(),
    bookingDate = bookingDate,
    categoryList = categoryList?.toTransactionCategoryDtos(),
    counterPartName = counterPartName,
    counterPartNumber = counterPartNumber,
    description = description,
    displayAmount = displayAmount.responseToDto(),
    displayDate = displayDate,
    displayText = displayText,
    displayTransactionType = displayTransactionType,
    hideIndicator = hideIndicator,
    invoiceId = invoiceId,
    attachmentInfo = attachmentInfo?.toAttachmentInfoDto(),
    receipt = receipt,
    isReceiptEnabled = isReceiptEnabled,
    isSpendingEnabled = isSpendingEnabled,
    kid = kid,
    merchant = merchant?.toTransactionMerchantDto(),
    message = message,
    moneyInOutIndicator = moneyInOutIndicator,
    displayStatus = displayStatus,
    originalStatus = originalStatus,
    providerDetails = providerDetails,
    transactionTags = tags?.map { TransactionTagDto(it, null, null, null) },
    transactionDateTimeEpoch = transactionDateTimeEpoch,
    transactionId = transactionId,
    enrichmentType = enrichmentType,
)

/**
 * Keeps only the identifiers needed to find the transaction again, lifting provider type and id
 * out of providerDetails.
 */
fun AccountTransactionDto.toTransactionDetailsBundleDto(): TransactionDetailsBundleDto = TransactionDetailsBundleDto(
    transactionId = transactionId,
    accountIdentifier = accountIdentifier,
    providerType = providerDetails.providerType,
    providerId = providerDetails.providerId
)

/**
 * This is a field-for-field copy, except that suggestedTransactionTags is always null and only the
 * TransactionCategoryDto and String entries of categoryList and transactionTags are kept.
 */
fun AccountTransactionDetailDto.toTransactionDetailMergedDto(): TransactionDetailMergedDto = TransactionDetailMergedDto(
    accountIdentifier = accountIdentifier,
    amountInBaseCurrency = amountInBaseCurrency,
    amountInNok = amountInNok,
    amountInOriginalCurrency = amountInOriginalCurrency,
    bookingDate = bookingDate,
    categoryList = categoryList?.filterIsInstance<TransactionCategoryDto>(),
    counterPartName = counterPartName,
    counterPartNumber = counterPartNumber,
    description = description,
    displayAmount = displayAmount,
    displayDate = displayDate,
    displayText = displayText,
    displayTransactionType = displayTransactionType,
    hideIndicator = hideIndicator,
    invoiceId = invoiceId,
    attachmentInfo = attachmentInfo,
    receipt = receipt,
    isReceiptEnabled = isReceiptEnabled,
    isSpendingEnabled = isSpendingEnabled,
    kid = kid,
    merchant = merchant,
    message = message,
    moneyInOutIndicator = moneyInOutIndicator,
    displayStatus = displayStatus,
    originalStatus = originalStatus,
    providerDetails = providerDetails,
    suggestedTransactionTags = null,
    transactionTags = transactionTags?.filterIsInstance<String>(),
    transactionDateTimeEpoch = transactionDateTimeEpoch,
    transactionId = transactionId,
    enrichmentType = enrichmentType,
)

/**
 * Maps each response in order, so the result has the same size and order as the input; an empty
 * list gives an empty list.
 */
fun List<AccountTransactionResponse>.toAccountTransactionDtos(): List<AccountTransactionDto> = map { response ->
    AccountTransactionDto(
        accountIdentifier = response.accountIdentifier,
        amountInNok = response.amountInNok?.responseToDto(),
        displayAmount = response.displayAmount.responseToDto(),
        displayDate = response.displayDate,
        displayText = response.displayText,
        displayTransactionType = response.displayTransactionType,
        displayStatus = response.displayStatus,
        providerDetails = response.providerDetails,
        transactionId = response.transactionId,
        enrichmentType = response.enrichmentType,
        message = response.message,
        attachmentInfo = response.attachmentInfo?.toAttachmentInfoDto(),
    )
}

/**
 * Every transaction becomes a TransactionItem; month headers are added separately by
 * toListItemsWithMonthHeaders.
 */
fun AccountTransactionDto.toAccountTransactionListItem(): AccountTransactionListItem = TransactionItem(accountTransactionDto = this)

/**
 * Emits items in the map's iteration order, so pass it the SortedMap from groupByMonthSorted to
 * get the newest month first; an empty map gives an empty list.
 */
fun Map<YearMonth, List<AccountTransactionDto>>.toListItemsWithMonthHeaders(addFirstMonthHeader: Boolean): List<AccountTransactionListItem> {
    val listItems = mutableListOf<AccountTransactionListItem>()

    // When false, only the first month's header is skipped, because the flag turns true after that
    // month: months March then February give [March items, February header, February items].
    var addFirsMonthHeader = addFirstMonthHeader
    forEach { (yearMonth, transactions) ->
        if (addFirsMonthHeader) {
            listItems.add(TransactionDateItem(transactionYearMonth = yearMonth))
        } else {
            addFirsMonthHeader = true
        }

        // Despite the name, these are the month's transaction rows, kept in the order of the input
        // list.
        val headers = transactions.map(AccountTransactionDto::toAccountTransactionListItem)
        listItems.addAll(headers)
    }

    return listItems
}

/**
 * Field copy shared by the list mapper and the detail mapper.
 */
fun AttachmentInfo.toAttachmentInfoDto() = AttachmentInfoDto(
    attachmentType = attachmentType,
    receipt = receipt,
    invoiceId = invoiceId,
    einvoiceOnBehalfOfCustomerId = einvoiceOnBehalfOfCustomerId,
)

// Newest date first; transactions on the same date are ordered by descending id.
fun List<AccountTransactionDto>.groupByMonthSorted(): SortedMap<YearMonth, List<AccountTransactionDto>> = sortedWith { o1, o2 ->
    var compare = compareValues(o2.displayDate, o1.displayDate)
    // Equal dates fall back to transactionId compared as text, not as numbers, so descending order
    // puts id "9" before "10".
    if (compare == 0) {
        compare = compareValues(o2.transactionId, o1.transactionId)
    }
    // groupBy keeps this order inside each month, and reverseOrder() puts the newest month first
    // in the returned map.
    compare
}
    .groupBy { YearMonth.from(it.displayDate) }
    .toSortedMap(reverseOrder())

/**
 * Only the signed URL is carried over.
 */
fun ReceiptPreSignResponse.toReceiptDownloadPreSignDto(): ReceiptDownloadPreSignDto {
    return ReceiptDownloadPreSignDto(signedUrl = this.signedUrl)
}

/**
 * Throws IllegalArgumentException when the response lacks pollingInfo or data, so call it only on
 * a response that has both.
 */
fun BaseResponse<ReceiptPreSignResponse>.toReceiptPreSignDto(): ReceiptPreSignDto = ReceiptPreSignDto(
    pollingDto = requireNotNull(pollingInfo).let {
        // intervalSeconds goes through Double to Long before the conversion, so any fraction is
        // dropped: 2.5 seconds becomes 2, then 2000 ms.
        PollingDto(
            intervalMilliseconds = TimeUnit.SECONDS.toMillis(it.intervalSeconds.toDouble().toLong()),
            url = it.url
        )
    },
    signedUrl = requireNotNull(data).signedUrl
)

/**
 * Unlike the pre-sign mapper, a missing pollingInfo is allowed and gives a null pollingDto;
 * otherwise the interval uses the same truncating seconds-to-milliseconds step.
 */
fun ReceiptPollingResponse.toReceiptUploadStatusDto(
    pollingInfo: PollingInfo?,
): ReceiptUploadStatusDto = ReceiptUploadStatusDto(
    status = when (uploadStatus) {
        AwsReceiptUploadStatus.UPLOADING -> ReceiptUploadStatus.UPLOADING
        AwsReceiptUploadStatus.VALIDATION_IN_PROGRESS -> ReceiptUploadStatus.VALIDATION_IN_PROGRESS
        AwsReceiptUploadStatus.SUCCESSFULLY_UPLOADED -> ReceiptUploadStatus.SUCCESSFULLY_UPLOADED
        AwsReceiptUploadStatus.CONTENT_DOES_NOT_EXIST -> ReceiptUploadStatus.CONTENT_DOES_NOT_EXIST
    },
    receiptId = receiptId,
    domainReferenceId = domainReferenceId,
    pollingDto = pollingInfo?.let { pollingInfo ->
        PollingDto(
            intervalMilliseconds = TimeUnit.SECONDS.toMillis(pollingInfo.intervalSeconds.toDouble().toLong()),
            url = pollingInfo.url
        )
    }
)

/** The details bundle of this transaction, under the name the account details use. */
fun AccountTransactionDto.toTransaction(): TransactionDetailsBundleDto = toTransactionDetailsBundleDto()
