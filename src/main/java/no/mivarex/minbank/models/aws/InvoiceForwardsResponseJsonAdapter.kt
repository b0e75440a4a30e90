/*
 * Converts InvoiceForwardsResponse to and from a JSON object with the keys
 * requestedEInvoiceForward and receivedEInvoiceForwards. Both nested types use adapters taken from
 * the given Moshi instance at construction, and the list adapter hands each element to Moshi's
 * adapter for ReceivedInvoiceForward. The requested forward is optional, but the received list
 * must be present and non-null, though it may be empty.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class InvoiceForwardsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<InvoiceForwardsResponse>() {

    private val options = JsonReader.Options.of(
        "requestedEInvoiceForward",
        "receivedEInvoiceForwards"
    )

    private val requestedEInvoiceForwardAdapter = moshi.adapter<RequestedInvoiceForward?>(
        RequestedInvoiceForward::class.java,
        emptySet(),
        "requestedEInvoiceForward"
    )

    /**
     * Types.newParameterizedType builds the List<ReceivedInvoiceForward> type, so Moshi picks a
     * list adapter for that element type; a raw List class would lose the element type.
     */
    private val receivedEInvoiceForwardsAdapter = moshi.adapter<List<ReceivedInvoiceForward>>(
        Types.newParameterizedType(
            List::class.java,
            ReceivedInvoiceForward::class.java
        ),
        emptySet(),
        "receivedEInvoiceForwards"
    )

    override fun fromJson(reader: JsonReader): InvoiceForwardsResponse {
        reader.beginObject()

        var requestedEInvoiceForward: RequestedInvoiceForward? = null
        var receivedEInvoiceForwards: List<ReceivedInvoiceForward>? = null

        while (reader.hasNext()) {

            when (reader.selectName(options)) {

                0 -> {
                    // A null or absent value leaves requestedEInvoiceForward null without error.
                    requestedEInvoiceForward = requestedEInvoiceForwardAdapter.fromJson(reader)
                }

                1 -> {
                    // An empty array is accepted and gives an empty list; only a JSON null throws
                    // here.
                    receivedEInvoiceForwards = receivedEInvoiceForwardsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "receivedEInvoiceForwards",
                            "receivedEInvoiceForwards",
                            reader
                        )
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // For example, an object with only requestedEInvoiceForward set to null throws
        // missingProperty for the list. An object with only an empty receivedEInvoiceForwards
        // array gives a response with no requested forward and an empty list.
        return InvoiceForwardsResponse(
            requestedEInvoiceForward,
            receivedEInvoiceForwards
                ?: throw Util.missingProperty(
                    "receivedEInvoiceForwards",
                    "receivedEInvoiceForwards",
                    reader
                )
        )
    }

    override fun toJson(writer: JsonWriter, value: InvoiceForwardsResponse?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()

        writer.name("requestedEInvoiceForward")
        requestedEInvoiceForwardAdapter.toJson(writer, value.requestedEInvoiceForward)

        writer.name("receivedEInvoiceForwards")
        receivedEInvoiceForwardsAdapter.toJson(writer, value.receivedEInvoiceForwards)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(InvoiceForwardsResponse)"
    }
}
