/*
 * Converts the app-settings request between JSON and CustomerAppSettingsRequest by reading and
 * writing an object with one key, notifications. The contents of that key are handed to the
 * adapter Moshi supplies for CustomerAppSettingsNotifications.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CustomerAppSettingsRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CustomerAppSettingsRequest>() {
    /**
     * selectName returns index 0 for notifications and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("notifications")

    private val notificationsAdapter: JsonAdapter<CustomerAppSettingsNotifications> =
        moshi.adapter<CustomerAppSettingsNotifications>(
            CustomerAppSettingsNotifications::class.java,
            emptySet(),
            "notifications",
        )

    override fun fromJson(reader: JsonReader): CustomerAppSettingsRequest {
        // There is no null or missing check here, so an absent key or a JSON null leaves
        // notifications null, and a repeated key keeps the last value read.
        var notifications: CustomerAppSettingsNotifications? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    notifications = notificationsAdapter.fromJson(reader)
                }

                -1 -> {
                    // selectName does not consume a name it fails to match, so the name must be
                    // skipped before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CustomerAppSettingsRequest(
            notifications = notifications,
        )
    }

    override fun toJson(writer: JsonWriter, value: CustomerAppSettingsRequest?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("notifications")
        notificationsAdapter.toJson(writer, value.notifications)
        writer.endObject()
    }

    /**
     * The capacity 48 is the exact length of the label: 21 characters of prefix, 26 of class name
     * and one closing parenthesis.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("CustomerAppSettingsRequest").append(')')
    }
}
