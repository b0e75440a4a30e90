/*
 * Reads and writes CreateAvtalegiroResponse as a JSON object with one required string key,
 * objectId. Any other keys are skipped, and an absent or null objectId throws instead of producing
 * a response.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreateAvtalegiroResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CreateAvtalegiroResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("objectId")
    private val objectIdAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "objectId"
    )

    override fun fromJson(reader: JsonReader): CreateAvtalegiroResponse {
        var objectId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws at once; a repeated objectId key simply overwrites the
                // earlier value.
                0 -> objectId = objectIdAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("objectId", "objectId", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // An object without objectId, such as {}, reaches this point with null and fails with
        // missingProperty.
        return CreateAvtalegiroResponse(
            objectId ?: throw Util.missingProperty("objectId", "objectId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, response: CreateAvtalegiroResponse?) {
        // Null responses are refused; wrap the adapter with nullSafe() to emit JSON null.
        val safeResponse = response ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("objectId")
        objectIdAdapter.toJson(writer, safeResponse.objectId)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(46) { append("GeneratedJsonAdapter(").append("CreateAvtalegiroResponse").append(')') }
}
