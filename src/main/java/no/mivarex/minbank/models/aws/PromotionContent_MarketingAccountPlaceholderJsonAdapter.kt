/*
 * Reads and writes MarketingAccountPlaceholder as a JSON object with five required keys, mapping
 * cta_label and cta_link onto label and link. Values are gathered by key in any order and unknown
 * keys are skipped. The object is built only after the reader has closed it and every key is
 * present. The strings share one adapter, and the icon uses a PromotionIcon adapter from the same
 * Moshi instance.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import no.mivarex.minbank.models.aws.PromotionContent.MarketingAccountPlaceholder

internal class PromotionContent_MarketingAccountPlaceholderJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MarketingAccountPlaceholder>() {
    /**
     * Indexes 0 to 4 follow this list and must stay aligned with the branches of the when in
     * fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("cta_label",
            "cta_link",
            "title",
            "message",
            "icon")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "label")

    /**
     * Icon conversion goes to whatever adapter Moshi supplies for PromotionIcon, so its JSON form
     * is defined there.
     */
    private val promotionIconAdapter: JsonAdapter<PromotionIcon> =
        moshi.adapter<PromotionIcon>(PromotionIcon::class.java, emptySet(), "icon")

    public override fun toString(): String = buildString(66) {
            append("GeneratedJsonAdapter(").append("PromotionContent.MarketingAccountPlaceholder").append(
            ')') }

    public override fun fromJson(reader: JsonReader): MarketingAccountPlaceholder {
        var label: String? = null
        var link: String? = null
        var title: String? = null
        var message: String? = null
        var icon: PromotionIcon? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A null value for any of the five keys fails at once; for example, {"icon":null}
            // throws unexpectedNull naming icon.
            when (reader.selectName(options)) {
                0 -> label = stringAdapter.fromJson(reader) ?: throw unexpectedNull("label", "cta_label",
                    reader)
                1 -> link = stringAdapter.fromJson(reader) ?: throw unexpectedNull("link", "cta_link",
                    reader)
                2 -> title = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title",
                    reader)
                3 -> message = stringAdapter.fromJson(reader) ?: throw unexpectedNull("message",
                    "message", reader)
                4 -> icon = promotionIconAdapter.fromJson(reader) ?: throw unexpectedNull("icon", "icon",
                    reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including any nested object or array, so
                    // the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each absent key throws missingProperty with both its names, and a repeated key keeps its
        // last value.
        return MarketingAccountPlaceholder(
            label = label ?: throw missingProperty("label", "cta_label", reader),
            link = link ?: throw missingProperty("link", "cta_link", reader),
            title = title ?: throw missingProperty("title", "title", reader),
            message = message ?: throw missingProperty("message", "message", reader),
            icon = icon ?: throw missingProperty("icon", "icon", reader),
        )
    }

    /**
     * Keys are written in the options order. A null value is rejected here, so nullable output
     * needs the nullSafe wrapper the message names.
     */
    public override fun toJson(writer: JsonWriter, value_: MarketingAccountPlaceholder?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cta_label")
        stringAdapter.toJson(writer, value_.label)
        writer.name("cta_link")
        stringAdapter.toJson(writer, value_.link)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("icon")
        promotionIconAdapter.toJson(writer, value_.icon)
        writer.endObject()
    }
}
