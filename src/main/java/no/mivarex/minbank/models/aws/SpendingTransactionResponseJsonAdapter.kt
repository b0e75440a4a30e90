/*
 * Converts SpendingTransactionResponse to and from JSON with Moshi, keyed by its sixteen property
 * names. The constructor fetches one delegate adapter per value type from the given Moshi, and
 * both fromJson and toJson pass every property through those delegates. Reading gathers values
 * into nullable locals and builds the object only after the whole JSON object is consumed, so key
 * order in the input doesn't matter. Writing emits the properties in one fixed order that matches
 * the options table.
 */
package no.mivarex.minbank.models.aws

import java.time.LocalDate

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import no.mivarex.common.data.entity.response.MoneyResponse

import com.squareup.moshi.internal.Util

/**
 * The given Moshi must be able to resolve every delegate type, or construction throws before any
 * JSON is read.
 */
class SpendingTransactionResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SpendingTransactionResponse>() {
    /**
     * The position of each name here is what selectName returns, so the when branches in fromJson
     * depend on this exact order. For example "displayDate" is index 6, and inserting a name
     * earlier would shift every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("accountIdentifier",
        "amountInBaseCurrency", "amountInNok", "amountInOriginalCurrency", "categoryList",
        "displayAmount", "displayDate", "displayText", "displayTransactionType", "hideInd",
        "merchant", "status", "tags", "transactionDateTimeEpoch", "transactionId",
        "transactionType")

    /**
     * Shared by accountIdentifier, displayText and transactionId. The name passed is only the
     * first field that uses it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "accountIdentifier")

    /**
     * Also reused for amountInNok and displayAmount. Non-null is enforced by the checks in
     * fromJson, not by this adapter.
     */
    private val moneyResponseAdapter: JsonAdapter<MoneyResponse> =
        moshi.adapter(MoneyResponse::class.java, emptySet(), "amountInBaseCurrency")

    /**
     * Same Moshi lookup as moneyResponseAdapter. Its nullable type only lets fromJson store null
     * for amountInOriginalCurrency instead of throwing.
     */
    private val nullableMoneyResponseAdapter: JsonAdapter<MoneyResponse?> =
        moshi.adapter(MoneyResponse::class.java, emptySet(), "amountInOriginalCurrency")

