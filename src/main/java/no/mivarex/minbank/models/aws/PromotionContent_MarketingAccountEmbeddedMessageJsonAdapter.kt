/*
 * Converts a MarketingAccountEmbeddedMessage to and from a JSON object with the keys account_type
 * and message. fromJson gathers each key into a nullable local in whatever order the keys arrive,
 * then checks after the object closes that both were seen. toJson writes the same two keys in a
 * fixed order. One String adapter, taken from the Moshi instance at construction, handles both
 * values.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import no.mivarex.minbank.models.aws.PromotionContent.MarketingAccountEmbeddedMessage

internal class PromotionContent_MarketingAccountEmbeddedMessageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MarketingAccountEmbeddedMessage>() {
    /**
     * Option indexes follow this order: 0 is account_type and 1 is message, and selectName returns
     * -1 for any other key.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("account_type",
            "message")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "accountType")

    public override fun toString(): String = buildString(70) {
            append("GeneratedJsonAdapter(").append("PromotionContent.MarketingAccountEmbeddedMessage").append(
            ')') }

    public override fun fromJson(reader: JsonReader): MarketingAccountEmbeddedMessage {
        var accountType: String? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected at once with unexpectedNull, which names both
                // the Kotlin property and the JSON key.
                0 -> accountType = stringAdapter.fromJson(reader) ?: throw unexpectedNull("accountType",
                    "account_type", reader)
                1 -> message = stringAdapter.fromJson(reader) ?: throw unexpectedNull("message",
                    "message", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null and throws missingProperty; for example,
        // {"message":"Hi"} fails on accountType. If a key repeats, the later value overwrites the
        // earlier one.
        return MarketingAccountEmbeddedMessage(
            accountType = accountType ?: throw missingProperty("accountType", "account_type",
                    reader),
            message = message ?: throw missingProperty("message", "message", reader),
        )
    }

    public override fun toJson(writer: JsonWriter, value_: MarketingAccountEmbeddedMessage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("account_type")
        stringAdapter.toJson(writer, value_.accountType)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
