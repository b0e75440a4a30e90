/*
 * Reads and writes FundReturnsDataResponse, whose only property is nullable and defaults to null.
 * fromJson uses mask to record whether the key appeared, then either calls the primary constructor
 * or calls Kotlin's default-arguments constructor, found by reflection and cached in
 * constructorRef. toJson always writes the fundsReturns key.
 */
package no.mivarex.common.data.entity.response.funds

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class FundReturnsDataResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FundReturnsDataResponse>() {

    override fun fromJson(reader: JsonReader): FundReturnsDataResponse {
        reader.beginObject()
        var fundsReturns: FundReturnsResponse? = null
        // All bits are set, and a set bit 0 means fundsReturns still takes its default; clearing
        // it gives -2.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    fundsReturns = fundsReturnsAdapter.fromJson(reader)
                    // Cleared even for a JSON null, since null is an allowed value here.
                    mask = mask and 1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every defaulted property was present, so the primary constructor can be used directly.
        if (mask == -2) {
            return FundReturnsDataResponse(fundsReturns)
        }
        val localConstructor: Constructor<FundReturnsDataResponse> = this.constructorRef
            ?: FundReturnsDataResponse::class.java.getDeclaredConstructor(
                FundReturnsResponse::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Here mask is -1, so bit 0 makes the constructor use the default null; the final null
        // fills the marker parameter.
        return localConstructor.newInstance(fundsReturns, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: FundReturnsDataResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fundsReturns")
        fundsReturnsAdapter.toJson(writer, value.fundsReturns)
        writer.endObject()
    }

    private val options: JsonReader.Options = JsonReader.Options.of("fundsReturns")

    private val fundsReturnsAdapter: JsonAdapter<FundReturnsResponse?> = moshi.adapter(
        FundReturnsResponse::class.java, emptySet(), "fundsReturns"
    )

    /**
     * Volatile so that a constructor cached by one thread is seen by others; two first calls may
     * both look it up.
     */
    @Volatile
    private var constructorRef: Constructor<FundReturnsDataResponse>? = null

    /**
     * 45 is the length of GeneratedJsonAdapter(FundReturnsDataResponse): 21 + 23 + 1.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("FundReturnsDataResponse").append(')')
    }
}
