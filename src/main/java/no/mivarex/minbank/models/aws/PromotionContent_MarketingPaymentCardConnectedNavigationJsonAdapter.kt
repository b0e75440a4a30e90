/*
 * Reads and writes a MarketingPaymentCardConnectedNavigation as a JSON object with three required
 * string keys: cta_link, card_type and message. fromJson walks the object once and matches each
 * key through options to a slot. It keeps each value in a local and builds the model only after
 * the closing brace. toJson writes the same three keys back in a fixed order. One shared string
 * adapter handles every field in both directions.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import no.mivarex.minbank.models.aws.PromotionContent.MarketingPaymentCardConnectedNavigation

// JSON ↔ model mapping: field-by-field extraction, null/missing errors
internal class PromotionContent_MarketingPaymentCardConnectedNavigationJsonAdapter(moshi: Moshi) : JsonAdapter<MarketingPaymentCardConnectedNavigation>() {
    /**
     * The index order here is what the when branches in fromJson rely on: cta_link is 0, card_type
     * is 1, message is 2. Reordering this list without changing the branches would put values into
     * the wrong fields.
     */
    private val options = JsonReader.Options.of("cta_link", "card_type", "message")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "link")

    override fun toString(): String {
        // The capacity of 78 is the exact length of the result: 21 characters of prefix and
        // opening parenthesis, 56 for the type name and 1 for the closing parenthesis.
        return buildString(78) { append("GeneratedJsonAdapter").append('(')
                append("PromotionContent.MarketingPaymentCardConnectedNavigation")
                append(')')
            }
    }

    override fun fromJson(reader: JsonReader): MarketingPaymentCardConnectedNavigation {
        var link: String? = null

        var cardType: String? = null

        var message: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, and key order in the input does not
            // matter. Unknown keys come back as -1, and they are skipped along with their values.
            when (reader.selectName(options)) {
                0 -> {
                    link = stringAdapter.fromJson(reader)
                    // An explicit JSON null throws here straight away, while an absent key is only
                    // detected after the loop.
                    if (link == null) throw unexpectedNull("link", "cta_link", reader)
                }
                1 -> {
                    cardType = stringAdapter.fromJson(reader)
                    if (cardType == null) throw unexpectedNull("cardType", "card_type", reader)
                }
                2 -> {
                    message = stringAdapter.fromJson(reader)
                    if (message == null) throw unexpectedNull("message", "message", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any key that never appeared leaves its local null, and the elvis throws missingProperty
        // with both the Kotlin and the JSON name. With two keys absent, the first one in argument
        // order is reported.
        return MarketingPaymentCardConnectedNavigation(link = link ?: throw missingProperty("link", "cta_link", reader), cardType = cardType ?: throw missingProperty("cardType", "card_type", reader), message = message ?: throw missingProperty("message", "message", reader))
    }

    override fun toJson(writer: JsonWriter, value: MarketingPaymentCardConnectedNavigation?) {
        if (value == null) {
            // A null model cannot be written directly; a caller needing nullable output must use
            // the nullSafe wrapper of this adapter.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cta_link")
        stringAdapter.toJson(writer, value.link)
        writer.name("card_type")
        stringAdapter.toJson(writer, value.cardType)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.endObject()
    }
}
