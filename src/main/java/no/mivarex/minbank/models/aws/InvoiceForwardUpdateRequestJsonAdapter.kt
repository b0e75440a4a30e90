/*
 * Converts InvoiceForwardUpdateRequest to and from a JSON object with one required key, action.
 * The value is read and written by the Moshi adapter for InvoiceForwardUpdateAction, and keys
 * other than action are skipped.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InvoiceForwardUpdateRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<InvoiceForwardUpdateRequest>() {

    private val options = JsonReader.Options.of("action")

    /**
     * Which strings map to ACCEPT, REJECT or WITHDRAW depends on the enum adapter that this Moshi
     * instance returns.
     */
    private val actionAdapter = moshi.adapter<InvoiceForwardUpdateAction>(
        InvoiceForwardUpdateAction::class.java,
        emptySet(),
        "action"
    )

    override fun fromJson(reader: JsonReader): InvoiceForwardUpdateRequest {
        reader.beginObject()

        var action: InvoiceForwardUpdateAction? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {

                0 -> {
                    // A null action throws immediately; a repeated key overwrites the earlier
                    // value.
                    action = actionAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("action", "action", reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // An object without an action key, such as an empty one, ends the loop with action still
        // null and throws missingProperty.
        return InvoiceForwardUpdateRequest(
            action ?: throw Util.missingProperty("action", "action", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: InvoiceForwardUpdateRequest?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()

        writer.name("action")
        actionAdapter.toJson(writer, value.action)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(InvoiceForwardUpdateRequest)"
    }
}
