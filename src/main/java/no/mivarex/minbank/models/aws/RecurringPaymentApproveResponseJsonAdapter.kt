/*
 * Converts a RecurringPaymentApproveResponse to and from a JSON object holding one required
 * string, agreementId. fromJson ignores every other key. It rejects an explicit null as soon as it
 * is read, and rejects a missing key after the object is closed. toJson writes the single key and
 * refuses a null object.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class RecurringPaymentApproveResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RecurringPaymentApproveResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("agreementId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "agreementId")

    /**
     * Capacity 53 is the label's exact length: 21 characters of prefix, 31 of type name and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("RecurringPaymentApproveResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): RecurringPaymentApproveResponse {
        var agreementId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If agreementId appears twice, the later value replaces the earlier one, since
                // each match simply reassigns the local.
                0 -> agreementId = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("agreementId", "agreementId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RecurringPaymentApproveResponse(
            agreementId = agreementId ?: throw Util.missingProperty("agreementId", "agreementId",
                    reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RecurringPaymentApproveResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("agreementId")
        stringAdapter.toJson(writer, value_.agreementId)
        writer.endObject()
    }
}
