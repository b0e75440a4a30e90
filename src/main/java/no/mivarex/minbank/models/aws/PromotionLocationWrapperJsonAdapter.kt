/*
 * Reads and writes PromotionLocationWrapper as a JSON object with the keys "promotionLocation" and
 * "parameter", and hands each value to an adapter obtained from the supplied Moshi. fromJson walks
 * the object once and records in a bit mask whether the optional key was seen. It then calls
 * either the plain constructor or a cached reflective constructor that lets the class fill in its
 * declared default. toJson writes both keys in a fixed order, and the cached constructor is the
 * only state kept between calls.
 */
package no.mivarex.minbank.models.aws

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PromotionLocationWrapperJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PromotionLocationWrapper>() {
    /**
     * The key order here fixes the indexes selectName returns, so 0 is promotionLocation and 1 is
     * parameter in the when below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("promotionLocation", "parameter")
    private val promotionLocationAdapter =
        moshi.adapter<PromotionLocation>(
            PromotionLocation::class.java,
            emptySet(),
            "promotionLocation",
        )
    private val parameterAdapter =
        moshi.adapter<Map<String, String>?>(
            Types.newParameterizedType(
                MutableMap::class.java,
                String::class.java,
                String::class.java,
            ),
            emptySet(),
            "parameter",
        )

    @Volatile
    private var constructorRef: Constructor<PromotionLocationWrapper>? = null

    override fun fromJson(reader: JsonReader): PromotionLocationWrapper {
        reader.beginObject()
        var promotionLocation: PromotionLocation? = null
        var parameter: Map<String, String>? = null
        // Bit 1 is cleared once "parameter" was read; otherwise its default value applies.
        var mask0 = -1
        // A repeated key is read again and the later value wins, while unknown keys are skipped
        // along with their values.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 ->
                    promotionLocation =
                        promotionLocationAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "promotionLocation",
                                "promotionLocation",
                                reader,
                            )

                1 -> {
                    parameter = parameterAdapter.fromJson(reader)
                    // An explicit JSON null also clears the bit, so null is passed through rather
                    // than replaced by the declared default.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffd is -1 with only bit 1 cleared, so equality means "parameter" was present and
        // the direct constructor needs no defaults. promotionLocation is required on both paths.
        if (mask0 == 0xfffffffd.toInt()) {
            return PromotionLocationWrapper(
                promotionLocation
                    ?: throw Util.missingProperty("promotionLocation", "promotionLocation", reader),
                parameter,
            )
        }
        // The constructor is looked up once and stored. Concurrent first calls may each look it
        // up, and the last write is kept. The argument list mirrors the two fields, followed by
        // the Int mask and the marker slot.
        val localConstructor: Constructor<PromotionLocationWrapper> =
            this.constructorRef
                ?: PromotionLocationWrapper::class.java
                    .getDeclaredConstructor(
                        PromotionLocation::class.java,
                        Map::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
        return localConstructor.newInstance(
            promotionLocation
                ?: throw Util.missingProperty("promotionLocation", "promotionLocation", reader),
            parameter,
            mask0,
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: PromotionLocationWrapper?,
    ) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("promotionLocation")
        promotionLocationAdapter.toJson(writer, value.promotionLocation)
        writer.name("parameter")
        parameterAdapter.toJson(writer, value.parameter)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(46) {
            append("GeneratedJsonAdapter(").append("PromotionLocationWrapper").append(')')
        }
}
