/*
 * Converts SubscriptionDetailResponseV2 to and from JSON through Moshi's streaming reader and
 * writer. On construction it asks Moshi once for an adapter per field type, and both fromJson and
 * write send each of the sixteen fields through those shared adapters. fromJson collects fields
 * into local nullable variables in whatever order the keys arrive. It then checks that each
 * required field was present before calling the constructor. toJson delegates to write, which
 * emits every field in a fixed order, and no state is kept between calls beyond what construction
 * builds.
 */
package no.mivarex.minbank.models.aws

import java.time.LocalDate

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import no.mivarex.common.data.entity.response.MoneyResponse

import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for [SubscriptionDetailResponseV2]
 */
public class SubscriptionDetailResponseV2JsonAdapter(moshi: Moshi) :
    JsonAdapter<SubscriptionDetailResponseV2>() {
    /**
     * The position of each key in this list is the index selectName returns, and fromJson's when
     * branches depend on it: index 0 is displaySubscriptionText and index 15 is subscriptionCode.
     * Reordering the list without renumbering those branches would store values in the wrong
     * fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "displaySubscriptionText", "subscriptionProviderName", "subscriptionId",
        "accountIdentifier", "providerType", "lastPaidAmount", "lastPaidDate",
        "hideIndicator", "frequency", "logoAccessKey", "estimatedNextPayAmount",
        "estimatedNextPayDate", "anomalyIndicator", "isHideable", "anomalyReason",
        "subscriptionCode"
    )

    /**
     * One String adapter serves displaySubscriptionText, subscriptionProviderName and
     * accountIdentifier. Each read through it is null-checked in fromJson because an adapter's
     * fromJson can return null for a JSON null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "displaySubscriptionText"
    )

    /**
     * Shared by subscriptionId and subscriptionCode.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "subscriptionId"
    )

    private val providerTypeAdapter: JsonAdapter<SubscriptionProviderType> =
        moshi.adapter(SubscriptionProviderType::class.java, emptySet(), "providerType")

    /**
     * Shared by lastPaidAmount and estimatedNextPayAmount.
     */
    private val moneyResponseAdapter: JsonAdapter<MoneyResponse> =
        moshi.adapter(MoneyResponse::class.java, emptySet(), "lastPaidAmount")

    /**
     * Shared by lastPaidDate and estimatedNextPayDate. It relies on the Moshi passed in supplying
     * a LocalDate adapter, since Moshi has no built-in one.
     */
    private val localDateAdapter: JsonAdapter<LocalDate> = moshi.adapter(LocalDate::class.java,
        emptySet(), "lastPaidDate"
    )

    /**
     * Shared by hideIndicator, anomalyIndicator and isHideable.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java, emptySet(), "hideIndicator")

    private val frequencyAdapter: JsonAdapter<SubscriptionFrequency> =
        moshi.adapter(SubscriptionFrequency::class.java, emptySet(), "frequency")

    /**
     * Covers the same String type as stringAdapter but is typed as nullable, and is used only for
     * logoAccessKey, whose reads are stored without a null check.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "logoAccessKey")

    /**
     * anomalyReason may be null or absent, so its reads are stored unchecked, and it is the only
     * enum field with no missing-property check.
     */
    private val anomalyReasonsAdapter: JsonAdapter<SubscriptionAnomalyReasons?> =
        moshi.adapter(SubscriptionAnomalyReasons::class.java, emptySet(), "anomalyReason")

    /**
     * Delegates to write, which rejects a null value.
     */
    override fun toJson(writer: JsonWriter, value: SubscriptionDetailResponseV2?) {
        write(writer, value)
    }

    /**
     * Returns a fully populated object or throws. A JSON null for a required field fails at its
     * read via unexpectedNull, while an absent required field fails after the object closes via
     * missingProperty.
     */
    override fun fromJson(reader: JsonReader): SubscriptionDetailResponseV2 {
        reader.beginObject()
        // Every field starts as null, so after the loop null means the key was never seen. A key
        // that appears twice keeps its last value because each branch simply reassigns.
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
        var anomalyIndicator: Boolean? = null
        var isHideable: Boolean? = null
        var anomalyReason: SubscriptionAnomalyReasons? = null
        var subscriptionCode: Int? = null

        // Keys may arrive in any order. The when needs no else because selectName yields either -1
        // or an index into options.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra properties are
                    // ignored rather than rejected; {"extra":1} consumes both the name and the 1.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    displaySubscriptionText = stringAdapter.fromJson(reader)
                    if (displaySubscriptionText == null) {
                        throw Util.unexpectedNull(
                            "displaySubscriptionText",
                            "displaySubscriptionText", reader
                        )
                    }
                }
                1 -> {
                    subscriptionProviderName = stringAdapter.fromJson(reader)
                    if (subscriptionProviderName == null) {
                        throw Util.unexpectedNull(
                            "subscriptionProviderName",
                            "subscriptionProviderName",
                            reader
                        )
                    }
                }
                2 -> {
                    subscriptionId = intAdapter.fromJson(reader)
                    if (subscriptionId == null) {
                        throw Util.unexpectedNull("subscriptionId", "subscriptionId", reader)
                    }
                }
                3 -> {
                    accountIdentifier = stringAdapter.fromJson(reader)
                    if (accountIdentifier == null) {
                        throw Util.unexpectedNull(
                            "accountIdentifier",
                            "accountIdentifier",
                            reader
                        )
                    }
                }
                4 -> {
                    providerType = providerTypeAdapter.fromJson(reader)
                    if (providerType == null) {
                        throw Util.unexpectedNull("providerType", "providerType", reader)
                    }
                }
                5 -> {
                    lastPaidAmount = moneyResponseAdapter.fromJson(reader)
                    if (lastPaidAmount == null) {
                        throw Util.unexpectedNull("lastPaidAmount", "lastPaidAmount", reader)
                    }
                }
                6 -> {
                    lastPaidDate = localDateAdapter.fromJson(reader)
                    if (lastPaidDate == null) {
                        throw Util.unexpectedNull("lastPaidDate", "lastPaidDate", reader)
                    }
                }
                7 -> {
                    hideIndicator = booleanAdapter.fromJson(reader)
                    if (hideIndicator == null) {
                        throw Util.unexpectedNull("hideIndicator", "hideIndicator", reader)
                    }
                }
                8 -> {
                    frequency = frequencyAdapter.fromJson(reader)
                    if (frequency == null) {
                        throw Util.unexpectedNull("frequency", "frequency", reader)
                    }
                }
                9 -> {
                    // There is no null check here: a JSON null and a missing key both leave
                    // logoAccessKey null.
                    logoAccessKey = nullableStringAdapter.fromJson(reader)
                }
                10 -> {
                    estimatedNextPayAmount = moneyResponseAdapter.fromJson(reader)
                    if (estimatedNextPayAmount == null) {
                        throw Util.unexpectedNull(
                            "estimatedNextPayAmount",
                            "estimatedNextPayAmount",
                            reader
                        )
                    }
                }
                11 -> {
                    estimatedNextPayDate = localDateAdapter.fromJson(reader)
                    if (estimatedNextPayDate == null) {
                        throw Util.unexpectedNull(
                            "estimatedNextPayDate",
                            "estimatedNextPayDate",
                            reader
                        )
                    }
                }
                12 -> {
                    anomalyIndicator = booleanAdapter.fromJson(reader)
                    if (anomalyIndicator == null) {
                        throw Util.unexpectedNull(
                            "anomalyIndicator", "anomalyIndicator",
                            reader
                        )
                    }
                }
                13 -> {
                    isHideable = booleanAdapter.fromJson(reader)
                    if (isHideable == null) {
                        throw Util.unexpectedNull("isHideable", "isHideable", reader)
                    }
                }
                14 -> {
                    // As with logoAccessKey, a null or missing value is kept as null.
                    anomalyReason = anomalyReasonsAdapter.fromJson(reader)
                }
                15 -> {
                    subscriptionCode = intAdapter.fromJson(reader)
                    if (subscriptionCode == null) {
                        throw Util.unexpectedNull(
                            "subscriptionCode", "subscriptionCode",
                            reader
                        )
                    }
                }
            }
        }
        // The object is closed before validation. The checks below then run in declaration order,
        // so the first missing required field is the one reported; an object holding only
        // subscriptionId fails on displaySubscriptionText.
        reader.endObject()
        if (displaySubscriptionText == null) {
            throw Util.missingProperty(
                "displaySubscriptionText",
                "displaySubscriptionText", reader
            )
        }
        if (subscriptionProviderName == null) {
            throw Util.missingProperty(
                "subscriptionProviderName",
                "subscriptionProviderName", reader
            )
        }
        if (subscriptionId == null) {
            throw Util.missingProperty("subscriptionId", "subscriptionId", reader)
        }
        if (accountIdentifier == null) {
            throw Util.missingProperty(
                "accountIdentifier", "accountIdentifier",
                reader
            )
        }
        if (providerType == null) {
            throw Util.missingProperty("providerType", "providerType", reader)
        }
        if (lastPaidAmount == null) {
            throw Util.missingProperty("lastPaidAmount", "lastPaidAmount", reader)
        }
        if (lastPaidDate == null) {
            throw Util.missingProperty("lastPaidDate", "lastPaidDate", reader)
        }
        if (hideIndicator == null) {
            throw Util.missingProperty("hideIndicator", "hideIndicator", reader)
        }
        if (frequency == null) {
            throw Util.missingProperty("frequency", "frequency", reader)
        }
        if (estimatedNextPayAmount == null) {
            throw Util.missingProperty(
                "estimatedNextPayAmount",
                "estimatedNextPayAmount", reader
            )
        }
        if (estimatedNextPayDate == null) {
            throw Util.missingProperty(
                "estimatedNextPayDate",
                "estimatedNextPayDate", reader
            )
        }
        if (anomalyIndicator == null) {
            throw Util.missingProperty(
                "anomalyIndicator", "anomalyIndicator",
                reader
            )
        }
        if (isHideable == null) {
            throw Util.missingProperty("isHideable", "isHideable", reader)
        }
        if (subscriptionCode == null) {
            throw Util.missingProperty(
                "subscriptionCode", "subscriptionCode",
                reader
            )
        }
        // The checks above smart-cast every required local to non-null. logoAccessKey and
        // anomalyReason pass through as read and may be null.
        return SubscriptionDetailResponseV2(
            displaySubscriptionText = displaySubscriptionText,
            subscriptionProviderName = subscriptionProviderName,
            subscriptionId = subscriptionId,
            accountIdentifier = accountIdentifier,
            providerType = providerType,
            lastPaidAmount = lastPaidAmount,
            lastPaidDate = lastPaidDate,
            hideIndicator = hideIndicator,
            frequency = frequency,
            logoAccessKey = logoAccessKey,
            estimatedNextPayAmount = estimatedNextPayAmount,
            estimatedNextPayDate = estimatedNextPayDate,
            anomalyIndicator = anomalyIndicator,
            isHideable = isHideable,
            anomalyReason = anomalyReason,
            subscriptionCode = subscriptionCode
        )
    }

    /**
     * The 50-character capacity fits the result exactly: 21 for the prefix, 28 for the class name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String {
        val sb = StringBuilder(50)
        sb.append("GeneratedJsonAdapter(").append("SubscriptionDetailResponseV2").append(')')
        return sb.toString()
    }

    /**
     * Writes all sixteen properties in the data class's declaration order. It uses the same field
     * adapters as fromJson, so the output can be read back by this adapter.
     */
    fun write(writer: JsonWriter, value_: SubscriptionDetailResponseV2?) {
        // A null top-level value is rejected here rather than written as JSON null. Callers that
        // need null output must wrap the adapter with nullSafe(), as the message says.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("displaySubscriptionText")
        stringAdapter.toJson(writer, value_.displaySubscriptionText)
        writer.name("subscriptionProviderName")
        stringAdapter.toJson(writer, value_.subscriptionProviderName)
        writer.name("subscriptionId")
        intAdapter.toJson(writer, value_.subscriptionId)
        writer.name("accountIdentifier")
        stringAdapter.toJson(writer, value_.accountIdentifier)
        writer.name("providerType")
        providerTypeAdapter.toJson(writer, value_.providerType)
        writer.name("lastPaidAmount")
        moneyResponseAdapter.toJson(writer, value_.lastPaidAmount)
        writer.name("lastPaidDate")
        localDateAdapter.toJson(writer, value_.lastPaidDate)
        writer.name("hideIndicator")
        booleanAdapter.toJson(writer, value_.hideIndicator)
        writer.name("frequency")
        frequencyAdapter.toJson(writer, value_.frequency)
        writer.name("logoAccessKey")
        // A null logoAccessKey is handed to the adapter as null. With Moshi's JsonWriter the key
        // is then dropped unless serializeNulls is enabled; the same holds for anomalyReason
        // below.
        nullableStringAdapter.toJson(writer, value_.logoAccessKey)
        writer.name("estimatedNextPayAmount")
        moneyResponseAdapter.toJson(writer, value_.estimatedNextPayAmount)
        writer.name("estimatedNextPayDate")
        localDateAdapter.toJson(writer, value_.estimatedNextPayDate)
        writer.name("anomalyIndicator")
        booleanAdapter.toJson(writer, value_.anomalyIndicator)
        writer.name("isHideable")
        booleanAdapter.toJson(writer, value_.isHideable)
        writer.name("anomalyReason")
        anomalyReasonsAdapter.toJson(writer, value_.anomalyReason)
        writer.name("subscriptionCode")
        intAdapter.toJson(writer, value_.subscriptionCode)
        writer.endObject()
    }
}
