/*
 * Converts an AccountTransactionDetailResponse to and from a JSON object with thirty keys, using
 * Moshi's streaming reader and writer. The constructor asks the given Moshi instance once for each
 * field adapter, and both directions pass every value through those cached adapters. fromJson
 * collects each key into a local nullable variable, then checks that the thirteen required fields
 * are present before it calls the model's constructor. toJson writes every key in one fixed order.
 * The key strings in the companion object feed both the options table used for matching and the
 * names written out, so the two directions stay in step only while that table and the when
 * branches agree.
 */
package no.mivarex.minbank.models.aws

import no.mivarex.common.data.entity.response.MoneyResponse
import java.time.LocalDate
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * The Moshi instance passed in must be able to supply adapters for every field type, including
 * LocalDate and the nested response types. If it cannot, the property initializers below fail, and
 * so does construction of this adapter.
 */
class AccountTransactionDetailResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<AccountTransactionDetailResponse>() {

    /**
     * Holds the JSON key for each field. Changing a value here changes both the key fromJson
     * accepts and the key toJson writes, so payloads that still use the old key would stop
     * matching.
     */
    companion object JsonProperty {
        const val ACCOUNT_IDENTIFIER_JSON = "accountIdentifier"
        const val AMOUNT_IN_BASE_CURRENCY_JSON = "amountInBaseCurrency"
        const val AMOUNT_IN_NOK_JSON = "amountInNok"
        const val AMOUNT_IN_ORIGINAL_CURRENCY_JSON = "amountInOriginalCurrency"
        const val BOOKING_DATE_JSON = "bookingDate"
        const val CATEGORY_LIST_JSON = "categoryList"
        const val COUNTER_PART_NAME_JSON = "counterPartName"
        const val COUNTER_PART_NUMBER_JSON = "counterPartNumber"
        const val DESCRIPTION_JSON = "description"
        const val DISPLAY_AMOUNT_JSON = "displayAmount"
        const val DISPLAY_DATE_JSON = "displayDate"
        const val DISPLAY_STATUS_JSON = "displayStatus"
        const val DISPLAY_TEXT_JSON = "displayText"
        const val DISPLAY_TRANSACTION_TYPE_JSON = "displayTransactionType"
        const val ENRICHMENT_TYPE_JSON = "enrichmentType"
        /**
         * This is the only key that differs from its Kotlin property: the JSON key is hideInd,
         * while the model field and the error messages use hideIndicator.
         */
        const val HIDE_INDICATOR_JSON = "hideInd"
        const val INVOICE_ID_JSON = "invoiceId"
        const val ATTACHMENT_INFO_JSON = "attachmentInfo"
        const val IS_RECEIPT_ENABLED_JSON = "isReceiptEnabled"
        const val IS_SPENDING_ENABLED_JSON = "isSpendingEnabled"
        const val KID_JSON = "kid"
        const val MERCHANT_JSON = "merchant"
        const val MESSAGE_JSON = "message"
        const val MONEY_IN_OUT_INDICATOR_JSON = "moneyInOutIndicator"
        const val ORIGINAL_STATUS_JSON = "originalStatus"
        const val PROVIDER_DETAILS_JSON = "providerDetails"
        const val RECEIPT_JSON = "receipt"
        const val TAGS_JSON = "tags"
        const val TRANSACTION_DATE_TIME_EPOCH_JSON = "transactionDateTimeEpoch"
        const val TRANSACTION_ID_JSON = "transactionId"
    }

