/*
 * Moshi adapter that turns a JSON object with string fields phoneNumber and buttonText into a
 * CallSupportActionResponse and back. fromJson walks the object once and keeps each recognized
 * field in a local. It builds the response only after the object closes. toJson writes both fields
 * in fixed order through one shared String adapter.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CallSupportActionResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CallSupportActionResponse>() {

    /**
     * Indexes here are what selectName returns, so the branches 0 and 1 below must keep this
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("phoneNumber", "buttonText")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "phoneNumber")

    override fun toString(): String = "GeneratedJsonAdapter(${"CallSupportActionResponse"})"

    override fun fromJson(reader: JsonReader): CallSupportActionResponse {
        var phoneNumber: String? = null
        var buttonText: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value; for example
            // {"buttonText":"a","buttonText":"b"} keeps "b".
            when (reader.selectName(options)) {
                0 -> {
                    phoneNumber = stringAdapter.fromJson(reader)
                    if (phoneNumber == null) {
                        throw Util.unexpectedNull("phoneNumber", "phoneNumber", reader)
                    }
                }
                1 -> {
                    buttonText =
                            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("buttonText",
                                    "buttonText", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are detected only here, after the whole object is read, so {} fails on
        // phoneNumber first because arguments are checked in order.
        return CallSupportActionResponse(
            phoneNumber = phoneNumber ?: throw Util.missingProperty("phoneNumber",
                    "phoneNumber", reader),
            buttonText = buttonText ?: throw Util.missingProperty("buttonText", "buttonText",
                    reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CallSupportActionResponse?) {
        // Wrapping this adapter with nullSafe() lets a null value be written as JSON null instead
        // of throwing.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("phoneNumber")
        stringAdapter.toJson(writer, value.phoneNumber)
        writer.name("buttonText")
        stringAdapter.toJson(writer, value.buttonText)
        writer.endObject()
    }

}
