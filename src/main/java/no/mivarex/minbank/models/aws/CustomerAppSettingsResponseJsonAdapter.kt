/*
 * Converts the app-settings response between JSON and CustomerAppSettingsResponse, passing the
 * single notifications object to the CustomerAppSettingsNotificationsResponse adapter. Reading is
 * strict. A JSON null for notifications fails at once through Util.unexpectedNull, and an object
 * without the key fails after endObject through Util.missingProperty, so every response this
 * adapter returns carries notifications.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CustomerAppSettingsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CustomerAppSettingsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("notifications")

    private val notificationsAdapter: JsonAdapter<CustomerAppSettingsNotificationsResponse> =
        moshi.adapter<CustomerAppSettingsNotificationsResponse>(
            CustomerAppSettingsNotificationsResponse::class.java,
            emptySet(),
            "notifications",
        )

    override fun fromJson(reader: JsonReader): CustomerAppSettingsResponse {
        var notifications: CustomerAppSettingsNotificationsResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys map to -1 and are skipped, so extra fields in the input are tolerated.
            when (reader.selectName(options)) {
                0 -> {
                    notifications = notificationsAdapter.fromJson(reader)
                    // The check sits inside the loop so that the error reports the reader's path
                    // at the null value itself.
                    if (notifications == null) {
                        throw Util.unexpectedNull(
                            "notifications",
                            "notifications",
                            reader,
                        )
                    }
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // notifications can be null here only if the key never appeared, because a null value has
        // already thrown above; with duplicate keys the last one wins.
        return CustomerAppSettingsResponse(
            notifications = notifications ?: throw Util.missingProperty("notifications", "notifications", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: CustomerAppSettingsResponse?) {
        // A null response is rejected; callers that need JSON null output wrap this adapter with
        // nullSafe().
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("notifications")
        notificationsAdapter.toJson(writer, value.notifications)
        writer.endObject()
    }

    /**
     * 49 is the exact label length: 21 + 27 + 1 characters.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("CustomerAppSettingsResponse").append(')')
    }
}
