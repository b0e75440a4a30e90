/*
 * Converts CustomerDetailsElectronicAddressResponse to and from a JSON object. fromJson reads the
 * fields in any order into nullable locals and rejects an explicit null for any of the three
 * non-null fields as soon as it arrives. After the object closes, it reports the first of those
 * fields that is still absent. objectId is the only field that may be null or missing. toJson
 * always writes the objectId name and passes a null value on to its adapter.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class CustomerDetailsElectronicAddressResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<CustomerDetailsElectronicAddressResponse>() {
    /**
     * The index order here is what the when branches below match: 0 type, 1 value, 2 group, 3
     * objectId.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("electronicAddressType", "electronicAddressValue", "electronicAddressGroup", "objectId")
    private val electronicAddressTypeAdapter: JsonAdapter<CustomerDetailsElectronicAddressType> = moshi.adapter<CustomerDetailsElectronicAddressType>(CustomerDetailsElectronicAddressType::class.java, emptySet(), "electronicAddressType")
    private val electronicAddressValueAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "electronicAddressValue")
    private val electronicAddressGroupAdapter: JsonAdapter<CustomerDetailsElectronicAddressGroup> = moshi.adapter<CustomerDetailsElectronicAddressGroup>(CustomerDetailsElectronicAddressGroup::class.java, emptySet(), "electronicAddressGroup")
    private val objectIdAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "objectId")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): CustomerDetailsElectronicAddressResponse {
        reader.beginObject()
        var electronicAddressType: CustomerDetailsElectronicAddressType? = null
        var electronicAddressValue: String? = null
        var electronicAddressGroup: CustomerDetailsElectronicAddressGroup? = null
        var objectId: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws unexpectedNull at once, naming the field and
                    // the reader's current path.
                    electronicAddressType = electronicAddressTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("electronicAddressType", "electronicAddressType", reader)
                }
                1 -> {
                    electronicAddressValue = electronicAddressValueAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("electronicAddressValue", "electronicAddressValue", reader)
                }
                2 -> {
                    electronicAddressGroup = electronicAddressGroupAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("electronicAddressGroup", "electronicAddressGroup", reader)
                }
                3 -> {
                    // There is no null check here, so a JSON null and a missing key both leave
                    // objectId null.
                    objectId = objectIdAdapter.fromJson(reader)
                }
                -1 -> {
                    // Names that selectName does not match (it returns -1) are skipped together
                    // with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Missing required fields are reported only after endObject and in declaration order, so
        // the first absent field decides the error message.
        if (electronicAddressType == null) throw Util.missingProperty("electronicAddressType", "electronicAddressType", reader)
        if (electronicAddressValue == null) throw Util.missingProperty("electronicAddressValue", "electronicAddressValue", reader)
        if (electronicAddressGroup == null) throw Util.missingProperty("electronicAddressGroup", "electronicAddressGroup", reader)

        // The checks above ensure these values are non-null, so the assertions cannot throw at
        // this point.
        return CustomerDetailsElectronicAddressResponse(
            electronicAddressType!!,
            electronicAddressValue!!,
            electronicAddressGroup!!,
            objectId
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, electronicAddressResponse: CustomerDetailsElectronicAddressResponse?) {
        // Null values are refused here; wrap the adapter with nullSafe() to allow them.
        if (electronicAddressResponse == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("electronicAddressType")
        electronicAddressTypeAdapter.toJson(writer, electronicAddressResponse.electronicAddressType)
        writer.name("electronicAddressValue")
        electronicAddressValueAdapter.toJson(writer, electronicAddressResponse.electronicAddressValue)
        writer.name("electronicAddressGroup")
        electronicAddressGroupAdapter.toJson(writer, electronicAddressResponse.electronicAddressGroup)
        writer.name("objectId")
        objectIdAdapter.toJson(writer, electronicAddressResponse.objectId)

        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(62).append("GeneratedJsonAdapter(").append("CustomerDetailsElectronicAddressResponse").append(')').toString()
    }
}
