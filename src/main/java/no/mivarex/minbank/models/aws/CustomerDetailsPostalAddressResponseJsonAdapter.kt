/*
 * Converts CustomerDetailsPostalAddressResponse to and from a JSON object with Moshi. The adapters
 * come from the Moshi instance once, at construction. One non-null String adapter and one nullable
 * String adapter are each shared by every string field of matching nullability. fromJson reads
 * names into nullable locals in any order, then checks the six required fields after closing the
 * object and builds the data class. toJson writes all eleven names in declaration order and passes
 * null values on to the writer.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class CustomerDetailsPostalAddressResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<CustomerDetailsPostalAddressResponse>() {
    /**
     * selectName returns the index a name has in this list, from postalAddressGroup at 0 to
     * objectId at 10, and -1 for any other name; the when branches below depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("postalAddressGroup",
            "postalAddressCountry", "postalCodeName", "postalCode", "addressLine1", "addressLine2",
            "addressLine3", "postalAddressType", "sourceOfAddress", "changeableByCustomer",
            "objectId")

    /**
     * postalAddressGroup is the only enum field read without a null check, so a JSON null and a
     * missing name both leave it null.
     */
    private val postalAddressGroupAdapter: JsonAdapter<CustomerDetailsPostalAddressGroup> =
            moshi.adapter(CustomerDetailsPostalAddressGroup::class.java, emptySet(),
            "postalAddressGroup")

    /**
     * This adapter is shared by postalAddressCountry, postalCodeName, postalCode and addressLine1,
     * and the name given at creation is just one of those fields.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "postalAddressCountry")

    /**
     * This adapter is shared by addressLine2, addressLine3, postalAddressType and objectId, whose
     * values are stored without null checks.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "addressLine2")

    private val sourceOfAddressAdapter: JsonAdapter<CustomerDetailsSourceOfAddress> =
            moshi.adapter(CustomerDetailsSourceOfAddress::class.java, emptySet(),
            "sourceOfAddress")

    /**
     * It reads changeableByCustomer, which has no default value in the data class, so the name
     * must be present and non-null.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java, emptySet(), "changeableByCustomer")

    /**
     * A required field can fail in two ways. An explicit JSON null throws unexpectedNull as soon
     * as it is read, and a name never seen throws missingProperty after the loop. For example,
     * {"postalCode": null} stops at index 3, while an object holding only postalAddressCountry
     * reaches the checks and fails first on postalCodeName. A repeated name overwrites its earlier
     * value.
     */
    public override fun fromJson(reader: JsonReader): CustomerDetailsPostalAddressResponse {
            // A null in these locals means the name has not been read yet. For the nullable fields
            // it can also mean that the JSON gave null.
            var postalAddressGroup: CustomerDetailsPostalAddressGroup? = null
        var postalAddressCountry: String? = null
        var postalCodeName: String? = null
        var postalCode: String? = null
        var addressLine1: String? = null
        var addressLine2: String? = null
        var addressLine3: String? = null
        var postalAddressType: String? = null
        var sourceOfAddress: CustomerDetailsSourceOfAddress? = null
        var changeableByCustomer: Boolean? = null
        var objectId: String? = null
    reader.beginObject()
        // Names may arrive in any order. Each branch stores one value, and only the required
        // fields are checked for null here.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            0 -> postalAddressGroup = postalAddressGroupAdapter.fromJson(reader)
            1 -> {
                postalAddressCountry = stringAdapter.fromJson(reader)
                if (postalAddressCountry == null) {
                    throw Util.unexpectedNull("postalAddressCountry", "postalAddressCountry", reader)
                }
            }

            2 -> {
                postalCodeName = stringAdapter.fromJson(reader)
                if (postalCodeName == null) {
                    throw Util.unexpectedNull("postalCodeName", "postalCodeName", reader)
                }
            }

            3 -> {
                postalCode = stringAdapter.fromJson(reader)
                if (postalCode == null) {
                    throw Util.unexpectedNull("postalCode", "postalCode", reader)
                }
            }

            4 -> {
                addressLine1 = stringAdapter.fromJson(reader)
                if (addressLine1 == null) {
                    throw Util.unexpectedNull("addressLine1", "addressLine1", reader)
                }
            }

            5 -> addressLine2 = nullableStringAdapter.fromJson(reader)
            6 -> addressLine3 = nullableStringAdapter.fromJson(reader)
            7 -> postalAddressType = nullableStringAdapter.fromJson(reader)
            // sourceOfAddress is an enum like postalAddressGroup, but unlike it this field is
            // required, so a null here is an error.
            8 -> {
                sourceOfAddress = sourceOfAddressAdapter.fromJson(reader)
                if (sourceOfAddress == null) {
                    throw Util.unexpectedNull("sourceOfAddress", "sourceOfAddress", reader)
                }
            }

            9 -> {
                changeableByCustomer = booleanAdapter.fromJson(reader)
                if (changeableByCustomer == null) {
                    throw Util.unexpectedNull("changeableByCustomer", "changeableByCustomer", reader)
                }
            }

            10 -> objectId = nullableStringAdapter.fromJson(reader)
            -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
            }
        }
    }
    // The required checks come after endObject, so they see every name in the object regardless of
    // order.
    reader.endObject()
        // These checks run in field order, so when several fields are missing the error names the
        // earliest one, for example postalAddressCountry before postalCodeName.
        if (postalAddressCountry == null) {
        throw Util.missingProperty("postalAddressCountry", "postalAddressCountry", reader)
    }
        if (postalCodeName == null) {
        throw Util.missingProperty("postalCodeName", "postalCodeName", reader)
    }
        if (postalCode == null) {
        throw Util.missingProperty("postalCode", "postalCode", reader)
    }
        if (addressLine1 == null) {
        throw Util.missingProperty("addressLine1", "addressLine1", reader)
    }
        if (sourceOfAddress == null) {
        throw Util.missingProperty("sourceOfAddress", "sourceOfAddress", reader)
    }
        if (changeableByCustomer == null) {
        throw Util.missingProperty("changeableByCustomer", "changeableByCustomer", reader)
    }
        // The checks above smart-cast the required locals to non-null, and the nullable fields
        // pass through as read, or as null if they were absent.
        return CustomerDetailsPostalAddressResponse(
      postalAddressGroup = postalAddressGroup,
      postalAddressCountry = postalAddressCountry,
      postalCodeName = postalCodeName,
      postalCode = postalCode,
      addressLine1 = addressLine1,
      addressLine2 = addressLine2,
      addressLine3 = addressLine3,
      postalAddressType = postalAddressType,
      sourceOfAddress = sourceOfAddress,
      changeableByCustomer = changeableByCustomer,
      objectId = objectId)
}

    /**
     * Writes every property under its JSON name, the nullable ones included, in the same order as
     * the options list. A null value_ is rejected, so callers that need JSON null must wrap this
     * adapter with nullSafe().
     */
    public override fun toJson(writer: JsonWriter,
            value_: CustomerDetailsPostalAddressResponse?) {
            if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
        writer.beginObject()
        writer.name("postalAddressGroup")
        postalAddressGroupAdapter.toJson(writer, value_.postalAddressGroup)
        writer.name("postalAddressCountry")
        stringAdapter.toJson(writer, value_.postalAddressCountry)
        writer.name("postalCodeName")
        stringAdapter.toJson(writer, value_.postalCodeName)
        writer.name("postalCode")
        stringAdapter.toJson(writer, value_.postalCode)
        writer.name("addressLine1")
        stringAdapter.toJson(writer, value_.addressLine1)
        writer.name("addressLine2")
        nullableStringAdapter.toJson(writer, value_.addressLine2)
        writer.name("addressLine3")
        nullableStringAdapter.toJson(writer, value_.addressLine3)
        writer.name("postalAddressType")
        nullableStringAdapter.toJson(writer, value_.postalAddressType)
        writer.name("sourceOfAddress")
        sourceOfAddressAdapter.toJson(writer, value_.sourceOfAddress)
        writer.name("changeableByCustomer")
        // The data class field is non-null, so this value is never null here.
        booleanAdapter.toJson(writer, value_.changeableByCustomer)
        writer.name("objectId")
        nullableStringAdapter.toJson(writer, value_.objectId)
        writer.endObject()
}

    /**
     * The capacity of 58 matches the output length: 21 for "GeneratedJsonAdapter(", 36 for the
     * class name and 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(58) {
        append("GeneratedJsonAdapter(").append("CustomerDetailsPostalAddressResponse").append(')')
    }
}
