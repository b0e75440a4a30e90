/*
 * Converts CustomerInfo to and from a JSON object for Moshi. Reading matches each key against a
 * fixed name table, hands its value to one of three delegate adapters, and builds the data class
 * only after the object closes. Writing emits every property in declaration order. On reading,
 * lastName and postalCode are checked for non-null by hand, while the other fields accept either
 * null or absence.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CustomerInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CustomerInfo>() {

    /**
     * Each name's index here is its case number in fromJson, so adding or reordering a name means
     * renumbering the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "addressLine1", "addressLine2", "city", "countryCode", "eInvoiceIdentifier",
        "emailAlias", "emailToNotify", "firstName", "lastName", "mobilePhoneToNotify",
        "phoneAlias", "postalCode", "selectableEmailAddressesForNotification"
    )

    /**
     * Both string adapters come from the same String lookup and differ only in Kotlin type, so
     * fromJson checks required fields for null explicitly.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "addressLine1")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "lastName")
    /**
     * Resolves a List<String> adapter from a parameterized type; the list itself may be null.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "selectableEmailAddressesForNotification"
    )

    override fun fromJson(reader: JsonReader): CustomerInfo = reader.run {
        // Every local starts as null so that an absent key can be detected afterwards; for a
        // duplicated key, the last value read wins.
        var addressLine1: String? = null
        var addressLine2: String? = null
        var city: String? = null
        var countryCode: String? = null
        var eInvoiceIdentifier: String? = null
        var emailAlias: String? = null
        var emailToNotify: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var mobilePhoneToNotify: String? = null
        var phoneAlias: String? = null
        var postalCode: String? = null
        var selectableEmailAddressesForNotification: List<String>? = null
        beginObject()
        while (hasNext()) {
            // selectName returns the matching index from options, or -1 when the key is not one of
            // the thirteen names.
            when (selectName(options)) {
                0 -> addressLine1 = nullableStringAdapter.fromJson(reader)
                1 -> addressLine2 = nullableStringAdapter.fromJson(reader)
                2 -> city = nullableStringAdapter.fromJson(reader)
                3 -> countryCode = nullableStringAdapter.fromJson(reader)
                4 -> eInvoiceIdentifier = nullableStringAdapter.fromJson(reader)
                5 -> emailAlias = nullableStringAdapter.fromJson(reader)
                6 -> emailToNotify = nullableStringAdapter.fromJson(reader)
                7 -> firstName = nullableStringAdapter.fromJson(reader)
                8 -> {
                    lastName = stringAdapter.fromJson(reader)
                    // Catches an explicit JSON null, e.g. {"lastName": null}, which is reported
                    // with a different error than a missing key.
                    if (lastName == null) {
                        throw Util.unexpectedNull("lastName", "lastName", reader)
                    }
                }
                9 -> mobilePhoneToNotify = nullableStringAdapter.fromJson(reader)
                10 -> phoneAlias = nullableStringAdapter.fromJson(reader)
                11 -> {
                    postalCode = stringAdapter.fromJson(reader)
                    if (postalCode == null) {
                        throw Util.unexpectedNull("postalCode", "postalCode", reader)
                    }
                }
                12 -> selectableEmailAddressesForNotification =
                    nullableListOfStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are consumed together with their value, whatever shape it has,
                    // so extra fields do not break parsing.
                    skipName()
                    skipValue()
                }
            }
        }
        endObject()
        // Any required field still null here was never present, and missingProperty turns that
        // into a thrown error naming the property.
        val result = CustomerInfo(
            addressLine1 = addressLine1,
            addressLine2 = addressLine2,
            city = city,
            countryCode = countryCode,
            eInvoiceIdentifier = eInvoiceIdentifier,
            emailAlias = emailAlias,
            emailToNotify = emailToNotify,
            firstName = firstName,
            lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
            mobilePhoneToNotify = mobilePhoneToNotify,
            phoneAlias = phoneAlias,
            postalCode = postalCode ?: throw Util.missingProperty("postalCode", "postalCode", reader),
            selectableEmailAddressesForNotification = selectableEmailAddressesForNotification
        )
        return result
    }

    override fun toJson(writer: JsonWriter, value: CustomerInfo?) = writeCustomerInfo(writer, value)

    /**
     * Rejects a null value outright, so callers needing null output must wrap this adapter with
     * nullSafe(). Every key is written, and null entries are emitted or dropped according to the
     * writer's serializeNulls setting.
     */
    fun writeCustomerInfo(writer: JsonWriter, value_: CustomerInfo?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.apply {
            beginObject()
            name("addressLine1")
            nullableStringAdapter.toJson(writer, value_.addressLine1)
            name("addressLine2")
            nullableStringAdapter.toJson(writer, value_.addressLine2)
            name("city")
            nullableStringAdapter.toJson(writer, value_.city)
            name("countryCode")
            nullableStringAdapter.toJson(writer, value_.countryCode)
            name("eInvoiceIdentifier")
            nullableStringAdapter.toJson(writer, value_.eInvoiceIdentifier)
            name("emailAlias")
            nullableStringAdapter.toJson(writer, value_.emailAlias)
            name("emailToNotify")
            nullableStringAdapter.toJson(writer, value_.emailToNotify)
            name("firstName")
            nullableStringAdapter.toJson(writer, value_.firstName)
            name("lastName")
            stringAdapter.toJson(writer, value_.lastName)
            name("mobilePhoneToNotify")
            nullableStringAdapter.toJson(writer, value_.mobilePhoneToNotify)
            name("phoneAlias")
            nullableStringAdapter.toJson(writer, value_.phoneAlias)
            name("postalCode")
            stringAdapter.toJson(writer, value_.postalCode)
            name("selectableEmailAddressesForNotification")
            nullableListOfStringAdapter.toJson(
                writer,
                value_.selectableEmailAddressesForNotification
            )
            endObject()
        }
    }

    /**
     * Capacity 34 equals the exact length of the result: 20 for GeneratedJsonAdapter, 12 for
     * CustomerInfo, plus two parentheses.
     */
    override fun toString(): String = StringBuilder(34).run {
        append("GeneratedJsonAdapter").append('(').append("CustomerInfo").append(')').toString()
    }
}
