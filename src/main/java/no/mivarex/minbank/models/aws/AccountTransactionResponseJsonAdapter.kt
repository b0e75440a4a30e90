/*
 * Converts AccountTransactionResponse to and from JSON with Moshi. The constructor resolves one
 * adapter per property type from the given Moshi, and both directions reuse those adapters.
 * fromJson reads each key and matches it against a fixed name table. Each match is decoded into a
 * nullable local. Ten required properties are then checked twice: once when an explicit null is
 * read, and once after the object ends, if the key never appeared. toJson walks the same
 * properties in the same order and delegates each value to its adapter.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.time.LocalDate
import no.mivarex.common.data.entity.response.MoneyResponse

/**
 * Build this once per Moshi instance. All nested adapters are looked up here, so later reads and
 * writes do no lookups.
 */
class AccountTransactionResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AccountTransactionResponse>() {

    /**
     * The position of each name is the index selectName returns. The when branches 0 to 20 in
     * fromJson depend on this exact order, so inserting or reordering a name silently routes
     * values to the wrong property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "accountIdentifier",
        "amountInBaseCurrency",
        "amountInNok",
        "amountInOriginalCurrency",
        "categoryList",
        "displayAmount",
        "displayDate",
        "displayText",
        "displayTransactionType",
        "hideInd",
        "merchant",
        "displayStatus",
        "originalStatus",
        "providerDetails",
        "tags",
        "transactionDateTimeEpoch",
        "transactionId",
        "enrichmentType",
        "message",
        "invoiceId",
        "attachmentInfo",
    )

    /**
     * Shared by accountIdentifier, displayText and transactionId. Those three are checked for null
     * by hand in fromJson. The third argument only labels the property in Moshi's error if no
     * adapter can be found.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "accountIdentifier")
    /**
     * Shared by the three nullable amounts: base currency, NOK and original currency.
     */
    private val moneyResponseAdapter: JsonAdapter<MoneyResponse?> = moshi.adapter(MoneyResponse::class.java, emptySet(), "amountInBaseCurrency")
    private val categoryListAdapter: JsonAdapter<List<TransactionCategoryResponse>?> = moshi.adapter(Types.newParameterizedType(List::class.java, TransactionCategoryResponse::class.java), emptySet(), "categoryList")
    /**
     * Same Java type as moneyResponseAdapter. It is kept for displayAmount, whose null rejection
     * comes from the explicit check in fromJson rather than from this adapter.
     */
    private val displayAmountAdapter: JsonAdapter<MoneyResponse> = moshi.adapter(MoneyResponse::class.java, emptySet(), "displayAmount")
    private val localDateAdapter: JsonAdapter<LocalDate> = moshi.adapter(LocalDate::class.java, emptySet(), "displayDate")
    private val displayTypeAdapter: JsonAdapter<TransactionDisplayType> = moshi.adapter(TransactionDisplayType::class.java, emptySet(), "displayTransactionType")
    /**
     * Used only for hideInd, which fromJson treats as required.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "hideInd")
    private val merchantAdapter: JsonAdapter<TransactionMerchantResponse?> = moshi.adapter(TransactionMerchantResponse::class.java, emptySet(), "merchant")
    /**
     * Shared by displayStatus and originalStatus. Both are required.
     */
    private val statusAdapter: JsonAdapter<TransactionStatus> = moshi.adapter(TransactionStatus::class.java, emptySet(), "displayStatus")
    private val providerDetailsAdapter: JsonAdapter<AccountTransactionProviderDetails> = moshi.adapter(AccountTransactionProviderDetails::class.java, emptySet(), "providerDetails")
    private val tagsAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "tags")
    /**
     * Looked up with the boxed Integer class, so a JSON null can come back as a Kotlin null for
     * transactionDateTimeEpoch.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Integer::class.java, emptySet(), "transactionDateTimeEpoch")
    private val enrichmentTypeAdapter: JsonAdapter<TransactionEnrichmentType?> = moshi.adapter(TransactionEnrichmentType::class.java, emptySet(), "enrichmentType")
    /**
     * Shared by message and invoiceId. Both accept null or absence.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "message")
    private val attachmentInfoAdapter: JsonAdapter<AttachmentInfo?> = moshi.adapter(AttachmentInfo::class.java, emptySet(), "attachmentInfo")

    /**
     * Reads one JSON object in a single pass, with keys in any order. It then validates the
     * required properties and builds the response with named arguments.
     */
    override fun fromJson(reader: JsonReader): AccountTransactionResponse {
        reader.beginObject()
        // Every local starts as null so that "key never seen" can be detected after the loop. If a
        // key appears twice, the later value overwrites the earlier one.
        var accountIdentifier: String? = null
        var amountInBaseCurrency: MoneyResponse? = null
        var amountInNok: MoneyResponse? = null
        var amountInOriginalCurrency: MoneyResponse? = null
        var categoryList: List<TransactionCategoryResponse>? = null
        var displayAmount: MoneyResponse? = null
        var displayDate: LocalDate? = null
        var displayText: String? = null
        var displayTransactionType: TransactionDisplayType? = null
        var hideInd: Boolean? = null
        var merchant: TransactionMerchantResponse? = null
        var displayStatus: TransactionStatus? = null
        var originalStatus: TransactionStatus? = null
        var providerDetails: AccountTransactionProviderDetails? = null
        var tags: List<String>? = null
        var transactionDateTimeEpoch: Int? = null
        var transactionId: String? = null
        var enrichmentType: TransactionEnrichmentType? = null
        var message: String? = null
        var invoiceId: String? = null
        var attachmentInfo: AttachmentInfo? = null

        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a name not in the table.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped, both name and value, which keeps the reader
                    // aligned on the next key. For example, {"foo":1,"transactionId":"x"} ignores
                    // foo and reads transactionId.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Required-field pattern: an explicit JSON null fails at once with an error
                    // naming the property and the reader's path. This happens before any other key
                    // is read.
                    accountIdentifier = stringAdapter.fromJson(reader)
                    if (accountIdentifier == null) {
                        throw Util.unexpectedNull("accountIdentifier", "accountIdentifier", reader)
                    }
                }
                // Optional-field pattern: an explicit null and an absent key both leave the value
                // null, with no error.
                1 -> amountInBaseCurrency = moneyResponseAdapter.fromJson(reader)
                2 -> amountInNok = moneyResponseAdapter.fromJson(reader)
                3 -> amountInOriginalCurrency = moneyResponseAdapter.fromJson(reader)
                4 -> categoryList = categoryListAdapter.fromJson(reader)
                5 -> {
                    // displayAmount is required even though it shares its type with the optional
                    // amounts above.
                    displayAmount = displayAmountAdapter.fromJson(reader)
                    if (displayAmount == null) {
                        throw Util.unexpectedNull("displayAmount", "displayAmount", reader)
                    }
                }
                6 -> {
                    displayDate = localDateAdapter.fromJson(reader)
                    if (displayDate == null) {
                        throw Util.unexpectedNull("displayDate", "displayDate", reader)
                    }
                }
                7 -> {
                    displayText = stringAdapter.fromJson(reader)
                    if (displayText == null) {
                        throw Util.unexpectedNull("displayText", "displayText", reader)
                    }
                }
                8 -> {
                    displayTransactionType = displayTypeAdapter.fromJson(reader)
                    if (displayTransactionType == null) {
                        throw Util.unexpectedNull("displayTransactionType", "displayTransactionType", reader)
                    }
                }
                9 -> {
                    // hideInd is required. A JSON false is accepted because only null is rejected.
                    hideInd = booleanAdapter.fromJson(reader)
                    if (hideInd == null) {
                        throw Util.unexpectedNull("hideInd", "hideInd", reader)
                    }
                }
                10 -> merchant = merchantAdapter.fromJson(reader)
                11 -> {
                    displayStatus = statusAdapter.fromJson(reader)
                    if (displayStatus == null) {
                        throw Util.unexpectedNull("displayStatus", "displayStatus", reader)
                    }
                }
                12 -> {
                    // Decoded with the same adapter as displayStatus. The two fields are validated
                    // independently.
                    originalStatus = statusAdapter.fromJson(reader)
                    if (originalStatus == null) {
                        throw Util.unexpectedNull("originalStatus", "originalStatus", reader)
                    }
                }
                13 -> {
                    providerDetails = providerDetailsAdapter.fromJson(reader)
                    if (providerDetails == null) {
                        throw Util.unexpectedNull("providerDetails", "providerDetails", reader)
                    }
                }
                14 -> tags = tagsAdapter.fromJson(reader)
                // Read as a nullable Int. A null or absent epoch stays null.
                15 -> transactionDateTimeEpoch = integerAdapter.fromJson(reader)
                16 -> {
                    transactionId = stringAdapter.fromJson(reader)
                    if (transactionId == null) {
                        throw Util.unexpectedNull("transactionId", "transactionId", reader)
                    }
                }
                17 -> enrichmentType = enrichmentTypeAdapter.fromJson(reader)
                18 -> message = nullableStringAdapter.fromJson(reader)
                19 -> invoiceId = nullableStringAdapter.fromJson(reader)
                20 -> attachmentInfo = attachmentInfoAdapter.fromJson(reader)
            }
        }
        // The object is closed before the presence checks. As a result, a missing-property error
        // is raised only after the whole object has been consumed.
        reader.endObject()

        // These checks catch required keys that never appeared at all, as opposed to appearing
        // with null. For example, {"displayText":"a"} alone fails first on accountIdentifier,
        // because that check runs before the others.
        if (accountIdentifier == null) throw Util.missingProperty("accountIdentifier", "accountIdentifier", reader)
        if (displayAmount == null) throw Util.missingProperty("displayAmount", "displayAmount", reader)
        if (displayDate == null) throw Util.missingProperty("displayDate", "displayDate", reader)
        if (displayText == null) throw Util.missingProperty("displayText", "displayText", reader)
        if (displayTransactionType == null) throw Util.missingProperty("displayTransactionType", "displayTransactionType", reader)
        if (hideInd == null) throw Util.missingProperty("hideInd", "hideInd", reader)
        if (displayStatus == null) throw Util.missingProperty("displayStatus", "displayStatus", reader)
        if (originalStatus == null) throw Util.missingProperty("originalStatus", "originalStatus", reader)
        if (providerDetails == null) throw Util.missingProperty("providerDetails", "providerDetails", reader)
        if (transactionId == null) throw Util.missingProperty("transactionId", "transactionId", reader)

        // After the checks above, every required local is known to be non-null. Each one is
        // therefore passed where the constructor expects a non-nullable type.
        return AccountTransactionResponse(
            accountIdentifier = accountIdentifier,
            amountInBaseCurrency = amountInBaseCurrency,
            amountInNok = amountInNok,
            amountInOriginalCurrency = amountInOriginalCurrency,
            categoryList = categoryList,
            displayAmount = displayAmount,
            displayDate = displayDate,
            displayText = displayText,
            displayTransactionType = displayTransactionType,
            hideInd = hideInd,
            merchant = merchant,
            displayStatus = displayStatus,
            originalStatus = originalStatus,
            providerDetails = providerDetails,
            tags = tags,
            transactionDateTimeEpoch = transactionDateTimeEpoch,
            transactionId = transactionId,
            enrichmentType = enrichmentType,
            message = message,
            invoiceId = invoiceId,
            attachmentInfo = attachmentInfo,
        )
    }

    /**
     * Writes the response as a single JSON object with a key for each property.
     */
    override fun toJson(writer: JsonWriter, response: AccountTransactionResponse?) {
        // A null response is rejected here rather than written as JSON null. Callers that need
        // null support must wrap this adapter with nullSafe().
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in the same order as the options table. Null optional values are handed
        // to their adapters as null. Whether those keys then appear in the output depends on the
        // writer's serializeNulls setting.
        writer.name("accountIdentifier")
        stringAdapter.toJson(writer, response.accountIdentifier)
        writer.name("amountInBaseCurrency")
        moneyResponseAdapter.toJson(writer, response.amountInBaseCurrency)
        writer.name("amountInNok")
        moneyResponseAdapter.toJson(writer, response.amountInNok)
        writer.name("amountInOriginalCurrency")
        moneyResponseAdapter.toJson(writer, response.amountInOriginalCurrency)
        writer.name("categoryList")
        categoryListAdapter.toJson(writer, response.categoryList)
        writer.name("displayAmount")
        displayAmountAdapter.toJson(writer, response.displayAmount)
        writer.name("displayDate")
        localDateAdapter.toJson(writer, response.displayDate)
        writer.name("displayText")
        stringAdapter.toJson(writer, response.displayText)
        writer.name("displayTransactionType")
        displayTypeAdapter.toJson(writer, response.displayTransactionType)
        writer.name("hideInd")
        booleanAdapter.toJson(writer, response.hideInd)
        writer.name("merchant")
        merchantAdapter.toJson(writer, response.merchant)
        writer.name("displayStatus")
        statusAdapter.toJson(writer, response.displayStatus)
        writer.name("originalStatus")
        statusAdapter.toJson(writer, response.originalStatus)
        writer.name("providerDetails")
        providerDetailsAdapter.toJson(writer, response.providerDetails)
        writer.name("tags")
        tagsAdapter.toJson(writer, response.tags)
        writer.name("transactionDateTimeEpoch")
        integerAdapter.toJson(writer, response.transactionDateTimeEpoch)
        writer.name("transactionId")
        stringAdapter.toJson(writer, response.transactionId)
        writer.name("enrichmentType")
        enrichmentTypeAdapter.toJson(writer, response.enrichmentType)
        writer.name("message")
        nullableStringAdapter.toJson(writer, response.message)
        writer.name("invoiceId")
        nullableStringAdapter.toJson(writer, response.invoiceId)
        writer.name("attachmentInfo")
        attachmentInfoAdapter.toJson(writer, response.attachmentInfo)
        // Closes the object begun at the start of toJson. Every beginObject must be matched by an
        // endObject for the writer to produce valid JSON.
        writer.endObject()
    }

    /**
     * Fixed label returned when this adapter is printed, for example in Moshi error messages or
     * logs.
     */
    override fun toString(): String = "GeneratedJsonAdapter(AccountTransactionResponse)"
}
