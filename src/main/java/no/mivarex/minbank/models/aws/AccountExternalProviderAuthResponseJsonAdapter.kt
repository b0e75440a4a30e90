/*
 * Converts AccountExternalProviderAuthResponse to and from JSON with Moshi, using separate
 * adapters for the String, Long and ExternalProviderStatus fields. fromJson consumes one object
 * and skips unknown names. It fails if any of the three fields is null or absent. writeValue
 * writes the fields in a fixed order: providerId, loginTokenExpiry, status.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import no.mivarex.minbank.models.ExternalProviderStatus

import com.squareup.moshi.internal.Util

class AccountExternalProviderAuthResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AccountExternalProviderAuthResponse>() {

    /**
     * Indexes 0, 1 and 2 here are the values the when branches in fromJson expect, so the order
     * must stay in step with them.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("providerId", "loginTokenExpiry", "status")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "providerId")

    /**
     * Whatever this adapter returns is still null-checked in fromJson before it is stored.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "loginTokenExpiry")

    /**
     * The JSON form of the status is whatever the adapter Moshi supplies for
     * ExternalProviderStatus reads and writes.
     */
    private val statusAdapter: JsonAdapter<ExternalProviderStatus> = moshi.adapter(
        ExternalProviderStatus::class.java, emptySet(),
        "status"
    )

    override fun toJson(writer: JsonWriter, value: AccountExternalProviderAuthResponse?) =
        writeValue(writer, value)

    override fun fromJson(reader: JsonReader): AccountExternalProviderAuthResponse {
        reader.beginObject()
        var providerId: String? = null
        var loginTokenExpiry: Long? = null
        var status: ExternalProviderStatus? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Unlike the other two branches, this assigns to providerId first and checks
                    // afterwards. A null still throws before the loop moves on.
                    providerId = stringAdapter.fromJson(reader)
                    if (providerId == null) {
                        throw Util.unexpectedNull(
                            "providerId",
                            "providerId",
                            reader
                        )
                    }
                }

                1 -> {
                    // Read into a local so a null never reaches loginTokenExpiry.
                    val value: Long? = longAdapter.fromJson(reader)
                    if (value == null) {
                        throw Util.unexpectedNull(
                            "loginTokenExpiry",
                            "loginTokenExpiry",
                            reader
                        )
                    }
                    loginTokenExpiry = value
                }

                2 -> {
                    val value: ExternalProviderStatus? = statusAdapter.fromJson(reader)
                    if (value == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }
                    status = value
                }
            }
        }
        reader.endObject()

        // Only absence or null fails: a loginTokenExpiry of 0 is accepted. An object lacking
        // loginTokenExpiry reaches this point with it null, and missingProperty is thrown naming
        // loginTokenExpiry.
        return AccountExternalProviderAuthResponse(
            providerId = providerId ?: throw Util.missingProperty(
                "providerId",
                "providerId",
                reader
            ),
            loginTokenExpiry = loginTokenExpiry ?: throw Util.missingProperty(
                "loginTokenExpiry",
                "loginTokenExpiry",
                reader
            ),
            status = status ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    /**
     * Writes [value_] as an object with the fields "providerId", "loginTokenExpiry" and "status".
     */
    fun writeValue(writer: JsonWriter, value_: AccountExternalProviderAuthResponse?) {
        // Null is refused rather than written, so callers must wrap the adapter with nullSafe to
        // write nullable values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("providerId")
        stringAdapter.toJson(writer, value_.providerId)
        writer.name("loginTokenExpiry")
        longAdapter.toJson(writer, value_.loginTokenExpiry)
        writer.name("status")
        statusAdapter.toJson(writer, value_.status)

        writer.endObject()
    }

    /**
     * 57 is 21 characters of "GeneratedJsonAdapter(", 35 of the class name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String =
        StringBuilder(57)
            .append("GeneratedJsonAdapter(")
            .append("AccountExternalProviderAuthResponse")
            .append(')')
            .toString()
}