    /**
     * A key's position in this list is the index that selectName returns, and the when branches in
     * fromJson rely on this order: accountIdentifier is 0 and transactionId is 29. Inserting or
     * moving an entry without renumbering those branches would send values into the wrong
     * variables.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        ACCOUNT_IDENTIFIER_JSON,
        AMOUNT_IN_BASE_CURRENCY_JSON,
        AMOUNT_IN_NOK_JSON,
        AMOUNT_IN_ORIGINAL_CURRENCY_JSON,
        BOOKING_DATE_JSON,
        CATEGORY_LIST_JSON,
        COUNTER_PART_NAME_JSON,
        COUNTER_PART_NUMBER_JSON,
        DESCRIPTION_JSON,
        DISPLAY_AMOUNT_JSON,
        DISPLAY_DATE_JSON,
        DISPLAY_STATUS_JSON,
        DISPLAY_TEXT_JSON,
        DISPLAY_TRANSACTION_TYPE_JSON,
        ENRICHMENT_TYPE_JSON,
        HIDE_INDICATOR_JSON,
        INVOICE_ID_JSON,
        ATTACHMENT_INFO_JSON,
        IS_RECEIPT_ENABLED_JSON,
        IS_SPENDING_ENABLED_JSON,
        KID_JSON,
        MERCHANT_JSON,
        MESSAGE_JSON,
        MONEY_IN_OUT_INDICATOR_JSON,
        ORIGINAL_STATUS_JSON,
        PROVIDER_DETAILS_JSON,
        RECEIPT_JSON,
        TAGS_JSON,
        TRANSACTION_DATE_TIME_EPOCH_JSON,
        TRANSACTION_ID_JSON,
    )

    /**
     * Adapters are looked up once here and reused on every call. Fields with the same Kotlin type
     * share an adapter, so this String adapter also handles displayText and transactionId, and
     * counterPartNameAdapter handles the other String fields.
     */
    private val accountIdentifierAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), ACCOUNT_IDENTIFIER_JSON)
    /**
     * Also reads and writes amountInNok and amountInOriginalCurrency, which are MoneyResponse
     * values too.
     */
    private val amountInBaseCurrencyAdapter: JsonAdapter<MoneyResponse> =
        moshi.adapter(MoneyResponse::class.java, emptySet(), AMOUNT_IN_BASE_CURRENCY_JSON)
    private val bookingDateAdapter: JsonAdapter<LocalDate> =
        moshi.adapter(LocalDate::class.java, emptySet(), BOOKING_DATE_JSON)
    /**
     * Types.newParameterizedType builds the generic List<TransactionCategoryResponse> type at
     * runtime. List::class.java alone would carry no element type, so Moshi could not choose an
     * adapter for the elements.
     */
    private val categoryListAdapter: JsonAdapter<List<TransactionCategoryResponse>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            TransactionCategoryResponse::class.java
        ),
        emptySet(),
        CATEGORY_LIST_JSON
    )
    private val counterPartNameAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), COUNTER_PART_NAME_JSON)
    private val displayAmountAdapter: JsonAdapter<MoneyResponse> =
        moshi.adapter(MoneyResponse::class.java, emptySet(), DISPLAY_AMOUNT_JSON)
    private val displayDateAdapter: JsonAdapter<LocalDate> =
        moshi.adapter(LocalDate::class.java, emptySet(), DISPLAY_DATE_JSON)
    /**
     * Also reads and writes originalStatus, which has the same TransactionStatus type.
     */
    private val displayStatusAdapter: JsonAdapter<TransactionStatus> =
        moshi.adapter(TransactionStatus::class.java, emptySet(), DISPLAY_STATUS_JSON)
    private val displayTransactionTypeAdapter: JsonAdapter<TransactionDisplayType> =
        moshi.adapter(TransactionDisplayType::class.java, emptySet(), DISPLAY_TRANSACTION_TYPE_JSON)
    private val enrichmentTypeAdapter: JsonAdapter<TransactionEnrichmentType> =
        moshi.adapter(TransactionEnrichmentType::class.java, emptySet(), ENRICHMENT_TYPE_JSON)
    /**
     * Serves all three Boolean fields: hideIndicator, isReceiptEnabled and isSpendingEnabled. The
     * label passed here is the Kotlin name, not the hideInd key.
     */
    private val hideIndicatorAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "hideIndicator")
    private val attachmentInfoAdapter: JsonAdapter<AttachmentInfo> =
        moshi.adapter(AttachmentInfo::class.java, emptySet(), ATTACHMENT_INFO_JSON)
    private val merchantAdapter: JsonAdapter<TransactionMerchantResponse> =
        moshi.adapter(TransactionMerchantResponse::class.java, emptySet(), MERCHANT_JSON)
    private val moneyInOutIndicatorAdapter: JsonAdapter<MoneyInOutIndicator> =
        moshi.adapter(MoneyInOutIndicator::class.java, emptySet(), MONEY_IN_OUT_INDICATOR_JSON)
    private val providerDetailsAdapter: JsonAdapter<AccountTransactionProviderDetails> = moshi.adapter(
        AccountTransactionProviderDetails::class.java,
        emptySet(),
        PROVIDER_DETAILS_JSON
    )
    private val receiptAdapter: JsonAdapter<TransactionReceipt> =
        moshi.adapter(TransactionReceipt::class.java, emptySet(), RECEIPT_JSON)
    /**
     * Builds List<String> at runtime for the same reason as the category list, so each tag is read
     * with the String element adapter.
     */
    private val tagsAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        TAGS_JSON
    )
    /**
     * Int::class.javaObjectType requests the adapter for the boxed Integer type, which matches the
     * nullable Int? it fills. A JSON number must fit in Int range: 2147483647 can be read, but
     * 2147483648 cannot.
     */
    private val transactionDateTimeEpochAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), TRANSACTION_DATE_TIME_EPOCH_JSON)

    /**
     * Reads one JSON object and returns the model, or throws if a required key is null or absent.
     * A required field can fail in two places: a JSON null is rejected as soon as it is read,
     * while an absent key is found only after the whole object has been consumed.
     */
    override fun fromJson(reader: JsonReader): AccountTransactionDetailResponse {
        // All thirty values start as null. After the loop, null means the key never appeared or,
        // for an optional field, that it held an explicit null.
        var accountIdentifier: String? = null
        var amountInBaseCurrency: MoneyResponse? = null
        var amountInNok: MoneyResponse? = null
        var amountInOriginalCurrency: MoneyResponse? = null
        var bookingDate: LocalDate? = null
        var categoryList: List<TransactionCategoryResponse>? = null
        var counterPartName: String? = null
        var counterPartNumber: String? = null
        var description: String? = null
        var displayAmount: MoneyResponse? = null
        var displayDate: LocalDate? = null
        var displayStatus: TransactionStatus? = null
        var displayText: String? = null
        var displayTransactionType: TransactionDisplayType? = null
        var enrichmentType: TransactionEnrichmentType? = null
        var hideIndicator: Boolean? = null
        var invoiceId: String? = null
        var attachmentInfo: AttachmentInfo? = null
        var isReceiptEnabled: Boolean? = null
        var isSpendingEnabled: Boolean? = null
        var kid: String? = null
        var merchant: TransactionMerchantResponse? = null
        var message: String? = null
        var moneyInOutIndicator: MoneyInOutIndicator? = null
        var originalStatus: TransactionStatus? = null
        var providerDetails: AccountTransactionProviderDetails? = null
        var receipt: TransactionReceipt? = null
        var tags: List<String>? = null
        var transactionDateTimeEpoch: Int? = null
        var transactionId: String? = null

        reader.beginObject()
        // Keys may arrive in any order. If a key repeats, the later value replaces the earlier
        // one, and for an optional field that includes replacing a value with null.
        while (reader.hasNext()) {
            // selectName returns the key's index in options. When the name is not listed, it
            // returns -1 and does not consume the name.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both skips are needed: after skipping only the name, the next selectName
                    // would meet a value instead of a name.
                    reader.skipValue()
                }
                0 -> {
                    // This is a required field, so a JSON null throws here at once.
                    // Util.unexpectedNull takes the Kotlin property name, then the JSON key, then
                    // the reader, which supplies the path for the message.
                    accountIdentifier = accountIdentifierAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            ACCOUNT_IDENTIFIER_JSON, ACCOUNT_IDENTIFIER_JSON, reader
                        )
                }
                // Optional fields keep whatever the adapter returns, so an explicit null is stored
                // without error.
                1 -> amountInBaseCurrency = amountInBaseCurrencyAdapter.fromJson(reader)
                2 -> amountInNok = amountInBaseCurrencyAdapter.fromJson(reader)
                3 -> amountInOriginalCurrency = amountInBaseCurrencyAdapter.fromJson(reader)
                4 -> bookingDate = bookingDateAdapter.fromJson(reader)
                5 -> categoryList = categoryListAdapter.fromJson(reader)
                6 -> counterPartName = counterPartNameAdapter.fromJson(reader)
                7 -> counterPartNumber = counterPartNameAdapter.fromJson(reader)
                8 -> description = counterPartNameAdapter.fromJson(reader)
                9 -> {
                    displayAmount = displayAmountAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            DISPLAY_AMOUNT_JSON, DISPLAY_AMOUNT_JSON, reader
                        )
                }
                10 -> {
                    displayDate = displayDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        DISPLAY_DATE_JSON, DISPLAY_DATE_JSON, reader
                    )
                }
                11 -> {
                    displayStatus = displayStatusAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            DISPLAY_STATUS_JSON, DISPLAY_STATUS_JSON, reader
                        )
                }
                12 -> {
                    // displayText is read with the shared String adapter held in
                    // accountIdentifierAdapter.
                    displayText =  accountIdentifierAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            DISPLAY_TEXT_JSON, DISPLAY_TEXT_JSON, reader
                        )
                }
                13 -> {
                    displayTransactionType = displayTransactionTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            DISPLAY_TRANSACTION_TYPE_JSON, DISPLAY_TRANSACTION_TYPE_JSON, reader
                        )
                }
                14 -> enrichmentType = enrichmentTypeAdapter.fromJson(reader)
                15 -> {
                    // Errors here name both the property hideIndicator and the key hideInd, so a
                    // payload with "hideInd": null reports both names.
                    hideIndicator = hideIndicatorAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "hideIndicator", HIDE_INDICATOR_JSON, reader
                        )
                }
                16 -> invoiceId = counterPartNameAdapter.fromJson(reader)
                17 -> attachmentInfo = attachmentInfoAdapter.fromJson(reader)
                18 -> {
                    isReceiptEnabled = hideIndicatorAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            IS_RECEIPT_ENABLED_JSON, IS_RECEIPT_ENABLED_JSON, reader
                        )
                }
                19 -> {
                    isSpendingEnabled = hideIndicatorAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            IS_SPENDING_ENABLED_JSON, IS_SPENDING_ENABLED_JSON, reader
                        )
                }
                20 -> kid = counterPartNameAdapter.fromJson(reader)
                21 -> merchant = merchantAdapter.fromJson(reader)
                22 -> message = counterPartNameAdapter.fromJson(reader)
                23 -> {
                    moneyInOutIndicator = moneyInOutIndicatorAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            MONEY_IN_OUT_INDICATOR_JSON, MONEY_IN_OUT_INDICATOR_JSON, reader
                        )
                }
                24 -> {
                    originalStatus =  displayStatusAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            ORIGINAL_STATUS_JSON, ORIGINAL_STATUS_JSON, reader
                        )
                }
                25 -> {
                    providerDetails = providerDetailsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            PROVIDER_DETAILS_JSON, PROVIDER_DETAILS_JSON, reader
                        )
                }
                26 -> receipt = receiptAdapter.fromJson(reader)
                27 -> tags = tagsAdapter.fromJson(reader)
                28 -> transactionDateTimeEpoch = transactionDateTimeEpochAdapter.fromJson(reader)
                // transactionId is required and, like displayText, is read with the String adapter
                // held in accountIdentifierAdapter.
                29 -> {
                    transactionId =  accountIdentifierAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            TRANSACTION_ID_JSON, TRANSACTION_ID_JSON, reader
                        )
                }
            }
        }
        // endObject consumes the closing brace. The missingProperty checks below run only after
        // this point, so every key has had its chance to appear.
        reader.endObject()
        // Arguments are positional and must follow the constructor's parameter order. The Elvis
        // checks run left to right, so when several required keys are absent only the first one in
        // this order is reported. For example, if both displayDate and transactionId are missing,
        // the error names displayDate.
        return AccountTransactionDetailResponse(
            accountIdentifier ?: throw Util.missingProperty(
                ACCOUNT_IDENTIFIER_JSON, ACCOUNT_IDENTIFIER_JSON, reader
            ),
            amountInBaseCurrency,
            amountInNok,
            amountInOriginalCurrency,
            bookingDate,
            categoryList,
            counterPartName,
            counterPartNumber,
            description,
            displayAmount ?: throw Util.missingProperty(
                DISPLAY_AMOUNT_JSON, DISPLAY_AMOUNT_JSON, reader
            ),
            displayDate ?: throw Util.missingProperty(
                DISPLAY_DATE_JSON, DISPLAY_DATE_JSON, reader
            ),
            displayStatus ?: throw Util.missingProperty(
                DISPLAY_STATUS_JSON, DISPLAY_STATUS_JSON, reader
            ),
            displayText ?: throw Util.missingProperty(
                DISPLAY_TEXT_JSON, DISPLAY_TEXT_JSON, reader
            ),
            displayTransactionType ?: throw Util.missingProperty(
                DISPLAY_TRANSACTION_TYPE_JSON, DISPLAY_TRANSACTION_TYPE_JSON, reader
            ),
            enrichmentType,
            hideIndicator
                ?: throw Util.missingProperty("hideIndicator", HIDE_INDICATOR_JSON, reader),
            invoiceId,
            attachmentInfo,
            isReceiptEnabled
                ?: throw Util.missingProperty(
                    IS_RECEIPT_ENABLED_JSON,
                    IS_RECEIPT_ENABLED_JSON,
                    reader
                ),
            isSpendingEnabled
                ?: throw Util.missingProperty(
                    IS_SPENDING_ENABLED_JSON,
                    IS_SPENDING_ENABLED_JSON,
                    reader
                ),
            kid,
            merchant,
            message,
            moneyInOutIndicator
                ?: throw Util.missingProperty(
                    MONEY_IN_OUT_INDICATOR_JSON,
                    MONEY_IN_OUT_INDICATOR_JSON,
                    reader
                ),
            originalStatus
                ?: throw Util.missingProperty(
                    ORIGINAL_STATUS_JSON,
                    ORIGINAL_STATUS_JSON,
                    reader
                ),
            providerDetails
                ?: throw Util.missingProperty(
                    PROVIDER_DETAILS_JSON,
                    PROVIDER_DETAILS_JSON,
                    reader
                ),
            receipt,
            tags,
            transactionDateTimeEpoch,
            transactionId ?: throw Util.missingProperty(
                TRANSACTION_ID_JSON, TRANSACTION_ID_JSON, reader
            )
        )
    }

    /**
     * Writes the model as one JSON object holding all thirty keys, in the same order as the
     * options table. A null root value is refused, so callers that need null must use the
     * nullSafe() wrapper named in the message.
     */
    override fun toJson(writer: JsonWriter, value: AccountTransactionDetailResponse?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Each writer.name call must be followed by exactly one value from the next adapter call.
        // Otherwise the writer's state no longer matches the next name.
        writer.beginObject()
        writer.name(ACCOUNT_IDENTIFIER_JSON)
        accountIdentifierAdapter.toJson(writer, value.accountIdentifier)
        writer.name(AMOUNT_IN_BASE_CURRENCY_JSON)
        amountInBaseCurrencyAdapter.toJson(writer, value.amountInBaseCurrency)
        writer.name(AMOUNT_IN_NOK_JSON)
        amountInBaseCurrencyAdapter.toJson(writer, value.amountInNok)
        writer.name(AMOUNT_IN_ORIGINAL_CURRENCY_JSON)
        amountInBaseCurrencyAdapter.toJson(writer, value.amountInOriginalCurrency)
        writer.name(BOOKING_DATE_JSON)
        bookingDateAdapter.toJson(writer, value.bookingDate)
        writer.name(CATEGORY_LIST_JSON)
        categoryListAdapter.toJson(writer, value.categoryList)
        writer.name(COUNTER_PART_NAME_JSON)
        counterPartNameAdapter.toJson(writer, value.counterPartName)
        writer.name(COUNTER_PART_NUMBER_JSON)
        counterPartNameAdapter.toJson(writer, value.counterPartNumber)
        writer.name(DESCRIPTION_JSON)
        counterPartNameAdapter.toJson(writer, value.description)
        writer.name(DISPLAY_AMOUNT_JSON)
        displayAmountAdapter.toJson(writer, value.displayAmount)
        writer.name(DISPLAY_DATE_JSON)
        displayDateAdapter.toJson(writer, value.displayDate)
        writer.name(DISPLAY_STATUS_JSON)
        displayStatusAdapter.toJson(writer, value.displayStatus)
        writer.name(DISPLAY_TEXT_JSON)
        accountIdentifierAdapter.toJson(writer, value.displayText)
        writer.name(DISPLAY_TRANSACTION_TYPE_JSON)
        displayTransactionTypeAdapter.toJson(writer, value.displayTransactionType)
        writer.name(ENRICHMENT_TYPE_JSON)
        enrichmentTypeAdapter.toJson(writer, value.enrichmentType)
        writer.name(HIDE_INDICATOR_JSON)
        // Written under the key hideInd, which matches the key fromJson accepts.
        hideIndicatorAdapter.toJson(writer, value.hideIndicator)
        writer.name(INVOICE_ID_JSON)
        counterPartNameAdapter.toJson(writer, value.invoiceId)
        writer.name(ATTACHMENT_INFO_JSON)
        attachmentInfoAdapter.toJson(writer, value.attachmentInfo)
        writer.name(IS_RECEIPT_ENABLED_JSON)
        hideIndicatorAdapter.toJson(writer, value.isReceiptEnabled)
        writer.name(IS_SPENDING_ENABLED_JSON)
        hideIndicatorAdapter.toJson(writer, value.isSpendingEnabled)
        writer.name(KID_JSON)
        counterPartNameAdapter.toJson(writer, value.kid)
        writer.name(MERCHANT_JSON)
        merchantAdapter.toJson(writer, value.merchant)
        writer.name(MESSAGE_JSON)
        counterPartNameAdapter.toJson(writer, value.message)
        writer.name(MONEY_IN_OUT_INDICATOR_JSON)
        moneyInOutIndicatorAdapter.toJson(writer, value.moneyInOutIndicator)
        writer.name(ORIGINAL_STATUS_JSON)
        displayStatusAdapter.toJson(writer, value.originalStatus)
        writer.name(PROVIDER_DETAILS_JSON)
        providerDetailsAdapter.toJson(writer, value.providerDetails)
        writer.name(RECEIPT_JSON)
        receiptAdapter.toJson(writer, value.receipt)
        writer.name(TAGS_JSON)
        tagsAdapter.toJson(writer, value.tags)
        writer.name(TRANSACTION_DATE_TIME_EPOCH_JSON)
        // Uses the boxed Int adapter, so the nullable transactionDateTimeEpoch is passed on
        // without being unboxed.
        transactionDateTimeEpochAdapter.toJson(writer, value.transactionDateTimeEpoch)
        writer.name(TRANSACTION_ID_JSON)
        accountIdentifierAdapter.toJson(writer, value.transactionId)
        writer.endObject()
    }

    /**
     * The returned text names the model type, which identifies this adapter whenever it is
     * printed.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(AccountTransactionDetailResponse)"
    }
}
