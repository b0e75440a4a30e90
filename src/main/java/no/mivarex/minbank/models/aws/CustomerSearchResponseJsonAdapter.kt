/*
 * Reads and writes CustomerSearchResponse as a JSON object whose single required key is
 * customerId. The reader tracks whether customerId was seen and skips unrelated keys. It raises
 * distinct errors for an explicit null and for an absent key, and the writer emits just that one
 * key.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CustomerSearchResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CustomerSearchResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("customerId")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "customerId")

    override fun fromJson(reader: JsonReader): CustomerSearchResponse = reader.run {
        var customerId: String? = null
        beginObject()
        while (hasNext()) {
            when (selectName(options)) {
                0 -> {
                    // Keeps the last customerId if the key repeats; a JSON null throws immediately
                    // rather than overwriting the earlier value.
                    customerId = stringAdapter.fromJson(reader)
                    if (customerId == null) {
                        throw Util.unexpectedNull("customerId", "customerId", reader)
                    }
                }
                -1 -> {
                    // Keys other than customerId are dropped together with their whole value.
                    skipName()
                    skipValue()
                }
            }
        }
        endObject()
        val result = CustomerSearchResponse(
            customerId = customerId ?: throw Util.missingProperty("customerId", "customerId", reader)
        )
        return result
    }

    override fun toJson(writer: JsonWriter, value: CustomerSearchResponse?) =
        writeCustomerSearchResponse(writer, value)

    /**
     * Null input throws NullPointerException, so nullSafe() is required to serialize a missing
     * response.
     */
    fun writeCustomerSearchResponse(writer: JsonWriter, value_: CustomerSearchResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.apply {
            beginObject()
            name("customerId")
            stringAdapter.toJson(writer, value_.customerId)
            endObject()
        }
    }

    /**
     * Capacity 44 fits GeneratedJsonAdapter (20), two parentheses and CustomerSearchResponse (22)
     * exactly.
     */
    override fun toString(): String = StringBuilder(44).run {
        append("GeneratedJsonAdapter").append('(').append("CustomerSearchResponse").append(')')
            .toString()
    }
}
