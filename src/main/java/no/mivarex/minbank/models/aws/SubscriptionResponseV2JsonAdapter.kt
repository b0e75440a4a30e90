/*
 * Turns JSON objects into SubscriptionResponseV2 values and back, using Moshi. The constructor
 * looks up one delegate adapter per value type from the given Moshi, and properties of the same
 * type share one delegate. fromJson walks the object key by key, matches each name against the
 * options table and stores the decoded value in a local holder. It builds the result only after
 * the object is closed, and writeValue emits the same fifteen keys in the same order. Only
 * logoAccessKey and anomalyReason may be null or absent when reading; every other property is
 * required.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import no.mivarex.common.data.entity.response.MoneyResponse
import java.time.LocalDate

/**
 * All delegate lookups run while this adapter is constructed, so a Moshi instance that cannot
 * supply one of the listed types makes construction fail rather than a later parse.
 */
class SubscriptionResponseV2JsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SubscriptionResponseV2>() {

    /**
     * The position of each name is the index selectName returns, and the branches in fromJson are
     * keyed on those indexes. Inserting or reordering a name shifts every later index, so moving
     * "frequency" from index 8 would send whatever key then sits at 8 through the frequency
     * adapter.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "displaySubscriptionText",
            "subscriptionProviderName",
            "subscriptionId",
            "accountIdentifier",
            "providerType",
            "lastPaidAmount",
            "lastPaidDate",
            "hideIndicator",
            "frequency",
            "logoAccessKey",
            "estimatedNextPayAmount",
            "estimatedNextPayDate",
            "isHideable",
            "anomalyIndicator",
            "anomalyReason",
        )

    /**
     * Shared by displaySubscriptionText, subscriptionProviderName and accountIdentifier; the
     * trailing name is the first property that uses it and does not limit which others do.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "displaySubscriptionText",
        )

    /**
     * Integer.TYPE asks for the primitive int adapter, matching the non-null Int subscriptionId.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Integer.TYPE,
            emptySet(),
            "subscriptionId",
        )

    private val providerTypeAdapter: JsonAdapter<SubscriptionProviderType> =
        moshi.adapter(
            SubscriptionProviderType::class.java,
            emptySet(),
            "providerType",
        )

    /**
     * One money adapter serves both lastPaidAmount and estimatedNextPayAmount.
     */
    private val moneyResponseAdapter: JsonAdapter<MoneyResponse> =
        moshi.adapter(
            MoneyResponse::class.java,
            emptySet(),
            "lastPaidAmount",
        )

    /**
     * Serves both lastPaidDate and estimatedNextPayDate; dates are decoded however the supplied
     * Moshi maps LocalDate, since this class does no date parsing of its own.
     */
    private val localDateAdapter: JsonAdapter<LocalDate> =
        moshi.adapter(
            LocalDate::class.java,
            emptySet(),
            "lastPaidDate",
        )

