/*
 * Converts InvoiceUrlResponse to and from a JSON object with the keys type and url. fromJson
 * collects both fields in any order and ignores other keys. It builds the object only if both
 * fields were set. toJson writes the fields back in a fixed order through the same two delegate
 * adapters.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InvoiceUrlResponseJsonAdapter(moshi: Moshi) : JsonAdapter<InvoiceUrlResponse>() {

    /**
     * The index order here must match the when branches in fromJson: 0 is type and 1 is url.
     */
    private val options = JsonReader.Options.of(
        "type",
        "url"
    )
    private val typeAdapter = moshi.adapter<UrlType>(UrlType::class.java, emptySet(), "type")
    private val urlAdapter = moshi.adapter<String>(String::class.java, emptySet(), "url")

    override fun toString(): String = "GeneratedJsonAdapter(InvoiceUrlResponse)"

    override fun fromJson(reader: JsonReader): InvoiceUrlResponse {
        var type: UrlType? = null
        var url: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // If a key repeats, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                // A JSON null for a known key fails at once instead of being treated as absent.
                0 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> url = urlAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                -1 -> {
                    // selectName returns -1 for an unknown key such as "id", so both its name and
                    // value are consumed and the loop moves on.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // These checks run after endObject, so {"url":"x"} parses fully and only then fails for
        // type.
        if (type == null) throw Util.missingProperty("type", "type", reader)
        if (url == null) throw Util.missingProperty("url", "url", reader)

        return InvoiceUrlResponse(type, url = url)
    }

    override fun toJson(writer: JsonWriter, value: InvoiceUrlResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value.type)

        writer.name("url")
        urlAdapter.toJson(writer, value.url)

        writer.endObject()
    }
}
