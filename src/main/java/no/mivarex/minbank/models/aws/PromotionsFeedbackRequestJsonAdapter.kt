/*
 * Reads and writes PromotionsFeedbackRequest as a flat JSON object whose keys equal the property
 * names. fromJson collects four values by their index in options. It rejects explicit nulls as
 * they arrive and absent keys at the end. toJson writes all four keys in a fixed order. No field
 * has a default, so every key is required.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PromotionsFeedbackRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<PromotionsFeedbackRequest>() {

    /**
     * Branch numbers in fromJson are positions in this list, so reordering it means renumbering
     * the when.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("sessionId", "promotionLocation", "promotionId", "type")

    /**
     * Shared by sessionId and promotionId.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "sessionId")

    private val promotionLocationAdapter: JsonAdapter<PromotionLocation> =
        moshi.adapter(
            PromotionLocation::class.java,
            emptySet(),
            "promotionLocation",
        )
    /**
     * How Type values, including unknown ones, are decoded is left to whichever adapter this Moshi
     * instance returns for the enum.
     */
    private val typeAdapter: JsonAdapter<PromotionsFeedbackRequest.Type> =
        moshi.adapter(
            PromotionsFeedbackRequest.Type::class.java,
            emptySet(),
            "type",
        )

    override fun fromJson(reader: JsonReader): PromotionsFeedbackRequest {
        reader.beginObject()
        var sessionId: String? = null
        var promotionLocation: PromotionLocation? = null
        var promotionId: String? = null
        var type: PromotionsFeedbackRequest.Type? = null
        // A key seen twice is read twice, and the later value replaces the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognised keys are skipped together with their entire value, nested
                    // content included.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> sessionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "sessionId",
                    "sessionId",
                    reader,
                )
                1 -> promotionLocation = promotionLocationAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("promotionLocation", "promotionLocation", reader)
                2 -> promotionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "promotionId",
                    "promotionId",
                    reader,
                )
                3 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
            }
        }
        reader.endObject()
        // Missing keys are checked in constructor order, so an empty object {} reports sessionId
        // first.
        return PromotionsFeedbackRequest(
            sessionId ?: throw Util.missingProperty("sessionId", "sessionId", reader),
            promotionLocation ?: throw Util.missingProperty(
                "promotionLocation",
                "promotionLocation",
                reader
            ),
            promotionId ?: throw Util.missingProperty("promotionId", "promotionId", reader),
            type ?: throw Util.missingProperty("type", "type", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: PromotionsFeedbackRequest?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        // The output always contains all four keys, so fromJson can read back anything written
        // here.
        writer.beginObject()
        writer.name("sessionId")
        stringAdapter.toJson(writer, value_.sessionId)
        writer.name("promotionLocation")
        promotionLocationAdapter.toJson(writer, value_.promotionLocation)
        writer.name("promotionId")
        stringAdapter.toJson(writer, value_.promotionId)
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(")
        append("PromotionsFeedbackRequest")
        append(')')
    }
}