    /**
     * java.lang.Boolean.TYPE gives the primitive boolean adapter, shared by hideIndicator,
     * isHideable and anomalyIndicator.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            java.lang.Boolean.TYPE,
            emptySet(),
            "hideIndicator",
        )

    private val frequencyAdapter: JsonAdapter<SubscriptionFrequency> =
        moshi.adapter(
            SubscriptionFrequency::class.java,
            emptySet(),
            "frequency",
        )

    /**
     * Resolves the same String type as stringAdapter but is typed String?, so a decoded null for
     * logoAccessKey is kept instead of being rejected.
     */
    private val logoAccessKeyAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "logoAccessKey",
        )

    /**
     * Typed as nullable for the same reason, letting anomalyReason stay null.
     */
    private val anomalyReasonAdapter: JsonAdapter<SubscriptionAnomalyReasons?> =
        moshi.adapter(
            SubscriptionAnomalyReasons::class.java,
            emptySet(),
            "anomalyReason",
        )

    /**
     * Forwards to writeValue, which throws for a null value, so this adapter by itself never
     * writes a JSON null.
     */
    override fun toJson(
        writer: JsonWriter,
        value: SubscriptionResponseV2?,
    ) {
        writeValue(writer, value)
    }

    /**
     * Each holder starts null, meaning not seen yet, so two failures stay distinct. An explicit
     * JSON null for a required key throws unexpectedNull inside the loop, while a key that never
     * appears throws missingProperty after it. A key that appears twice keeps its later value.
     * Example: {"subscriptionId": 7} alone passes the loop and then fails on
     * displaySubscriptionText, the first required argument checked.
     */
    override fun fromJson(reader: JsonReader): SubscriptionResponseV2 {
        var displaySubscriptionText: String? = null
        var subscriptionProviderName: String? = null
        var subscriptionId: Int? = null
        var accountIdentifier: String? = null
        var providerType: SubscriptionProviderType? = null
        var lastPaidAmount: MoneyResponse? = null
        var lastPaidDate: LocalDate? = null
        var hideIndicator: Boolean? = null
        var frequency: SubscriptionFrequency? = null
        var logoAccessKey: String? = null
        var estimatedNextPayAmount: MoneyResponse? = null
        var estimatedNextPayDate: LocalDate? = null
        var isHideable: Boolean? = null
        var anomalyIndicator: Boolean? = null
        var anomalyReason: SubscriptionAnomalyReasons? = null

        // beginObject rejects any input that is not a JSON object before a single key is read.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName consumes a matching name and returns its index in options, or returns -1
            // and leaves an unmatched name unread.
            when (reader.selectName(options)) {
                0 ->
                    displaySubscriptionText =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "displaySubscriptionText",
                                "displaySubscriptionText",
                                reader,
                            )

                1 ->
                    subscriptionProviderName =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "subscriptionProviderName",
                                "subscriptionProviderName",
                                reader,
                            )

                2 ->
                    subscriptionId =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "subscriptionId",
                                "subscriptionId",
                                reader,
                            )

                3 ->
                    accountIdentifier =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "accountIdentifier",
                                "accountIdentifier",
                                reader,
                            )

                4 ->
                    providerType =
                        providerTypeAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "providerType",
                                "providerType",
                                reader,
                            )

                5 ->
                    lastPaidAmount =
                        moneyResponseAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "lastPaidAmount",
                                "lastPaidAmount",
                                reader,
                            )

                6 ->
                    lastPaidDate =
                        localDateAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "lastPaidDate",
                                "lastPaidDate",
                                reader,
                            )

                7 ->
                    hideIndicator =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "hideIndicator",
                                "hideIndicator",
                                reader,
                            )

                8 ->
                    frequency =
                        frequencyAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "frequency",
                                "frequency",
                                reader,
                            )

                // No null check here: an explicit null and a missing key both leave logoAccessKey
                // null.
                9 -> logoAccessKey = logoAccessKeyAdapter.fromJson(reader)

                10 ->
                    estimatedNextPayAmount =
                        moneyResponseAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "estimatedNextPayAmount",
                                "estimatedNextPayAmount",
                                reader,
                            )

                11 ->
                    estimatedNextPayDate =
                        localDateAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "estimatedNextPayDate",
                                "estimatedNextPayDate",
                                reader,
                            )

                12 ->
                    isHideable =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "isHideable",
                                "isHideable",
                                reader,
                            )

                13 ->
                    anomalyIndicator =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "anomalyIndicator",
                                "anomalyIndicator",
                                reader,
                            )

                // Like logoAccessKey, anomalyReason may be null or absent, and nothing here ties
                // it to the value of anomalyIndicator.
                14 -> anomalyReason = anomalyReasonAdapter.fromJson(reader)

                -1 -> {
                    // The name must be skipped first because selectName left it unread. skipValue
                    // then drops the whole value, nested objects and arrays included, so extra
                    // keys are ignored instead of breaking the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject consumes the closing brace, leaving the reader on the token after this object
        // so an enclosing adapter can continue.
        reader.endObject()
        // Kotlin evaluates these arguments in order, so when several required keys are missing the
        // exception names the first in this list. The two nullable properties pass through
        // unchecked.
        return SubscriptionResponseV2(
            displaySubscriptionText =
                displaySubscriptionText
                    ?: throw Util.missingProperty(
                        "displaySubscriptionText",
                        "displaySubscriptionText",
                        reader,
                    ),
            subscriptionProviderName =
                subscriptionProviderName
                    ?: throw Util.missingProperty(
                        "subscriptionProviderName",
                        "subscriptionProviderName",
                        reader,
                    ),
            subscriptionId =
                subscriptionId
                    ?: throw Util.missingProperty(
                        "subscriptionId",
                        "subscriptionId",
                        reader,
                    ),
            accountIdentifier =
                accountIdentifier
                    ?: throw Util.missingProperty(
                        "accountIdentifier",
                        "accountIdentifier",
                        reader,
                    ),
            providerType =
                providerType
                    ?: throw Util.missingProperty(
                        "providerType",
                        "providerType",
                        reader,
                    ),
            lastPaidAmount =
                lastPaidAmount
                    ?: throw Util.missingProperty(
                        "lastPaidAmount",
                        "lastPaidAmount",
                        reader,
                    ),
            lastPaidDate =
                lastPaidDate
                    ?: throw Util.missingProperty(
                        "lastPaidDate",
                        "lastPaidDate",
                        reader,
                    ),
            hideIndicator =
                hideIndicator
                    ?: throw Util.missingProperty(
                        "hideIndicator",
                        "hideIndicator",
                        reader,
                    ),
            frequency =
                frequency
                    ?: throw Util.missingProperty("frequency", "frequency", reader),
            logoAccessKey = logoAccessKey,
            estimatedNextPayAmount =
                estimatedNextPayAmount
                    ?: throw Util.missingProperty(
                        "estimatedNextPayAmount",
                        "estimatedNextPayAmount",
                        reader,
                    ),
            estimatedNextPayDate =
                estimatedNextPayDate
                    ?: throw Util.missingProperty(
                        "estimatedNextPayDate",
                        "estimatedNextPayDate",
                        reader,
                    ),
            isHideable =
                isHideable
                    ?: throw Util.missingProperty(
                        "isHideable",
                        "isHideable",
                        reader,
                    ),
            anomalyIndicator =
                anomalyIndicator
                    ?: throw Util.missingProperty(
                        "anomalyIndicator",
                        "anomalyIndicator",
                        reader,
                    ),
            anomalyReason = anomalyReason,
        )
    }

    /**
     * Writes every one of the fifteen names in the options order, the two nullable properties
     * included. A null logoAccessKey or anomalyReason is handed to its adapter, and the writer's
     * serializeNulls setting decides whether its key then appears in the output.
     */
    fun writeValue(
        writer: JsonWriter,
        value: SubscriptionResponseV2?,
    ) {
        // Rejects null before beginObject, so nothing reaches the writer when this throws.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("displaySubscriptionText")
        stringAdapter.toJson(writer, value.displaySubscriptionText)
        writer.name("subscriptionProviderName")
        stringAdapter.toJson(writer, value.subscriptionProviderName)
        writer.name("subscriptionId")
        intAdapter.toJson(writer, value.subscriptionId)
        writer.name("accountIdentifier")
        stringAdapter.toJson(writer, value.accountIdentifier)
        writer.name("providerType")
        providerTypeAdapter.toJson(writer, value.providerType)
        writer.name("lastPaidAmount")
        moneyResponseAdapter.toJson(writer, value.lastPaidAmount)
        writer.name("lastPaidDate")
        localDateAdapter.toJson(writer, value.lastPaidDate)
        writer.name("hideIndicator")
        booleanAdapter.toJson(writer, value.hideIndicator)
        writer.name("frequency")
        frequencyAdapter.toJson(writer, value.frequency)
        writer.name("logoAccessKey")
        logoAccessKeyAdapter.toJson(writer, value.logoAccessKey)
        writer.name("estimatedNextPayAmount")
        moneyResponseAdapter.toJson(writer, value.estimatedNextPayAmount)
        writer.name("estimatedNextPayDate")
        localDateAdapter.toJson(writer, value.estimatedNextPayDate)
        writer.name("isHideable")
        booleanAdapter.toJson(writer, value.isHideable)
        writer.name("anomalyIndicator")
        booleanAdapter.toJson(writer, value.anomalyIndicator)
        writer.name("anomalyReason")
        anomalyReasonAdapter.toJson(writer, value.anomalyReason)
        writer.endObject()
    }

    /**
     * The capacity 44 equals the final length: 21 characters for "GeneratedJsonAdapter(", 22 for
     * "SubscriptionResponseV2" and 1 for the closing parenthesis, so the builder never has to
     * grow.
     */
    override fun toString(): String =
        StringBuilder(44)
            .append(
                "GeneratedJsonAdapter(",
            ).append("SubscriptionResponseV2")
            .append(')')
            .toString()
}
