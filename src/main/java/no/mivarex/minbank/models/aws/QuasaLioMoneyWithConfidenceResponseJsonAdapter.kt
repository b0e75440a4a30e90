/*
 * Parses and writes QuasaLioMoneyWithConfidenceResponse as a JSON object whose amount and
 * confidence must both be present and non-null. The amount object is handed to Moshi's
 * MoneyResponse adapter and confidence to the String adapter. Unknown keys are skipped.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import no.mivarex.common.data.entity.response.MoneyResponse

public class QuasaLioMoneyWithConfidenceResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<QuasaLioMoneyWithConfidenceResponse>() {
    /**
     * Index 0 selects amount and index 1 selects confidence in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("amount", "confidence")

    /**
     * Resolved from the passed Moshi at construction; all reading and writing of amount goes
     * through it.
     */
    private val moneyResponseAdapter: JsonAdapter<MoneyResponse> =
        moshi.adapter(MoneyResponse::class.java, emptySet(), "amount")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "confidence")

    override fun fromJson(reader: JsonReader): QuasaLioMoneyWithConfidenceResponse {
        var amount: MoneyResponse? = null
        var confidence: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for amount throws unexpectedNull immediately instead of waiting for
                // the end of the object.
                0 -> amount = moneyResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
                    "amount", reader)
                1 -> confidence = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("confidence",
                    "confidence", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, an object with only amount present reads the amount, then throws
        // missingProperty for confidence here.
        return QuasaLioMoneyWithConfidenceResponse(
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            confidence = confidence ?: throw Util.missingProperty("confidence", "confidence", reader)
        )
    }

    /**
     * Writes amount before confidence; a null value argument throws instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter,
        value_: QuasaLioMoneyWithConfidenceResponse?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("amount")
        moneyResponseAdapter.toJson(writer, value_.amount)

        writer.name("confidence")
        stringAdapter.toJson(writer, value_.confidence)

        writer.endObject()
    }

    override fun toString(): String = buildString(60) {
        append("GeneratedJsonAdapter(").append("QuasaLioMoneyWithConfidenceResponse").append(')')
    }
}
