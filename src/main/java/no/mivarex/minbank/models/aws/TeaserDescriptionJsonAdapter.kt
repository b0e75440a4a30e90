/*
 * Converts TeaserDescription to and from {"text": string, "sortingOrder": int}. The type property
 * is not part of this JSON. A "type" key in the input is skipped like any unknown key, toJson
 * never writes one, and the object's type comes from its superclass call as DESCRIPTION.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TeaserDescriptionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TeaserDescription>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "text",
        "sortingOrder"
    )

    private val textAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "text"
        )

    /**
     * Looking up the primitive int type rather than the boxed class gives Moshi's int adapter. The
     * !! holds because Int always has a primitive type on the JVM.
     */
    private val sortingOrderAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaPrimitiveType!!,
            emptySet(),
            "sortingOrder"
        )

    override fun toString(): String {
        // 39 is 21, plus 17 for "TeaserDescription", plus 1.
        return buildString(39) {
            append("GeneratedJsonAdapter(")
            append("TeaserDescription")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): TeaserDescription {
        var text: String? = null
        var sortingOrder: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> text = textAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("text", "text", reader)

                // The local is Int? only to mark "not yet seen". 0 is a valid sortingOrder and is
                // kept, unlike a missing key.
                1 -> sortingOrder = sortingOrderAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("sortingOrder", "sortingOrder", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TeaserDescription(
            text = text ?: throw Util.missingProperty("text", "text", reader),
            sortingOrder = sortingOrder ?: throw Util.missingProperty("sortingOrder", "sortingOrder", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TeaserDescription?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        textAdapter.toJson(writer, value_.text)
        // Output order is text, then sortingOrder, while fromJson accepts the two keys in either
        // order.
        writer.name("sortingOrder")
        sortingOrderAdapter.toJson(writer, value_.sortingOrder)
        writer.endObject()
    }
}
