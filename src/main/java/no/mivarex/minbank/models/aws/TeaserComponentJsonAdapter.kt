/*
 * Reads and writes the TeaserComponent base as {"type": ...}, passing the enum value to Moshi's
 * adapter for TeaserComponentType. fromJson always returns a plain TeaserComponent, never a
 * TeaserDescription or TeaserDoubleBox. toJson writes only the type, even when it is given a
 * subclass instance.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TeaserComponentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TeaserComponent>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type"
    )

    /**
     * The enum adapter comes from the given Moshi, so how strings map to TeaserComponentType
     * constants depends on what that Moshi has registered.
     */
    private val typeAdapter: JsonAdapter<TeaserComponentType> =
        moshi.adapter(
            TeaserComponentType::class.java,
            emptySet(),
            "type"
        )

    override fun toString(): String {
        // 37 is 21, plus 15 for "TeaserComponent", plus 1.
        return buildString(37) {
            append("GeneratedJsonAdapter(")
            append("TeaserComponent")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): TeaserComponent {
        var type: TeaserComponentType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = typeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With no "type" key the constructor is never reached, because missingProperty throws
        // first.
        return TeaserComponent(
            type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TeaserComponent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
