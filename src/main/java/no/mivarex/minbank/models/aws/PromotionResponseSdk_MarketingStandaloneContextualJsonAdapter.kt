/*
 * Converts a MarketingStandaloneContextual promotion to and from a JSON object. fromJson walks the
 * object's keys once and matches each one by its index in options. It hands each value to a
 * per-type adapter and then builds the object. toJson writes the same eight keys back in a fixed
 * order. Only requireSSO may be absent: a bit mask records whether it was read, and the mask
 * decides between the primary constructor and a reflective defaults constructor, which is cached
 * in constructorRef.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PromotionResponseSdk_MarketingStandaloneContextualJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PromotionResponseSdk.MarketingStandaloneContextual>() {

    /**
     * selectName returns a key's position in this list, so this order must match the branch
     * numbers in fromJson; cta_label and cta_link map to the properties label and link.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "location",
            "id",
            "cta_label",
            "cta_link",
            "title",
            "message",
            "illustration",
            "requireSSO",
        )

    private val promotionLocationAdapter: JsonAdapter<PromotionLocation> =
        moshi.adapter(
            PromotionLocation::class.java,
            emptySet(),
            "location",
        )
    /**
     * One String adapter serves all five string fields.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id",
        )
    private val promotionIllustrationAdapter: JsonAdapter<PromotionIllustration> =
        moshi.adapter(
            PromotionIllustration::class.java,
            emptySet(),
            "illustration",
        )
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.java,
            emptySet(),
            "requireSSO",
        )

    @Volatile
    private var constructorRef: Constructor<PromotionResponseSdk.MarketingStandaloneContextual>? =
        null

    override fun fromJson(reader: JsonReader): PromotionResponseSdk.MarketingStandaloneContextual {
        reader.beginObject()
        // If the key is absent this false is still passed, but it is not used, because bit 7 of
        // mask0 stays set.
        var requireSSO = false
        // All bits set means the defaultable parameter is still missing; only bit 7 (value 128,
        // the eighth parameter, requireSSO) is ever cleared.
        var mask0 = -1
        // Nullable holders let the end of fromJson tell whether a key never arrived; an explicit
        // JSON null is rejected earlier, in the when.
        var location: PromotionLocation? = null
        var id: String? = null
        var ctaLabel: String? = null
        var ctaLink: String? = null
        var title: String? = null
        var message: String? = null
        var illustration: PromotionIllustration? = null
        while (reader.hasNext()) {
            // A repeated key is read again, and the last value wins.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed together with their whole value, nested or not, so
                    // extra fields do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                // Each required field throws on an explicit JSON null here, naming both the
                // property and the JSON key, for example label and cta_label.
                0 -> location = promotionLocationAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "location",
                    "location",
                    reader
                )
                1 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                2 -> ctaLabel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "label",
                    "cta_label",
                    reader
                )
                3 -> ctaLink = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "link",
                    "cta_link",
                    reader
                )
                4 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                5 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "message",
                    "message",
                    reader
                )
                6 -> illustration = promotionIllustrationAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("illustration", "illustration", reader)
                7 -> {
                    requireSSO = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("requireSSO", "requireSSO", reader)
                    // -1 and -129 gives -129 (low byte 01111111), which is the value the check
                    // after the loop compares against.
                    mask0 = mask0 and -129
                }
            }
        }
        reader.endObject()
        // All defaulted values were read, so the primary constructor can be used directly;
        // otherwise the synthetic defaults constructor fills in the missing ones.
        if (mask0 == -129) {
            return PromotionResponseSdk.MarketingStandaloneContextual(
                location ?: throw Util.missingProperty("location", "location", reader),
                id ?: throw Util.missingProperty("id", "id", reader),
                ctaLabel ?: throw Util.missingProperty("label", "cta_label", reader),
                ctaLink ?: throw Util.missingProperty("link", "cta_link", reader),
                title ?: throw Util.missingProperty("title", "title", reader),
                message ?: throw Util.missingProperty("message", "message", reader),
                illustration ?: throw Util.missingProperty("illustration", "illustration", reader),
                requireSSO,
            )
        } else {
            // The defaults constructor takes the eight values, the mask and a trailing marker slot
            // passed as null; bit 7 set makes it use the declared default for requireSSO.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<PromotionResponseSdk.MarketingStandaloneContextual> =
                constructorRef ?: PromotionResponseSdk.MarketingStandaloneContextual::class.java.getDeclaredConstructor(
                    PromotionLocation::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    PromotionIllustration::class.java,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
            // Arguments are checked in declaration order, so when several keys are absent the
            // error names the first one, location before id.
            return localConstructor.newInstance(
                location ?: throw Util.missingProperty("location", "location", reader),
                id ?: throw Util.missingProperty("id", "id", reader),
                ctaLabel ?: throw Util.missingProperty("label", "cta_label", reader),
                ctaLink ?: throw Util.missingProperty("link", "cta_link", reader),
                title ?: throw Util.missingProperty("title", "title", reader),
                message ?: throw Util.missingProperty("message", "message", reader),
                illustration ?: throw Util.missingProperty("illustration", "illustration", reader),
                requireSSO,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: PromotionResponseSdk.MarketingStandaloneContextual?,
    ) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // All eight keys are always written, requireSSO included, so output read back by fromJson
        // takes the primary-constructor path.
        writer.beginObject()
        writer.name("location")
        promotionLocationAdapter.toJson(writer, value_.location)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("cta_label")
        stringAdapter.toJson(writer, value_.label)
        writer.name("cta_link")
        stringAdapter.toJson(writer, value_.link)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("illustration")
        promotionIllustrationAdapter.toJson(writer, value_.illustration)
        writer.name("requireSSO")
        booleanAdapter.toJson(writer, value_.requireSSO)
        writer.endObject()
    }

    /**
     * The 72 only presizes the builder; the text does not depend on it.
     */
    override fun toString(): String = buildString(72) {
        append("GeneratedJsonAdapter(")
        append("PromotionResponseSdk.MarketingStandaloneContextual")
        append(')')
    }
}
