/*
 * Serializes TeaserBox as {"amount": ..., "label": ...}. The MoneyResponse value goes to Moshi's
 * adapter for that type and the label goes to its String adapter. fromJson accepts the two keys in
 * either order and skips any others, but both must be present and non-null. toJson always writes
 * amount before label.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import no.mivarex.common.data.entity.response.MoneyResponse

class TeaserBoxJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TeaserBox>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
    "amount",
        "label"
    )

    /**
     * Both delegates are looked up once in the constructor, with no qualifier annotations, and
     * reused on every call.
     */
    private val amountAdapter: JsonAdapter<MoneyResponse> =
        moshi.adapter(
            MoneyResponse::class.java,
            emptySet(),
            "amount"
        )

    private val labelAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "label"
        )

    override fun toString(): String {
        // 31 is 21 for "GeneratedJsonAdapter(", 9 for "TeaserBox" and 1 for ")".
        return buildString(31) {
            append("GeneratedJsonAdapter(")
            append("TeaserBox")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): TeaserBox {
        var amount: MoneyResponse? = null
        var label: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The delegate consumes the whole nested amount object, which leaves the reader at
                // the next key.
                0 -> amount = amountAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("amount", "amount", reader)

                1 -> label = labelAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("label", "label", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject runs before the missing-property checks, so a missing key is reported only
        // after the whole object has been read.
        reader.endObject()
        return TeaserBox(
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            label = label ?: throw Util.missingProperty("label", "label", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TeaserBox?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        amountAdapter.toJson(writer, value_.amount)
        writer.name("label")
        labelAdapter.toJson(writer, value_.label)
        writer.endObject()
    }
}
