/*
 * Converts CustomerDetailsPostponeLimitsResponse to and from JSON with Moshi. It reads one
 * optional attemptsLeft field and skips every other name.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class CustomerDetailsPostponeLimitsResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<CustomerDetailsPostponeLimitsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("attemptsLeft")

    /**
     * javaObjectType asks for the boxed Integer adapter, so attemptsLeft can be null rather than
     * needing a primitive int.
     */
    private val attemptsLeftAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "attemptsLeft")

    /**
     * No checks follow the loop, because the only field is nullable. Both {} and {"attemptsLeft":
     * null} give attemptsLeft = null, while {"attemptsLeft": 3, "x": 1} gives 3 after skipping x.
     * A repeated name keeps its last value.
     */
    public override fun fromJson(reader: JsonReader): CustomerDetailsPostponeLimitsResponse {
            var attemptsLeft: Int? = null
    reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            0 -> attemptsLeft = attemptsLeftAdapter.fromJson(reader)
            -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
            }
        }
    }
    reader.endObject()
        return CustomerDetailsPostponeLimitsResponse(
      attemptsLeft = attemptsLeft)
}

    /**
     * The attemptsLeft name is written even when its value is null, but a null value_ itself
     * throws.
     */
    public override fun toJson(writer: JsonWriter, value_: CustomerDetailsPostponeLimitsResponse?) {
            if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
        writer.beginObject()
        writer.name("attemptsLeft")
        attemptsLeftAdapter.toJson(writer, value_.attemptsLeft)
        writer.endObject()
}

    /**
     * The capacity of 59 is the exact output length: 21 characters for "GeneratedJsonAdapter(", 37
     * for the class name and 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(59) {
        append("GeneratedJsonAdapter(").append("CustomerDetailsPostponeLimitsResponse")
                .append(')')
    }
}
