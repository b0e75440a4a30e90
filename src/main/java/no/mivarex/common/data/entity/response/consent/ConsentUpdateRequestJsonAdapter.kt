/*
 * Reads and writes ConsentUpdateRequest as JSON with Moshi. fromJson collects each known key
 * through its property adapter and records in mask0 whether meta appeared. It then picks a
 * constructor: the primary one when every argument was read, or else Kotlin's defaults
 * constructor, found by reflection and cached, so that meta takes its default. toJson always
 * writes all three keys in declaration order.
 */
package no.mivarex.common.data.entity.response.consent

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor
import no.mivarex.common.data.entity.type.consent.ConsentStatus

internal class ConsentUpdateRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ConsentUpdateRequest>()
    {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "purposeUrn",
        "status",
        "meta")
    private val purposeUrnAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "purposeUrn")
    private val statusAdapter: JsonAdapter<ConsentStatus> =
        moshi.adapter(ConsentStatus::class.java, emptySet(), "status")
    private val metaAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "meta")

    /**
     * Volatile so that a constructor cached by one thread is visible to other threads; two threads
     * that race only repeat the same lookup.
     */
    @Volatile
    private var cachedConstructor: Constructor<ConsentUpdateRequest>? = null

    override fun fromJson(reader: JsonReader): ConsentUpdateRequest {
        var purposeUrn: String? = null
        var status: ConsentStatus? = null
        var meta: String? = null
        // All bits set means every defaultable parameter still uses its default, and bit 2 (0x4)
        // stands for meta, the third constructor parameter.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> purposeUrn = purposeUrnAdapter.fromJson(reader) ?: throw Util.unexpectedNull("purposeUrn", "purposeUrn", reader)
                1 -> status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                2 -> {
                    meta = metaAdapter.fromJson(reader)
                    // Clears bit 2 even for an explicit null, because meta was supplied; starting
                    // from -1 this gives 0xfffffffb, which is -5.
                    mask0 = mask0 and (0x00000004).inv()
                }
            }
        }
        reader.endObject()
        // True only when meta was present, so the primary constructor receives every value
        // directly, including a null meta.
        if (mask0 == 0xfffffffb.toInt()) {
            return ConsentUpdateRequest(
                    purposeUrn = purposeUrn ?: throw Util.missingProperty("purposeUrn", "purposeUrn", reader),
                    status = status ?: throw Util.missingProperty("status", "status", reader),
                    meta = meta)
        } else {
            // Here meta was absent, so the defaults constructor takes the same three values plus
            // the mask and a marker argument, and bit 2 still being set makes it use meta's
            // default.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ConsentUpdateRequest> = cachedConstructor ?:
                ConsentUpdateRequest::class.java.getDeclaredConstructor(String::class.java, ConsentStatus::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { cachedConstructor = it }
            // purposeUrn and status are checked while the arguments are evaluated, so a missing
            // required key throws missingProperty before the constructor is invoked.
            return localConstructor.newInstance(
                purposeUrn ?: throw Util.missingProperty("purposeUrn", "purposeUrn", reader),
                status ?: throw Util.missingProperty("status", "status", reader),
                meta,
                mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value: ConsentUpdateRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("purposeUrn")
        purposeUrnAdapter.toJson(writer, value.purposeUrn)
        writer.name("status")
        statusAdapter.toJson(writer, value.status)
        writer.name("meta")
        metaAdapter.toJson(writer, value.meta)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("ConsentUpdateRequest").append(')')
    }
}
