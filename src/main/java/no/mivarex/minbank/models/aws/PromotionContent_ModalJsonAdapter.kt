/*
 * Converts Modal to and from a JSON object with seven required keys: four strings, the
 * illustration enum, a long interval and a boolean requireSSO. fromJson reads keys in any order
 * into nullable locals and rejects explicit nulls immediately. After endObject it builds Modal in
 * one call. toJson writes the seven keys back in a fixed order through the same per-type adapters.
 * No default tracking is done, so every key must be present.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import no.mivarex.minbank.models.aws.PromotionContent.Modal

// JSON ↔ model mapping: field-by-field extraction, null/missing errors
internal class PromotionContent_ModalJsonAdapter(moshi: Moshi) : JsonAdapter<Modal>() {
    /**
     * Each index pairs with a when branch in fromJson; the JSON names cta_label and cta_link fill
     * the fields label and link.
     */
    private val options = JsonReader.Options.of("title", "message", "illustration", "cta_label", "cta_link", "interval", "requireSSO")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "title")

    private val illustrationAdapter = moshi.adapter<PromotionIllustration>(PromotionIllustration::class.java, emptySet(), "illustration")

    /**
     * interval is read as a primitive long, so a fractional value or one outside the long range
     * makes the reader throw.
     */
    private val longAdapter = moshi.adapter<Long>(Long::class.javaPrimitiveType!!, emptySet(), "interval")

    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(), "requireSSO")

    override fun toString(): String {
        // The capacity of 44 is the exact length: 21 for prefix and parenthesis, 22 for the type
        // name and 1 for the closing parenthesis.
        return buildString(44) { append("GeneratedJsonAdapter").append('(')
                append("PromotionContent.Modal")
                append(')')
            }
    }

    override fun fromJson(reader: JsonReader): Modal {
        var title: String? = null

        var message: String? = null

        var illustration: PromotionIllustration? = null

        var label: String? = null

        var link: String? = null

        var interval: Long? = null

        // Every local starts as null, so a null after the loop means the key was absent.
        var requireSSO: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key keeps its last value; an unknown key gives -1 and is skipped together
            // with its value.
            when (reader.selectName(options)) {
                0 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) throw unexpectedNull("title", "title", reader)
                }
                1 -> {
                    message = stringAdapter.fromJson(reader)
                    if (message == null) throw unexpectedNull("message", "message", reader)
                }
                2 -> {
                    illustration = illustrationAdapter.fromJson(reader)
                    if (illustration == null) throw unexpectedNull("illustration", "illustration", reader)
                }
                3 -> {
                    label = stringAdapter.fromJson(reader)
                    if (label == null) throw unexpectedNull("label", "cta_label", reader)
                }
                4 -> {
                    link = stringAdapter.fromJson(reader)
                    if (link == null) throw unexpectedNull("link", "cta_link", reader)
                }
                5 -> {
                    interval = longAdapter.fromJson(reader)
                    if (interval == null) throw unexpectedNull("interval", "interval", reader)
                }
                6 -> {
                    requireSSO = booleanAdapter.fromJson(reader)
                    if (requireSSO == null) throw unexpectedNull("requireSSO", "requireSSO", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The elvis checks run in argument order. For example, with both title and link absent,
        // the error names title.
        return Modal(title = title ?: throw missingProperty("title", "title", reader), message = message ?: throw missingProperty("message", "message", reader), illustration = illustration ?: throw missingProperty("illustration", "illustration", reader), label = label ?: throw missingProperty("label", "cta_label", reader), link = link ?: throw missingProperty("link", "cta_link", reader), interval = interval ?: throw missingProperty("interval", "interval", reader), requireSSO = requireSSO ?: throw missingProperty("requireSSO", "requireSSO", reader))
    }

    override fun toJson(writer: JsonWriter, value: Modal?) {
        if (value == null) {
            // A null model is rejected here; nullable output needs the nullSafe wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("illustration")
        illustrationAdapter.toJson(writer, value.illustration)
        writer.name("cta_label")
        stringAdapter.toJson(writer, value.label)
        writer.name("cta_link")
        stringAdapter.toJson(writer, value.link)
        writer.name("interval")
        // interval is written back as a JSON number through the same long adapter.
        longAdapter.toJson(writer, value.interval)
        writer.name("requireSSO")
        booleanAdapter.toJson(writer, value.requireSSO)
        writer.endObject()
    }
}
