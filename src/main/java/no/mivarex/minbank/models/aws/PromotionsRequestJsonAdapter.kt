/*
 * Reads and writes PromotionsRequest as a JSON object with a sessionId string and a promotions
 * array. fromJson matches keys by their index in options and skips any other key. It requires both
 * keys to be present and non-null. toJson writes both keys in order.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PromotionsRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<PromotionsRequest>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("sessionId", "promotions")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "sessionId")

    /**
     * Requested as the parameterized type List<PromotionLocationWrapper>, so each array element is
     * decoded by the adapter Moshi has for PromotionLocationWrapper.
     */
    private val promotionLocationWrapperAdapter: JsonAdapter<List<PromotionLocationWrapper>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                PromotionLocationWrapper::class.java,
            ),
            emptySet(),
            "promotions",
        )

    override fun fromJson(reader: JsonReader): PromotionsRequest {
        reader.beginObject()
        var sessionId: String? = null
        var promotionLocationWrapper: List<PromotionLocationWrapper>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> sessionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "sessionId",
                    "sessionId",
                    reader,
                )
                // Only a null for the whole array is rejected here; an empty array [] is accepted
                // and yields an empty list.
                1 -> promotionLocationWrapper = promotionLocationWrapperAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("promotions", "promotions", reader)
            }
        }
        reader.endObject()
        // If both keys are absent, the error names sessionId, the first argument checked.
        return PromotionsRequest(
            sessionId ?: throw Util.missingProperty("sessionId", "sessionId", reader),
            promotionLocationWrapper ?: throw Util.missingProperty(
                "promotions",
                "promotions",
                reader,
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value_: PromotionsRequest?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        // Both keys are always written, with promotions written as a JSON array by the list
        // adapter.
        writer.beginObject()
        writer.name("sessionId")
        stringAdapter.toJson(writer, value_.sessionId)
        writer.name("promotions")
        promotionLocationWrapperAdapter.toJson(writer, value_.promotions)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(")
        append("PromotionsRequest")
        append(')')
    }
}
