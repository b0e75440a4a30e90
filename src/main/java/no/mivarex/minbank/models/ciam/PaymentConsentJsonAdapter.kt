/*
 * Reads and writes PaymentConsent through Moshi in the same way as the details adapter. fromJson
 * picks details and thirdParty by their index in the options table, skips unknown names, and
 * builds the class after the object closes. thirdParty is required, while details may be absent or
 * JSON null and is then left null.
 */
package no.mivarex.minbank.models.ciam

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/** The adapter Moshi's code generation makes for PaymentConsent (written as the tree's other generated adapters). */
class PaymentConsentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentConsent>() {
    private val options: JsonReader.Options = JsonReader.Options.of("details", "thirdParty")

    /**
     * Built from the parameterized List<PaymentConsentDetails> type, so each element is read
     * through whatever PaymentConsentDetails adapter Moshi has registered.
     */
    private val listOfDetailsAdapter: JsonAdapter<List<PaymentConsentDetails>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PaymentConsentDetails::class.java), emptySet(), "details")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "thirdParty")

    override fun toString(): String = "GeneratedJsonAdapter(PaymentConsent)"

    override fun fromJson(reader: JsonReader): PaymentConsent {
        var details: List<PaymentConsentDetails>? = null
        var thirdParty: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // No null check here: a JSON null or a missing "details" both leave the list null.
                0 -> details = listOfDetailsAdapter.fromJson(reader)
                // A JSON null for thirdParty throws inside the loop. A missing thirdParty throws
                // only when the object is built, after endObject.
                1 -> thirdParty = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("thirdParty", "thirdParty", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PaymentConsent(
            details = details,
            thirdParty = thirdParty ?: throw Util.missingProperty("thirdParty", "thirdParty", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PaymentConsent?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes "details" even when the list is null, followed by "thirdParty", in the order of
        // the options table.
        writer.beginObject()
        writer.name("details")
        listOfDetailsAdapter.toJson(writer, value.details)
        writer.name("thirdParty")
        stringAdapter.toJson(writer, value.thirdParty)
        writer.endObject()
    }
}
