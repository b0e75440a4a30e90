/*
 * Reads and writes ContactElectronicAddress objects, whose group and type have constructor
 * defaults while the value string is required. fromJson uses the bit mask mask0 to record which of
 * the defaulted parameters the JSON actually supplied. If both were present, it calls the ordinary
 * constructor; otherwise it calls the reflective default-arguments constructor, which substitutes
 * a default for each parameter whose bit is still set. That constructor is looked up on first need
 * and kept in constructorCache. toJson always writes all three keys, including values that came
 * from defaults.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import no.mivarex.minbank.models.aws.CustomerContactEmailRequest.ContactElectronicAddress

class CustomerContactEmailRequest_ContactElectronicAddressJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ContactElectronicAddress>() {
    /**
     * Indexes 0, 1 and 2 here must match the when branches below; reordering these names would
     * assign values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("electronicAddressGroup",
        "electronicAddressType", "electronicAddressValue")

    private val groupAdapter: JsonAdapter<CustomerDetailsElectronicAddressGroup> =
        moshi.adapter<CustomerDetailsElectronicAddressGroup>(CustomerDetailsElectronicAddressGroup::class.java,
            emptySet(), "electronicAddressGroup")

    private val typeAdapter: JsonAdapter<CustomerDetailsElectronicAddressType> =
        moshi.adapter<CustomerDetailsElectronicAddressType>(CustomerDetailsElectronicAddressType::class.java,
            emptySet(), "electronicAddressType")

    private val valueAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "electronicAddressValue")

    /**
     * The field is volatile so that a constructor found on one thread is visible to others;
     * concurrent first reads may each look it up and store it.
     */
    @Volatile
    private var constructorCache: Constructor<ContactElectronicAddress>? = null

    override fun fromJson(reader: JsonReader): ContactElectronicAddress {
        var electronicAddressGroup: CustomerDetailsElectronicAddressGroup? = null
        var electronicAddressType: CustomerDetailsElectronicAddressType? = null
        var electronicAddressValue: String? = null
        // -1 sets every bit; bit 0 stands for electronicAddressGroup and bit 1 for
        // electronicAddressType, the only parameters with defaults.
        var mask0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    electronicAddressGroup = groupAdapter.fromJson(reader)
                    if (electronicAddressGroup == null) {
                        throw Util.unexpectedNull("electronicAddressGroup", "electronicAddressGroup", reader)
                    }
                    // Clearing bit 0 marks the group as supplied, so for example -1 becomes
                    // 0xfffffffe.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    electronicAddressType = typeAdapter.fromJson(reader)
                    if (electronicAddressType == null) {
                        throw Util.unexpectedNull("electronicAddressType", "electronicAddressType", reader)
                    }
                    // Clearing bit 1 marks the type as supplied; if the group was also read, mask0
                    // becomes 0xfffffffc.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                // The value has no mask bit because it has no default; a JSON null throws here,
                // and an absent key is caught after the loop on both paths.
                2 -> electronicAddressValue = valueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("electronicAddressValue",
                    "electronicAddressValue", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equality holds only when both defaulted keys were read, so both locals are non-null and
        // the casts succeed. For example, JSON containing only electronicAddressValue leaves mask0
        // at -1 and takes the else path.
        if (mask0 == 0xfffffffc.toInt()) {
            return ContactElectronicAddress(electronicAddressGroup = electronicAddressGroup as CustomerDetailsElectronicAddressGroup,
                electronicAddressType = electronicAddressType as CustomerDetailsElectronicAddressType,
                electronicAddressValue = electronicAddressValue
                ?: throw Util.missingProperty("electronicAddressValue", "electronicAddressValue", reader))
        } else {
            // Fields left unset keep their bit in mask0, so the synthetic constructor fills in their defaults.
            @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<ContactElectronicAddress> = this.constructorCache
                ?: ContactElectronicAddress::class.java.getDeclaredConstructor(CustomerDetailsElectronicAddressGroup::class.java,
                    CustomerDetailsElectronicAddressType::class.java, String::class.java, Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).apply {
                    this@CustomerContactEmailRequest_ContactElectronicAddressJsonAdapter.constructorCache = this
                }
            // The mask tells the constructor which arguments to ignore: a bit that is still set
            // makes it use the default instead of the null local passed here, and the trailing
            // null fills the marker parameter. With only the group supplied, mask0 is 0xfffffffe
            // and the type becomes EMAIL.
            return localConstructor.newInstance(
                electronicAddressGroup,
                electronicAddressType,
                electronicAddressValue ?: throw Util.missingProperty("electronicAddressValue", "electronicAddressValue",
                    reader),
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ContactElectronicAddress?) {
        // A null value is rejected rather than written as JSON null.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("electronicAddressGroup")
        groupAdapter.toJson(writer, value.electronicAddressGroup)
        writer.name("electronicAddressType")
        typeAdapter.toJson(writer, value.electronicAddressType)
        writer.name("electronicAddressValue")
        valueAdapter.toJson(writer, value.electronicAddressValue)
        writer.endObject()
    }

    /**
     * 74 is the exact label length: 21 + 52 + 1 characters.
     */
    override fun toString(): String = buildString(74) {
        append("GeneratedJsonAdapter(").append("CustomerContactEmailRequest.ContactElectronicAddress").append(')')
    }
}
