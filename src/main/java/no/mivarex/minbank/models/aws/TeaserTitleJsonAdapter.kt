/*
 * Maps TeaserTitle to and from a JSON object with the keys "text" and "sortingOrder". Reading
 * collects both fields in either order, skips other keys, and throws if either is JSON null or
 * never appears. Writing always emits "text" first and then "sortingOrder". The component type set
 * by TeaserTitle's superclass is neither read nor written here.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class TeaserTitleJsonAdapter(moshi: Moshi) : JsonAdapter<TeaserTitle>() {
    /**
     * Index 0 is "text" and index 1 is "sortingOrder", matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "sortingOrder")

    private val textAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "text")

    private val sortingOrderAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "sortingOrder")

    override fun fromJson(reader: JsonReader): TeaserTitle {
        var text: String? = null
        var sortingOrder: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A key that is present with JSON null fails here with unexpectedNull, unlike an
            // absent key, which fails later with missingProperty.
            when (reader.selectName(options)) {
                0 -> {
                    text = textAdapter.fromJson(reader)
                        ?: throw unexpectedNull("text", "text", reader)
                }
                1 -> {
                    sortingOrder = sortingOrderAdapter.fromJson(reader)
                        ?: throw unexpectedNull("sortingOrder", "sortingOrder", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both checks run after endObject, so a partial object still reads to its end before the
        // error.
        return TeaserTitle(
            text = text ?: throw missingProperty("text", "text", reader),
            sortingOrder = sortingOrder ?: throw missingProperty(
                "sortingOrder",
                "sortingOrder",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, teaserTitle: TeaserTitle?) {
        if (teaserTitle == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        textAdapter.toJson(writer, teaserTitle.text)
        writer.name("sortingOrder")
        sortingOrderAdapter.toJson(writer, teaserTitle.sortingOrder)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 33 is the exact length of the result: 21 characters for
        // "GeneratedJsonAdapter(", 11 for "TeaserTitle" and 1 for ")".
        val sb = StringBuilder(33)
        sb.append("GeneratedJsonAdapter(").append("TeaserTitle").append(')')
        return sb.toString()
    }
}
