/*
 * Reads and writes SetAccountAliasRequest as a JSON object with the two string fields
 * accountNumber and alias, both handled by one shared String adapter. fromJson collects each field
 * into a nullable local. It rejects an explicit null at once and a missing field after the object
 * ends. toJson writes both names in a fixed order.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SetAccountAliasRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<SetAccountAliasRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("accountNumber", "alias")

    /**
     * One adapter is reused for both fields, since they share the non-null String type.
     */
    private val stringAdapter = moshi.adapter<String>(
        String::class.java, emptySet(), "accountNumber"
    )

    override fun fromJson(reader: JsonReader): SetAccountAliasRequest {
        var accountNumber: String? = null
        var alias: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown names are skipped, and a repeated name keeps its last value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    accountNumber = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("accountNumber", "accountNumber", reader)
                }

                1 -> {
                    alias = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("alias", "alias", reader)
                }
            }
        }
        reader.endObject()
        // The checks run in argument order, so if both fields are missing the error names
        // accountNumber.
        return SetAccountAliasRequest(
            accountNumber = accountNumber ?: throw Util.missingProperty(
                "accountNumber", "accountNumber", reader
            ),
            alias = alias ?: throw Util.missingProperty("alias", "alias", reader)
        )
    }

    /**
     * A null request throws instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: SetAccountAliasRequest?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("accountNumber")
        stringAdapter.toJson(writer, value_.accountNumber)
        writer.name("alias")
        stringAdapter.toJson(writer, value_.alias)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SetAccountAliasRequest)"
}
