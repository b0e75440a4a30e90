/*
 * Converts AISPConsent to and from a JSON object with Moshi. All five properties are required.
 * fromJson decodes each known key with the matching adapter and rejects an explicit null at once.
 * After the object closes, it rejects any key that never appeared. The nested access object goes
 * through the AISPAccessInformation adapter from the same Moshi instance. writeConsent, reached
 * through toJson, writes all five keys in a fixed order.
 */
package no.mivarex.minbank.models.ciam

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AISPConsentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AISPConsent>() {
    /**
     * The index order fixes the branch numbers in fromJson: access 0, requestorName 1,
     * recurringIndicator 2, validUntil 3, frequencyPerDay 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("access", "requestorName",
        "recurringIndicator", "validUntil",
        "frequencyPerDay")

    /**
     * Each adapter is looked up once in the constructor, so a Moshi instance that cannot supply
     * one fails here rather than during parsing.
     */
    private val accessAdapter: JsonAdapter<AISPAccessInformation> = moshi.adapter(AISPAccessInformation::class.java, emptySet(), "access")

    /**
     * Shared by requestorName and validUntil, which are both plain strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "requestorName")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "recurringIndicator")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "frequencyPerDay")

    /**
     * Capacity 33 equals the length of "GeneratedJsonAdapter(AISPConsent)": 21 + 11 + 1.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter")
        append('(')
        append("AISPConsent")
        append(')')
    }

    override fun fromJson(reader: JsonReader): AISPConsent {
        var access: AISPAccessInformation? = null
        var requestorName: String? = null
        var recurringIndicator: Boolean? = null
        var validUntil: String? = null
        var frequencyPerDay: Int? = null
        reader.beginObject()
        // A repeated key overwrites the earlier value, and the null check applies to each
        // occurrence.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // access
                    access = accessAdapter.fromJson(reader)
                    // An explicit JSON null fails here with a JsonDataException naming the
                    // property and the reader path, before the remaining keys are read.
                    if (access == null) {
                        throw Util.unexpectedNull("access", "access", reader)
                    }
                }
                1 -> {
                    // requestorName
                    requestorName = stringAdapter.fromJson(reader)
                    if (requestorName == null) {
                        throw Util.unexpectedNull("requestorName", "requestorName", reader)
                    }
                }
                2 -> {
                    // recurringIndicator
                    recurringIndicator = booleanAdapter.fromJson(reader)
                    if (recurringIndicator == null) {
                        throw Util.unexpectedNull("recurringIndicator", "recurringIndicator", reader)
                    }
                }
                3 -> {
                    // validUntil
                    validUntil = stringAdapter.fromJson(reader)
                    if (validUntil == null) {
                        throw Util.unexpectedNull("validUntil", "validUntil", reader)
                    }
                }
                4 -> {
                    // frequencyPerDay
                    frequencyPerDay = intAdapter.fromJson(reader)
                    if (frequencyPerDay == null) {
                        throw Util.unexpectedNull("frequencyPerDay", "frequencyPerDay", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in constructor order, so for {"requestorName":"a"} the error names
        // access, the first absent property, even though four properties are missing.
        return AISPConsent(
            access = access ?: throw Util.missingProperty("access", "access", reader),
            requestorName = requestorName ?: throw Util.missingProperty("requestorName", "requestorName", reader),
            recurringIndicator = recurringIndicator ?: throw Util.missingProperty("recurringIndicator", "recurringIndicator", reader),
            validUntil = validUntil ?: throw Util.missingProperty("validUntil", "validUntil", reader),
            frequencyPerDay = frequencyPerDay ?: throw Util.missingProperty("frequencyPerDay", "frequencyPerDay", reader)
        )
    }

    /**
     * A null consent throws instead of being written as JSON null, so nullable callers need the
     * nullSafe() wrapper that the message names.
     */
    fun writeConsent(writer: JsonWriter, consent: AISPConsent?) {
        if (consent == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("access")
        accessAdapter.toJson(writer, consent.access)
        writer.name("requestorName")
        stringAdapter.toJson(writer, consent.requestorName)
        writer.name("recurringIndicator")
        booleanAdapter.toJson(writer, consent.recurringIndicator)
        writer.name("validUntil")
        stringAdapter.toJson(writer, consent.validUntil)
        writer.name("frequencyPerDay")
        intAdapter.toJson(writer, consent.frequencyPerDay)
        writer.endObject()
    }

    override fun toJson(writer: JsonWriter, value: AISPConsent?) {
        writeConsent(writer, value)
    }
}
