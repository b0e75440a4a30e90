/*
 * Maps MarketingStandaloneContextual to and from a JSON object with six keys. The four strings and
 * illustration are required, while requireSSO may be absent. fromJson fills locals by key and uses
 * an int mask to record whether requireSSO was read. It then either calls the plain constructor
 * or, when requireSSO was missing, calls Kotlin's defaults constructor, found by reflection and
 * cached in constructorRef. toJson always writes all six keys in a fixed order.
 */
package no.mivarex.minbank.models.aws

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import no.mivarex.minbank.models.aws.PromotionContent.MarketingStandaloneContextual

// JSON ↔ model mapping: field-by-field extraction, null/missing errors
internal class PromotionContent_MarketingStandaloneContextualJsonAdapter(moshi: Moshi) : JsonAdapter<MarketingStandaloneContextual>() {
    /**
     * The indexes drive the when in fromJson. requireSSO is index 5, matching bit 5 of the mask.
     */
    private val options = JsonReader.Options.of("cta_label", "cta_link", "title", "message", "illustration", "requireSSO")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "label")

    /**
     * Illustration values are read and written by Moshi's adapter for the PromotionIllustration
     * enum.
     */
    private val illustrationAdapter = moshi.adapter<PromotionIllustration>(PromotionIllustration::class.java, emptySet(), "illustration")

    /**
     * Booleans are read through the primitive type; a JSON null still reaches the unexpectedNull
     * check below.
     */
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(), "requireSSO")

    override fun toString(): String {
        // The capacity of 68 is the exact length: 21 for prefix and parenthesis, 46 for the type
        // name and 1 for the closing parenthesis.
        return buildString(68) { append("GeneratedJsonAdapter").append('(')
                append("PromotionContent.MarketingStandaloneContextual")
                append(')')
            }
    }

    override fun fromJson(reader: JsonReader): MarketingStandaloneContextual {
        var label: String? = null

        var link: String? = null

        var title: String? = null

        var message: String? = null

        var illustration: PromotionIllustration? = null

        // This starting value only gives the variable a value. On the defaults path, bit 5 of the
        // mask makes Kotlin's defaults constructor replace it with the declared default.
        var requireSSO: Boolean? = false

        // All bits set marks every parameter as not supplied; the defaults constructor looks only
        // at the bits of parameters that have defaults.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    label = stringAdapter.fromJson(reader)
                    if (label == null) throw unexpectedNull("label", "cta_label", reader)
                }
                1 -> {
                    link = stringAdapter.fromJson(reader)
                    if (link == null) throw unexpectedNull("link", "cta_link", reader)
                }
                2 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) throw unexpectedNull("title", "title", reader)
                }
                3 -> {
                    message = stringAdapter.fromJson(reader)
                    if (message == null) throw unexpectedNull("message", "message", reader)
                }
                4 -> {
                    illustration = illustrationAdapter.fromJson(reader)
                    if (illustration == null) throw unexpectedNull("illustration", "illustration", reader)
                }
                5 -> {
                    requireSSO = booleanAdapter.fromJson(reader)
                    if (requireSSO == null) throw unexpectedNull("requireSSO", "requireSSO", reader)
                    // 0xffffffdf is -1 with bit 5 (0x20) cleared, which marks requireSSO as
                    // supplied.
                    mask = mask and 0xffffffdf.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For input with all six keys, mask is -1 and not 0x20, which equals 0xffffffdf, so the
        // plain constructor runs with every value known. Without requireSSO, mask stays -1 and the
        // reflective branch runs.
        if (mask == 0xffffffdf.toInt()) {
            return MarketingStandaloneContextual(label = label ?: throw missingProperty("label", "cta_label", reader), link = link ?: throw missingProperty("link", "cta_link", reader), title = title ?: throw missingProperty("title", "title", reader), message = message ?: throw missingProperty("message", "message", reader), illustration = illustration ?: throw missingProperty("illustration", "illustration", reader), requireSSO = requireSSO!!)
        } else {
            // The signature is the six parameter types followed by an int mask and the marker
            // class, which is the shape Kotlin gives its defaults constructor. It is looked up
            // once and then kept in constructorRef.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
                MarketingStandaloneContextual::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    String::class.java, String::class.java, PromotionIllustration::class.java,
                    Boolean::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Required fields still throw missingProperty before the call. requireSSO and mask are
            // passed through, and the trailing null fills the marker slot.
            return localConstructor.newInstance(
                label ?: throw missingProperty("label", "cta_label", reader),
                link ?: throw missingProperty("link", "cta_link", reader),
                title ?: throw missingProperty("title", "title", reader),
                message ?: throw missingProperty("message", "message", reader),
                illustration ?: throw missingProperty("illustration", "illustration", reader),
                requireSSO,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: MarketingStandaloneContextual?) {
        if (value == null) {
            // Writing a null model throws here; nullable output needs the nullSafe wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cta_label")
        stringAdapter.toJson(writer, value.label)
        writer.name("cta_link")
        stringAdapter.toJson(writer, value.link)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("illustration")
        illustrationAdapter.toJson(writer, value.illustration)
        writer.name("requireSSO")
        // requireSSO is written even when it came from its default, so the output always has six
        // keys.
        booleanAdapter.toJson(writer, value.requireSSO)
        writer.endObject()
    }

    /**
     * Volatile makes a constructor stored by one thread visible to other threads. Two racing
     * threads may each look it up, but both store a constructor with the same signature.
     */
    @Volatile
    private var constructorRef: Constructor<MarketingStandaloneContextual>? = null
}
