/*
 * Writes a SavingAccountFilterResponse as a JSON object with accountIdentifier then visible, and
 * reads one back. Each member goes through a child adapter taken from Moshi once at construction.
 * Reading collects values in nullable locals in any key order and builds the object only after the
 * closing brace.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SavingAccountFilterResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SavingAccountFilterResponse>() {
    /**
     * selectName returns the position in this list, 0 or 1, or -1 for any other key, and the
     * branches in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("accountIdentifier", "visible")
    private val accountIdentifierAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "accountIdentifier"
    )
    private val visibleAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java, emptySet(), "visible"
    )

    override fun toJson(writer: JsonWriter, value: SavingAccountFilterResponse?) {
        // Null is refused rather than written as JSON null; wrapping this adapter with nullSafe()
        // gives that behaviour.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accountIdentifier")
        accountIdentifierAdapter.toJson(writer, value.accountIdentifier)
        writer.name("visible")
        visibleAdapter.toJson(writer, value.visible)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): SavingAccountFilterResponse {
        reader.beginObject()
        var accountIdentifier: String? = null
        var visible: Boolean? = null
        while (reader.hasNext()) {
            // An explicit JSON null throws at once, a repeated key overwrites the earlier value,
            // and an unknown key has both its name and its value skipped.
            when (reader.selectName(options)) {
                0 -> accountIdentifier = accountIdentifierAdapter.fromJson(reader)
                    ?: throw (Util.unexpectedNull(
                        "accountIdentifier",
                        "accountIdentifier",
                        reader
                    ))
                1 -> visible = visibleAdapter.fromJson(reader)
                    ?: throw (Util.unexpectedNull(
                        "visible",
                        "visible",
                        reader
                    ))
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key leaves its local null and throws missingProperty; for input {}
        // accountIdentifier is reported first, because arguments are checked in order.
        return SavingAccountFilterResponse(
            accountIdentifier = accountIdentifier ?: throw (Util.missingProperty(
                "accountIdentifier",
                "accountIdentifier",
                reader
            )),
            visible = visible ?: throw (Util.missingProperty(
                "visible",
                "visible",
                reader
            ))
        )
    }

    public override fun toString(): String {
        // 49 is the exact length: 21 for the prefix, 27 for the class name and 1 for the
        // parenthesis.
        return buildString(49) {
            append("GeneratedJsonAdapter(").append("SavingAccountFilterResponse").append(')')
        }
    }

}
