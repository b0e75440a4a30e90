/*
 * Converts MarketingAccountPlaceholder to and from a JSON object with seven keys, two of which are
 * renamed to cta_label and cta_link. fromJson reads the keys in any order into local nulls and
 * rejects a JSON null for every key except cta_link. After the object closes, it reports the first
 * required key that is still missing. A bit mask tracks whether cta_link appeared, which chooses
 * between the plain constructor and a cached reflective one that applies the class default. toJson
 * emits all seven keys in declaration order and reuses one string adapter for the four required
 * string fields.
 */
package no.mivarex.minbank.models.aws

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PromotionResponseSdk_MarketingAccountPlaceholderJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PromotionResponseSdk.MarketingAccountPlaceholder>() {
    /**
     * The positions here are the indexes matched in fromJson, so reordering these names would
     * route values to the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "location",
            "id",
            "cta_label",
            "cta_link",
            "title",
            "message",
            "icon",
        )
    private val locationAdapter =
        moshi.adapter<PromotionLocation>(
            PromotionLocation::class.java,
            emptySet(),
            "location",
        )
    /**
     * This adapter is shared by id, cta_label, title and message. A null read through it is turned
     * into unexpectedNull at each call site.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")
    /**
     * Used only for cta_link, which is the one field where a JSON null is accepted.
     */
    private val nullableStringAdapter =
        moshi.adapter<String?>(
            String::class.java,
            emptySet(),
            "link",
        )
    private val iconAdapter =
        moshi.adapter<PromotionIcon>(PromotionIcon::class.java, emptySet(), "icon")

    @Volatile
    private var constructorRef: Constructor<PromotionResponseSdk.MarketingAccountPlaceholder>? = null

    override fun fromJson(reader: JsonReader): PromotionResponseSdk.MarketingAccountPlaceholder {
        reader.beginObject()
        // Bit 3 is cleared once "cta_link" was read; otherwise its default value applies.
        var mask0 = -1
        var location: PromotionLocation? = null
        var id: String? = null
        var ctaLabel: String? = null
        var ctaLink: String? = null
        var title: String? = null
        var message: String? = null
        var icon: PromotionIcon? = null
        // Duplicate keys overwrite earlier values, so the last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 ->
                    location =
                        locationAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("location", "location", reader)

                1 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                2 ->
                    ctaLabel =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("label", "cta_label", reader)

                // Clearing bit 3 marks cta_link as supplied even when its value was JSON null.
                3 -> {
                    ctaLink = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 ->
                    title =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("title", "title", reader)

                5 ->
                    message =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("message", "message", reader)

                6 ->
                    icon = iconAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon", "icon", reader)
            }
        }
        reader.endObject()
        // 0xfffffff7 is -1 with only bit 3 cleared, so equality means cta_link was present. For
        // example, a payload without cta_link leaves mask0 at -1 and takes the reflective path,
        // where the class default for link, null, is applied.
        if (mask0 == 0xfffffff7.toInt()) {
            return PromotionResponseSdk.MarketingAccountPlaceholder(
                location = location ?: throw Util.missingProperty("location", "location", reader),
                id = id ?: throw Util.missingProperty("id", "id", reader),
                label = ctaLabel ?: throw Util.missingProperty("label", "cta_label", reader),
                link = ctaLink,
                title = title ?: throw Util.missingProperty("title", "title", reader),
                message = message ?: throw Util.missingProperty("message", "message", reader),
                icon = icon ?: throw Util.missingProperty("icon", "icon", reader),
            )
        }
        // The parameter types follow the data class field order, then the Int mask and the marker
        // slot, so any change to the field list must be mirrored here. The lookup happens on first
        // use and is reused afterwards.
        val localConstructor: Constructor<PromotionResponseSdk.MarketingAccountPlaceholder> =
            this.constructorRef
                ?: PromotionResponseSdk.MarketingAccountPlaceholder::class.java
                    .getDeclaredConstructor(
                        PromotionLocation::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        PromotionIcon::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
        // Required fields are checked again here because this path also runs when they were never
        // read. null is passed for the marker.
        return localConstructor.newInstance(
            location ?: throw Util.missingProperty("location", "location", reader),
            id ?: throw Util.missingProperty("id", "id", reader),
            ctaLabel ?: throw Util.missingProperty("label", "cta_label", reader),
            ctaLink,
            title ?: throw Util.missingProperty("title", "title", reader),
            message ?: throw Util.missingProperty("message", "message", reader),
            icon ?: throw Util.missingProperty("icon", "icon", reader),
            mask0,
            null,
        )
    }

    /**
     * link is written through the nullable adapter even when it is null, while every other field
     * is non-null by type.
     */
    override fun toJson(
        writer: JsonWriter,
        value: PromotionResponseSdk.MarketingAccountPlaceholder?,
    ) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("location")
        locationAdapter.toJson(writer, value.location)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("cta_label")
        stringAdapter.toJson(writer, value.label)
        writer.name("cta_link")
        nullableStringAdapter.toJson(writer, value.link)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("icon")
        iconAdapter.toJson(writer, value.icon)
        writer.endObject()
    }

    /**
     * 70 is only the initial builder capacity, and the resulting text is the same whatever its
     * size.
     */
    override fun toString(): String =
        buildString(70) {
            append("GeneratedJsonAdapter(")
                .append("PromotionResponseSdk.MarketingAccountPlaceholder")
                .append(')')
        }
}
