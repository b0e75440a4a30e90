/*
 * Converts RecipientRequest to and from a JSON object with two optional string keys, name and
 * accountNumber, both handled by one string adapter. There are no null or missing-key checks, so
 * an empty object yields a request with both fields null. Unknown keys are skipped. toJson writes
 * both names even when their values are null, but it rejects a null request.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JsonAdapter for [RecipientRequest]
 */
class RecipientRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RecipientRequest>() {
    private val options = JsonReader.Options.of("name", "accountNumber")
    private val stringAdapter = moshi.adapter<String>(
        String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): RecipientRequest? {
        reader.beginObject()

        var name: String? = null
        var accountNumber: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null is accepted and stored, which ends the same as the key being absent.
                0 -> name = stringAdapter.fromJson(reader)
                1 -> accountNumber = stringAdapter.fromJson(reader)
                -1 -> {
                    // Skipping both name and value keeps the reader positioned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RecipientRequest(
            name = name,
            accountNumber = accountNumber
        )
    }

    override fun toJson(writer: JsonWriter, value: RecipientRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("accountNumber")
        stringAdapter.toJson(writer, value.accountNumber)
        writer.endObject()
    }

    override fun toString(): String {
        // 38 is the length of "GeneratedJsonAdapter(RecipientRequest)": 20 + 1 + 16 + 1.
        return buildString(38) {
            append("GeneratedJsonAdapter").append('(').append("RecipientRequest").append(')')
        }
    }
}
