/*
 * Converts UpdateTagRequest to and from a JSON object through Moshi. While reading, a bit mask
 * records whether description was present. If it was, the ordinary constructor is called. If not,
 * a reflective constructor that takes the mask is used, so the class's declared default applies.
 * That constructor is looked up on first need and cached for later reads.
 */
package no.mivarex.minbank.models.aws

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateTagRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateTagRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("tag", "description")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "tag")

    private val descriptionAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "description")

    @Volatile
    private var constructorRef: Constructor<UpdateTagRequest>? = null

    override fun toString(): String {
        val sb = StringBuilder(38).append("GeneratedJsonAdapter(").append("UpdateTagRequest").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): UpdateTagRequest {
        reader.beginObject()
        var tag: String? = null
        var description: String? = null
        // Starts with every bit set; bit 1, which stands for description as the second constructor
        // parameter, is cleared below once description is read.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // tag must be a non-null string: a JSON null throws at once, and an absent tag
                // throws after the loop.
                0 -> tag = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tag", "tag", reader)
                1 -> {
                    description = descriptionAdapter.fromJson(reader)
                    // Clear the default bit of description, it was given.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: with description in the JSON, mask0 goes from -1 to 0xfffffffd and this branch
        // calls the constructor directly; without it, mask0 stays -1 and the else branch runs.
        return if (mask0 == 0xfffffffd.toInt()) {
            UpdateTagRequest(
                tag = tag ?: throw Util.missingProperty("tag", "tag", reader),
                description = description
            )
        } else {
            // Defaults are needed, so go through the synthetic default-arguments constructor.
            val localConstructor: Constructor<UpdateTagRequest> = this.constructorRef ?:
                    UpdateTagRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments follow the reflected signature: tag, description, the mask telling which
            // defaults to apply, and null for the marker parameter; a missing tag still throws
            // before construction.
            localConstructor.newInstance(
                tag ?: throw Util.missingProperty("tag", "tag", reader),
                description,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: UpdateTagRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tag")
        stringAdapter.toJson(writer, value_.tag)
        writer.name("description")
        descriptionAdapter.toJson(writer, value_.description)
        writer.endObject()
    }
}
