/*
 * Converts FundReturnsWrapperResponse to and from a JSON object with a single data key, passing
 * the nested value to a FundReturnsDataResponse adapter from the supplied Moshi. fromJson uses a
 * bit mask to record whether the key appeared. It uses the primary constructor if it did and a
 * cached reflective defaults constructor if it did not.
 */
package no.mivarex.common.data.entity.response.funds

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * GENERATED
 */
class FundReturnsWrapperResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FundReturnsWrapperResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "data",
        )

    private val fundReturnsDataResponseAdapter: JsonAdapter<FundReturnsDataResponse> =
        moshi.adapter(
            FundReturnsDataResponse::class.java,
            emptySet(),
            "data",
        )

    /** Needed for reflection **/
    @Volatile
    private var constructorRef: Constructor<FundReturnsWrapperResponse>? =
        null

    override fun toJson(
        writer: JsonWriter,
        value_: FundReturnsWrapperResponse?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        // The key is written on every call. The nested adapter receives data as it is, null
        // included.
        fundReturnsDataResponseAdapter.toJson(
            writer,
            value_.data,
        )
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): FundReturnsWrapperResponse {
        var data: FundReturnsDataResponse? = null
        var mask0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Unlike the required fields in the sibling adapter, a JSON null is accepted
                    // here and still clears bit 0, so an explicit null counts as supplied.
                    data =
                        fundReturnsDataResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // mask0 is -2 when data was present, even as null, and -1 when it was absent. In the
        // absent case the constructor applies the declared default of null, so both paths give
        // data == null for a missing or null key.
        if (mask0 == 0xfffffffe.toInt()) {
            // A value for `data` was present.
            return FundReturnsWrapperResponse(
                data = data,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            val constructorRef =
                this.constructorRef ?: (
                    FundReturnsWrapperResponse::class.java.getDeclaredConstructor(
                        FundReturnsDataResponse::class.java,
                        Int::class.javaPrimitiveType,
                        DefaultConstructorMarker::class.java,
                    )
                    ).also { this.constructorRef = it }
            // With mask0 = -1, bit 0 is set, which marks the first parameter for its default. The
            // trailing null fills the DefaultConstructorMarker slot.
            return constructorRef.newInstance(
                data,
                mask0,
                null,
            )
        }
    }

    /**
     * 48 is the exact length: 20 for GeneratedJsonAdapter, 26 for FundReturnsWrapperResponse, plus
     * two parentheses.
     */
    override fun toString(): String {
        return buildString(
            capacity = 48,
        ) {
            append("GeneratedJsonAdapter").append('(').append("FundReturnsWrapperResponse").append(
                ')',
            )
        }
    }
}
