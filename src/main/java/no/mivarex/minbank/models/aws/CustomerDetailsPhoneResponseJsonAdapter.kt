/*
 * Converts CustomerDetailsPhoneResponse to and from a JSON object with Moshi. The per-field
 * adapters are obtained once from the Moshi instance at construction, and both directions reuse
 * them. fromJson collects each known name into a local variable, checks the required fields after
 * the object closes, and then builds the data class. toJson writes all five names in a fixed
 * order. The adapter keeps no per-call state in its fields.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class CustomerDetailsPhoneResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<CustomerDetailsPhoneResponse>() {
    /**
     * The order of names here fixes the indexes that selectName returns: phoneType is 0 and
     * objectId is 4, and any name not in the list gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("phoneType", "phoneNumber",
            "phoneGroup", "phoneCountryPrefix", "objectId")

    private val phoneTypeAdapter: JsonAdapter<CustomerDetailsPhoneType> =
            moshi.adapter(CustomerDetailsPhoneType::class.java, emptySet(), "phoneType")

    /**
     * This String adapter also reads and writes phoneCountryPrefix, because both fields are
     * non-null strings.
     */
    private val phoneNumberAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "phoneNumber")

    private val phoneGroupAdapter: JsonAdapter<CustomerDetailsPhoneGroup> =
            moshi.adapter(CustomerDetailsPhoneGroup::class.java, emptySet(), "phoneGroup")

    /**
     * It is typed String? so that objectId can come back null, and no null check follows its use.
     */
    private val objectIdAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "objectId")

    /**
     * A duplicate name overwrites the earlier value, so the last occurrence wins. A required field
     * given as JSON null fails inside the loop with unexpectedNull, while one left out entirely
     * fails after the loop with missingProperty. For example, a body without phoneCountryPrefix is
     * read fully and then throws at the check after endObject, but "phoneCountryPrefix": null
     * throws as soon as index 3 is read.
     */
    public override fun fromJson(reader: JsonReader): CustomerDetailsPhoneResponse {
            // A null in these locals means the name has not been read yet.
            var phoneType: CustomerDetailsPhoneType? = null
        var phoneNumber: String? = null
        var phoneGroup: CustomerDetailsPhoneGroup? = null
        var phoneCountryPrefix: String? = null
        var objectId: String? = null
    reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            0 -> {
                phoneType = phoneTypeAdapter.fromJson(reader)
                if (phoneType == null) {
                    throw Util.unexpectedNull("phoneType", "phoneType", reader)
                }
            }

            1 -> {
                phoneNumber = phoneNumberAdapter.fromJson(reader)
                if (phoneNumber == null) {
                    throw Util.unexpectedNull("phoneNumber", "phoneNumber", reader)
                }
            }

            2 -> {
                phoneGroup = phoneGroupAdapter.fromJson(reader)
                if (phoneGroup == null) {
                    throw Util.unexpectedNull("phoneGroup", "phoneGroup", reader)
                }
            }

            3 -> {
                phoneCountryPrefix = phoneNumberAdapter.fromJson(reader)
                if (phoneCountryPrefix == null) {
                    throw Util.unexpectedNull("phoneCountryPrefix", "phoneCountryPrefix", reader)
                }
            }

            4 -> objectId = objectIdAdapter.fromJson(reader)
            -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
            }
        }
    }
    // The object is closed first, so the required-field checks run only after every name has been
    // seen, whatever their order in the JSON.
    reader.endObject()
        if (phoneType == null) {
        throw Util.missingProperty("phoneType", "phoneType", reader)
    }
        if (phoneNumber == null) {
        throw Util.missingProperty("phoneNumber", "phoneNumber", reader)
    }
        if (phoneGroup == null) {
        throw Util.missingProperty("phoneGroup", "phoneGroup", reader)
    }
        if (phoneCountryPrefix == null) {
        throw Util.missingProperty("phoneCountryPrefix", "phoneCountryPrefix", reader)
    }
        // The checks above smart-cast the locals to non-null, which matches the constructor's
        // non-null parameters, and objectId passes through as read or as null.
        return CustomerDetailsPhoneResponse(
      phoneType = phoneType,
      phoneNumber = phoneNumber,
      phoneGroup = phoneGroup,
      phoneCountryPrefix = phoneCountryPrefix,
      objectId = objectId)
}

    /**
     * A null value is rejected rather than written as JSON null; callers that need JSON null must
     * wrap this adapter with nullSafe(), as the message says.
     */
    public override fun toJson(writer: JsonWriter, value_: CustomerDetailsPhoneResponse?) {
            if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
        writer.beginObject()
        writer.name("phoneType")
        phoneTypeAdapter.toJson(writer, value_.phoneType)
        writer.name("phoneNumber")
        phoneNumberAdapter.toJson(writer, value_.phoneNumber)
        writer.name("phoneGroup")
        phoneGroupAdapter.toJson(writer, value_.phoneGroup)
        writer.name("phoneCountryPrefix")
        phoneNumberAdapter.toJson(writer, value_.phoneCountryPrefix)
        // objectId is written even when it is null, and whether that null pair appears in the
        // output is left to the writer's serializeNulls setting.
        writer.name("objectId")
        objectIdAdapter.toJson(writer, value_.objectId)
        writer.endObject()
}

    /**
     * The capacity of 50 equals the result's length: 21 characters for "GeneratedJsonAdapter(", 28
     * for the class name and 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("CustomerDetailsPhoneResponse").append(')')
    }
}