    /**
     * Types.newParameterizedType builds the List<TransactionCategoryResponse> type, so Moshi
     * decodes each element with that element type's adapter.
     */
    private val categoryListAdapter: JsonAdapter<List<TransactionCategoryResponse>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, TransactionCategoryResponse::class.java), emptySet(),
            "categoryList")

    private val localDateAdapter: JsonAdapter<LocalDate> = moshi.adapter(LocalDate::class.java, emptySet(),
        "displayDate")

    private val displayTransactionTypeAdapter: JsonAdapter<TransactionDisplayType> =
        moshi.adapter(TransactionDisplayType::class.java, emptySet(), "displayTransactionType")

    private val booleanAdapter: JsonAdapter<kotlin.Boolean> =
        moshi.adapter(kotlin.Boolean::class.java, emptySet(), "hideInd")

    private val merchantAdapter: JsonAdapter<TransactionMerchantResponse?> =
        moshi.adapter(TransactionMerchantResponse::class.java, emptySet(), "merchant")

    private val statusAdapter: JsonAdapter<TransactionStatus> =
        moshi.adapter(TransactionStatus::class.java, emptySet(), "status")

    private val tagsAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "tags")

    /**
     * Serves both transactionDateTimeEpoch and transactionType. JsonReader.nextInt rejects numbers
     * that don't fit in an Int.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(kotlin.Int::class.java, emptySet(),
        "transactionDateTimeEpoch")

    override fun toString(): String = "GeneratedJsonAdapter(${"SpendingTransactionResponse"})"

    /**
     * Reads one JSON object whose keys may come in any order. A required property can fail in two
     * ways: an explicit JSON null throws at once through Util.unexpectedNull, and a key that never
     * appears throws after endObject through Util.missingProperty. Both give a JsonDataException
     * that names the property and the reader path.
     */
    override fun fromJson(reader: JsonReader): SpendingTransactionResponse {
        reader.beginObject()

        // Each local starts as null, meaning not yet seen. For the four optional properties, null
        // also stands for absent or JSON null, and the constructor accepts it.
        var accountIdentifier: String? = null
        var amountInBaseCurrency: MoneyResponse? = null
        var amountInNok: MoneyResponse? = null
        var amountInOriginalCurrency: MoneyResponse? = null
        var categoryList: List<TransactionCategoryResponse>? = null
        var displayAmount: MoneyResponse? = null
        var displayDate: LocalDate? = null
        var displayText: String? = null
        var displayTransactionType: TransactionDisplayType? = null
        var hideInd: kotlin.Boolean? = null
        var merchant: TransactionMerchantResponse? = null
        var status: TransactionStatus? = null
        var tags: List<String>? = null
        var transactionDateTimeEpoch: kotlin.Int? = null
        var transactionId: String? = null
        var transactionType: kotlin.Int? = null

        // A repeated key overwrites the earlier value, so its last occurrence wins.
        while (reader.hasNext()) {
            // selectName returns -1 for any key not in options, so extra keys are ignored rather
            // than rejected.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it and its value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // For example, {"accountIdentifier": null} throws here, before any later key
                    // is read.
                    accountIdentifier = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accountIdentifier", "accountIdentifier", reader)
                }
                1 -> {
                    amountInBaseCurrency = moneyResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amountInBaseCurrency", "amountInBaseCurrency", reader)
                }
                2 -> {
                    amountInNok = moneyResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amountInNok", "amountInNok", reader)
                }
                // There is no null check here, so JSON null and an absent key both leave
                // amountInOriginalCurrency null.
                3 -> amountInOriginalCurrency = nullableMoneyResponseAdapter.fromJson(reader)

                4 -> categoryList = categoryListAdapter.fromJson(reader)

                5 -> {
                    displayAmount = moneyResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayAmount", "displayAmount", reader)
                }
                6 -> {
                    displayDate = localDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayDate", "displayDate", reader)
                }
                7 -> {
                    displayText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayText", "displayText", reader)
                }
                8 -> {
                    displayTransactionType = displayTransactionTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayTransactionType", "displayTransactionType", reader)
                }
                9 -> {
                    hideInd = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hideInd", "hideInd", reader)
                }
                10 -> merchant = merchantAdapter.fromJson(reader)

                11 -> {
                    status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                }
                12 -> tags = tagsAdapter.fromJson(reader)

                13 -> {
                    transactionDateTimeEpoch = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("transactionDateTimeEpoch", "transactionDateTimeEpoch", reader)
                }
                14 -> {
                    transactionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("transactionId", "transactionId", reader)
                }
                15 -> {
                    transactionType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("transactionType", "transactionType", reader)
                }
            }
        }

        // Missing required properties are reported only after this point, once the whole object
        // has been scanned and the reader sits past its closing brace.
        reader.endObject()
        return SpendingTransactionResponse(
            accountIdentifier = accountIdentifier ?: throw Util.missingProperty("accountIdentifier", "accountIdentifier", reader),
            amountInBaseCurrency = amountInBaseCurrency ?: throw Util.missingProperty("amountInBaseCurrency", "amountInBaseCurrency", reader),
            amountInNok = amountInNok ?: throw Util.missingProperty("amountInNok", "amountInNok", reader),
            amountInOriginalCurrency = amountInOriginalCurrency,
            categoryList = categoryList,
            displayAmount = displayAmount ?: throw Util.missingProperty("displayAmount", "displayAmount", reader),
            displayDate = displayDate ?: throw Util.missingProperty("displayDate", "displayDate", reader),
            displayText = displayText ?: throw Util.missingProperty("displayText", "displayText", reader),
            displayTransactionType = displayTransactionType ?: throw Util.missingProperty("displayTransactionType",
                "displayTransactionType", reader),
            hideInd = hideInd ?: throw Util.missingProperty("hideInd", "hideInd", reader),
            merchant = merchant,
            status = status ?: throw Util.missingProperty("status", "status", reader),
            tags = tags,
            transactionDateTimeEpoch = transactionDateTimeEpoch ?: throw Util.missingProperty("transactionDateTimeEpoch",
                "transactionDateTimeEpoch", reader),
            transactionId = transactionId ?: throw Util.missingProperty("transactionId", "transactionId", reader),
            transactionType = transactionType ?: throw Util.missingProperty("transactionType", "transactionType",
                reader)
        )
    }

    /**
     * Writes all sixteen properties in options order. Optional properties that are null are still
     * passed to their adapters, and whether a null key appears in the output depends on the
     * writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: SpendingTransactionResponse?) {
        // Rejects a null root value instead of writing JSON null. This matches fromJson, which
        // never returns null.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()

        // Each name call must come before its value. Inside an object, JsonWriter throws if a
        // value is written with no pending name.
        writer.name("accountIdentifier")
        stringAdapter.toJson(writer, value_.accountIdentifier)

        writer.name("amountInBaseCurrency")
        moneyResponseAdapter.toJson(writer, value_.amountInBaseCurrency)

        writer.name("amountInNok")
        moneyResponseAdapter.toJson(writer, value_.amountInNok)

        writer.name("amountInOriginalCurrency")
        nullableMoneyResponseAdapter.toJson(writer, value_.amountInOriginalCurrency)

        writer.name("categoryList")
        categoryListAdapter.toJson(writer, value_.categoryList)

        writer.name("displayAmount")
        moneyResponseAdapter.toJson(writer, value_.displayAmount)

        writer.name("displayDate")
        localDateAdapter.toJson(writer, value_.displayDate)

        writer.name("displayText")
        stringAdapter.toJson(writer, value_.displayText)

        writer.name("displayTransactionType")
        displayTransactionTypeAdapter.toJson(writer, value_.displayTransactionType)

        writer.name("hideInd")
        booleanAdapter.toJson(writer, value_.hideInd)

        writer.name("merchant")
        merchantAdapter.toJson(writer, value_.merchant)

        writer.name("status")
        statusAdapter.toJson(writer, value_.status)

        writer.name("tags")
        tagsAdapter.toJson(writer, value_.tags)

        writer.name("transactionDateTimeEpoch")
        intAdapter.toJson(writer, value_.transactionDateTimeEpoch)

        writer.name("transactionId")
        stringAdapter.toJson(writer, value_.transactionId)

        writer.name("transactionType")
        intAdapter.toJson(writer, value_.transactionType)

        // With fromJson this gives a round trip: an object written here reads back equal, as long
        // as each delegate round-trips its own type.
        writer.endObject()
    }
}
