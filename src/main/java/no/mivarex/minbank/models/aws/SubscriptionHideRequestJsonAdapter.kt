/*
 * Converts SubscriptionHideRequest to and from JSON, reading its single optional hideReason. A bit
 * mask records whether the key appeared. When it did, fromJson calls the constructor directly;
 * otherwise it goes through Kotlin's default-argument constructor, which it finds by reflection
 * and caches in constructorRef.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

/**
 * JsonAdapter for [SubscriptionHideRequest]
 */
public class SubscriptionHideRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<SubscriptionHideRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("hideReason")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "hideReason")

    @Volatile
    private var constructorRef: Constructor<SubscriptionHideRequest>? =
        null

    override fun toJson(writer: JsonWriter, value: SubscriptionHideRequest?) {
        write(writer, value)
    }

    override fun fromJson(reader: JsonReader): SubscriptionHideRequest {
        reader.beginObject()
        var hideReason: String? = null
        // A set bit 0 means hideReason was absent and should take its default; -1 has every bit
        // set.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    hideReason = stringAdapter.fromJson(reader)
                    // Clearing bit 0 turns -1 into -2, even when the value read is a JSON null,
                    // because an explicit null still counts as supplied.
                    mask0 = mask0 and 1.inv()
                }
            }
        }
        reader.endObject()
        if (mask0 == -2) {
            return SubscriptionHideRequest(
                hideReason
            )
        }
        // For {} the mask stays -1, so the synthetic constructor taking the String, the mask and a
        // DefaultConstructorMarker is looked up and stored in the volatile field. Threads racing
        // here may each repeat the same lookup.
        val localConstructor: Constructor<SubscriptionHideRequest> = this.constructorRef ?:
                SubscriptionHideRequest::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
        return localConstructor.newInstance(
            hideReason,
            mask0,
            null
        )
    }

    override fun toString(): String {
        val sb = StringBuilder(45)
        sb.append("GeneratedJsonAdapter(").append("SubscriptionHideRequest").append(')')
        return sb.toString()
    }
    fun write(writer: JsonWriter, value_: SubscriptionHideRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hideReason")
        stringAdapter.toJson(writer, value_.hideReason)
        writer.endObject()
    }
}
