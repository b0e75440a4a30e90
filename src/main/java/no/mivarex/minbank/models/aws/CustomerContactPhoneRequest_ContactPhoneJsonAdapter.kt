/*
 * Reads and writes CustomerContactPhoneRequest.ContactPhone as a JSON object with five named
 * fields. fromJson collects each field into a local variable and records in a bit mask which
 * defaulted parameters it has read. It then calls the primary constructor when all of them were
 * read, and a reflective defaults constructor when any is missing. The String,
 * CustomerDetailsPhoneGroup and CustomerDetailsPhoneType adapters are built once from the Moshi
 * instance and do the per-value work in both directions. toJson writes all five fields in a fixed
 * order.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class CustomerContactPhoneRequest_ContactPhoneJsonAdapter(moshi: Moshi) :
    JsonAdapter<CustomerContactPhoneRequest.ContactPhone>() {
    /**
     * The order of these names fixes the indices that selectName returns: 0 prefix, 1 code, 2
     * group, 3 number, 4 type.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("phoneCountryPrefix", "phoneCountryCode", "phoneGroup", "phoneNumber", "phoneType")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "phoneCountryPrefix")
    private val phoneGroupAdapter: JsonAdapter<CustomerDetailsPhoneGroup> = moshi.adapter<CustomerDetailsPhoneGroup>(CustomerDetailsPhoneGroup::class.java, emptySet(), "phoneGroup")
    private val phoneTypeAdapter: JsonAdapter<CustomerDetailsPhoneType> = moshi.adapter<CustomerDetailsPhoneType>(CustomerDetailsPhoneType::class.java, emptySet(), "phoneType")
    /**
     * Holds the reflective defaults constructor after its first lookup, so later reads with
     * missing fields skip getDeclaredConstructor.
     */
    @Volatile
    private var constructorCache: Constructor<CustomerContactPhoneRequest.ContactPhone>? = null

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): CustomerContactPhoneRequest.ContactPhone {
        // Each defaulted parameter read from JSON clears its bit; the rest fall back to their defaults
        var mask: Int = -1
        reader.beginObject()
        var phoneCountryPrefix: String? = null
        var phoneCountryCode: String? = null
        var phoneGroup: CustomerDetailsPhoneGroup? = null
        var phoneNumber: String? = null
        var phoneType: CustomerDetailsPhoneType? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    phoneCountryPrefix = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("phoneCountryPrefix", "phoneCountryPrefix", reader)
                    // Clearing bit 0 marks phoneCountryPrefix as read; the branches below clear
                    // bits 1, 2 and 4 for code, group and type.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    phoneCountryCode = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("phoneCountryCode", "phoneCountryCode", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    phoneGroup = phoneGroupAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("phoneGroup", "phoneGroup", reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                // phoneNumber clears no bit in the mask; its absence is caught separately by
                // missingProperty when the object is built.
                3 ->                     phoneNumber = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("phoneNumber", "phoneNumber", reader)
                4 -> {
                    phoneType = phoneTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("phoneType", "phoneType", reader)
                    mask = mask and 0xffffffef.toInt()
                }
                -1 -> {
                    // Unknown names are dropped together with their values, so extra fields in the
                    // payload do not fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -24 is -1 with bits 0, 1, 2 and 4 cleared (0x17 = 23, and ~23 = -24), meaning every
        // defaulted field was read. The casts below hold because each bit is cleared only after a
        // non-null assignment.
        if (mask == -24) {
            return CustomerContactPhoneRequest.ContactPhone(phoneCountryPrefix as String,
                phoneCountryCode as String,
                phoneGroup as CustomerDetailsPhoneGroup,
                phoneNumber ?: throw Util.missingProperty("phoneNumber", "phoneNumber", reader), phoneType as CustomerDetailsPhoneType)
        } else {
            // Here at least one defaulted field is missing, so the defaults constructor takes the
            // mask and a marker and fills in defaults for bits still set. Example: with no
            // phoneType in the JSON, bit 4 stays set and the mask is -8, so only phoneType gets
            // its default.
            val localConstructor = constructorCache
            val constructor = localConstructor ?: CustomerContactPhoneRequest.ContactPhone::class.java.getDeclaredConstructor(String::class.java, String::class.java, CustomerDetailsPhoneGroup::class.java, String::class.java, CustomerDetailsPhoneType::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorCache = it }
            return constructor.newInstance(
                phoneCountryPrefix,
                phoneCountryCode,
                phoneGroup,
                phoneNumber ?: throw Util.missingProperty("phoneNumber", "phoneNumber", reader),
                phoneType,
                mask.toInt(),
                null
            )
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, contactPhone: CustomerContactPhoneRequest.ContactPhone?) {
        // A null value is refused; callers who need null output must wrap the adapter with
        // nullSafe().
        if (contactPhone == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("phoneCountryPrefix")
        stringAdapter.toJson(writer, contactPhone.phoneCountryPrefix)
        writer.name("phoneCountryCode")
        stringAdapter.toJson(writer, contactPhone.phoneCountryCode)
        writer.name("phoneGroup")
        phoneGroupAdapter.toJson(writer, contactPhone.phoneGroup)
        writer.name("phoneNumber")
        stringAdapter.toJson(writer, contactPhone.phoneNumber)
        writer.name("phoneType")
        phoneTypeAdapter.toJson(writer, contactPhone.phoneType)

        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(62).append("GeneratedJsonAdapter(").append("CustomerContactPhoneRequest.ContactPhone").append(')').toString()
    }
}
