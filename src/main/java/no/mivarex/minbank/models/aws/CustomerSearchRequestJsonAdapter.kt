/*
 * Reads and writes CustomerSearchRequest as a one-key JSON object holding ssn, its only field,
 * which must be a non-null string. Parsing skips any other key, and the request is built only
 * after the object closes.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CustomerSearchRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CustomerSearchRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("ssn")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "ssn")

    override fun fromJson(reader: JsonReader): CustomerSearchRequest = reader.run {
        var ssn: String? = null
        beginObject()
        while (hasNext()) {
            when (selectName(options)) {
                // A JSON null for ssn fails here at once, whereas a missing ssn fails only after
                // the loop ends.
                0 -> {
                    ssn = stringAdapter.fromJson(reader)
                    if (ssn == null) {
                        throw Util.unexpectedNull("ssn", "ssn", reader)
                    }
                }
                -1 -> {
                    skipName()
                    skipValue()
                }
            }
        }
        endObject()
        val result = CustomerSearchRequest(
            ssn = ssn ?: throw Util.missingProperty("ssn", "ssn", reader)
        )
        return result
    }

    override fun toJson(writer: JsonWriter, value: CustomerSearchRequest?) =
        writeCustomerSearchRequest(writer, value)

    /**
     * Throws on a null request instead of writing JSON null; wrap with nullSafe() for that. The
     * output always has the form {"ssn": ...}.
     */
    fun writeCustomerSearchRequest(writer: JsonWriter, value_: CustomerSearchRequest?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.apply {
            beginObject()
            name("ssn")
            stringAdapter.toJson(writer, value_.ssn)
            endObject()
        }
    }

    /**
     * Capacity 43 is the exact result length: 20 + 1 + 21 letters of CustomerSearchRequest + 1.
     */
    override fun toString(): String = StringBuilder(43).run {
        append("GeneratedJsonAdapter").append('(').append("CustomerSearchRequest").append(')')
            .toString()
    }
}
