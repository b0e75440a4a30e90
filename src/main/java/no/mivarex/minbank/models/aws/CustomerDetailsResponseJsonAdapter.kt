/*
 * Converts CustomerDetailsResponse to and from a JSON object with Moshi. The constructor asks the
 * given Moshi instance for one delegate adapter per field type, and several fields share the same
 * delegate. fromJson matches each name against options and parks its value in a nullable local.
 * Only after the object ends does it build the result, throwing if a required field was absent.
 * toJson writes all fourteen fields in a fixed order. The index of each name in options must equal
 * the number of its when branch in fromJson.
 */
package no.mivarex.minbank.models.aws

import java.time.LocalDate
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("ClassName", "RedundantVisibilityModifier", "RemoveExplicitTypeArguments")
public class CustomerDetailsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CustomerDetailsResponse>() {
    /**
     * selectName returns the position in this list, so "phone" gives 4 and "shouldAskForPhone"
     * gives 13. Reordering or inserting names without renumbering the when branches would store
     * values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("firstName",
        "lastName", "postalAddress", "electronicAddress", "phone", "dateOfBirth",
        "uniqueId", "partyId", "partyIdHashed", "displayLoyaltyProgram",
        "ongoingDueDiligenceDetails","isDnbCustomer", "shouldAskForEmail",
        "shouldAskForPhone")

    /**
     * Shared by firstName, lastName, uniqueId and partyId. The trailing name is passed only so
     * Moshi can name the field in lookup error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "firstName")

    /**
     * The element type is given as a parameterized List type so the delegate knows to decode each
     * entry as CustomerDetailsPostalAddressResponse.
     */
    private val postalAddressListAdapter: JsonAdapter<List<CustomerDetailsPostalAddressResponse>> =
        moshi.adapter<List<CustomerDetailsPostalAddressResponse>>(Types.newParameterizedType(List::class.java,
        CustomerDetailsPostalAddressResponse::class.java), emptySet(), "postalAddress")

    private val electronicAddressListAdapter:
        JsonAdapter<List<CustomerDetailsElectronicAddressResponse>> =
        moshi.adapter<List<CustomerDetailsElectronicAddressResponse>>(Types.newParameterizedType(
        List::class.java, CustomerDetailsElectronicAddressResponse::class.java), emptySet(),
        "electronicAddress")

    private val phoneListAdapter: JsonAdapter<List<CustomerDetailsPhoneResponse>> =
        moshi.adapter<List<CustomerDetailsPhoneResponse>>(Types.newParameterizedType(List::class.java,
        CustomerDetailsPhoneResponse::class.java), emptySet(), "phone")

    private val localDateAdapter: JsonAdapter<LocalDate> =
        moshi.adapter<LocalDate>(LocalDate::class.java, emptySet(), "dateOfBirth")

    /**
     * Same String type as stringAdapter, but its result is kept even when null, because
     * partyIdHashed is nullable.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java, emptySet(), "partyIdHashed")

    /**
     * Nullable target, so fromJson stores its result without a null check.
     */
    private val displayLoyaltyProgramAdapter: JsonAdapter<CustomerInfoLoyaltyProgram?> =
        moshi.adapter<CustomerInfoLoyaltyProgram?>(CustomerInfoLoyaltyProgram::class.java,
        emptySet(), "displayLoyaltyProgram")

    private val ongoingDueDiligenceDetailsAdapter:
        JsonAdapter<CustomerDetailsOngoingDueDiligenceDetailsResponse> =
        moshi.adapter<CustomerDetailsOngoingDueDiligenceDetailsResponse>(
        CustomerDetailsOngoingDueDiligenceDetailsResponse::class.java, emptySet(),
        "ongoingDueDiligenceDetails")

    /**
     * One delegate shared by isDnbCustomer, shouldAskForEmail and shouldAskForPhone.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isDnbCustomer")

    /**
     * The capacity matches the output length: "GeneratedJsonAdapter(" is 21 characters, the class
     * name is 23, and ")" is 1, for 45 in total.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("CustomerDetailsResponse").append(')')
    }

    /**
     * Each field goes into its own nullable local, so after the loop a null means either never
     * seen or explicitly null. If a name appears twice, the later value overwrites the earlier
     * one.
     */
    override fun fromJson(reader: JsonReader): CustomerDetailsResponse {
        var firstName: String? = null
        var lastName: String? = null
        var postalAddress: List<CustomerDetailsPostalAddressResponse>? = null
        var electronicAddress: List<CustomerDetailsElectronicAddressResponse>? = null
        var phone: List<CustomerDetailsPhoneResponse>? = null
        var dateOfBirth: LocalDate? = null
        var uniqueId: String? = null
        var partyId: String? = null
        var partyIdHashed: String? = null
        var displayLoyaltyProgram: CustomerInfoLoyaltyProgram? = null
        var ongoingDueDiligenceDetails: CustomerDetailsOngoingDueDiligenceDetailsResponse? = null
        var isDnbCustomer: Boolean? = null
        var shouldAskForEmail: Boolean? = null
        var shouldAskForPhone: Boolean? = null

        // The reader must be positioned at the start of an object, or this call throws.
        reader.beginObject()
        while (reader.hasNext()) {
            // Names that match no entry in options return -1 and leave the name unread.
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for a required field fails here at once, rather than later as a
                    // missing property.
                    firstName = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("firstName", "firstName", reader)
                }
                1 -> {
                    lastName = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("lastName", "lastName", reader)
                }
                2 -> {
                    postalAddress = postalAddressListAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("postalAddress", "postalAddress", reader)
                }
                3 -> {
                    electronicAddress = electronicAddressListAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("electronicAddress", "electronicAddress", reader)
                }
                4 -> {
                    phone = phoneListAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("phone", "phone", reader)
                }
                5 -> {
                    dateOfBirth = localDateAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("dateOfBirth", "dateOfBirth", reader)
                }
                6 -> {
                    uniqueId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("uniqueId", "uniqueId", reader)
                }
                7 -> {
                    partyId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("partyId", "partyId", reader)
                }
                8 -> {
                    // Here an explicit null and an absent key both end as null in the result.
                    partyIdHashed = nullableStringAdapter.fromJson(reader)
                }
                9 -> {
                    // No null check here, unlike the required fields, because the property is
                    // nullable.
                    displayLoyaltyProgram =
                        displayLoyaltyProgramAdapter.fromJson(reader)
                }
                10 -> {
                    ongoingDueDiligenceDetails =
                        ongoingDueDiligenceDetailsAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("ongoingDueDiligenceDetails",
                                "ongoingDueDiligenceDetails", reader)
                }
                11 -> {
                    isDnbCustomer =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDnbCustomer",
                            "isDnbCustomer", reader)
                }
                12 -> {
                    shouldAskForEmail =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shouldAskForEmail",
                            "shouldAskForEmail", reader)
                }
                13 -> {
                    shouldAskForPhone = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "shouldAskForPhone", "shouldAskForPhone", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, including any nested object or array, so
                    // the loop resumes at the next name.
                    reader.skipValue()
                }
            }
        }
        // Required fields are checked only after the closing brace is consumed, so a missing field
        // is reported once the object has been fully read.
        reader.endObject()
        // For example, if the JSON lacks "partyId", the partyId local is still null and
        // missingProperty throws before any object is created. partyIdHashed and
        // displayLoyaltyProgram pass through as they are.
        return CustomerDetailsResponse(
            firstName = firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
            lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
            postalAddress = postalAddress ?: throw Util.missingProperty("postalAddress",
                "postalAddress", reader),
            electronicAddress = electronicAddress ?: throw Util.missingProperty("electronicAddress",
                "electronicAddress", reader),
            phone = phone ?: throw Util.missingProperty("phone", "phone", reader),
            dateOfBirth = dateOfBirth ?: throw Util.missingProperty("dateOfBirth", "dateOfBirth",
                reader),
            uniqueId = uniqueId ?: throw Util.missingProperty("uniqueId", "uniqueId", reader),
            partyId = partyId ?: throw Util.missingProperty("partyId", "partyId", reader),
            partyIdHashed = partyIdHashed,
            displayLoyaltyProgram = displayLoyaltyProgram,
            ongoingDueDiligenceDetails = ongoingDueDiligenceDetails ?: throw
                Util.missingProperty("ongoingDueDiligenceDetails", "ongoingDueDiligenceDetails", reader),
            isDnbCustomer = isDnbCustomer ?: throw Util.missingProperty("isDnbCustomer",
                "isDnbCustomer", reader),
            shouldAskForEmail = shouldAskForEmail ?: throw Util.missingProperty("shouldAskForEmail",
                "shouldAskForEmail", reader),
            shouldAskForPhone = shouldAskForPhone ?: throw Util.missingProperty("shouldAskForPhone",
                "shouldAskForPhone", reader),
        )
    }

    /**
     * A null value throws instead of writing a JSON null, so callers needing that must wrap this
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: CustomerDetailsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("firstName")
        stringAdapter.toJson(writer, value.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value.lastName)
        writer.name("postalAddress")
        postalAddressListAdapter.toJson(writer, value.postalAddress)
        writer.name("electronicAddress")
        electronicAddressListAdapter.toJson(writer, value.electronicAddress)
        writer.name("phone")
        phoneListAdapter.toJson(writer, value.phone)
        writer.name("dateOfBirth")
        localDateAdapter.toJson(writer, value.dateOfBirth)
        writer.name("uniqueId")
        stringAdapter.toJson(writer, value.uniqueId)
        writer.name("partyId")
        stringAdapter.toJson(writer, value.partyId)
        writer.name("partyIdHashed")
        // A null partyIdHashed is handed to the delegate. Whether the name and a null then appear
        // in the output depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.partyIdHashed)
        writer.name("displayLoyaltyProgram")
        displayLoyaltyProgramAdapter.toJson(writer, value.displayLoyaltyProgram)
        writer.name("ongoingDueDiligenceDetails")
        ongoingDueDiligenceDetailsAdapter.toJson(writer, value.ongoingDueDiligenceDetails)
        writer.name("isDnbCustomer")
        booleanAdapter.toJson(writer, value.isDnbCustomer)
        writer.name("shouldAskForEmail")
        booleanAdapter.toJson(writer, value.shouldAskForEmail)
        writer.name("shouldAskForPhone")
        booleanAdapter.toJson(writer, value.shouldAskForPhone)
        // Closes the object that beginObject opened. Each field is written exactly once, in the
        // same order as options.
        writer.endObject()
    }
}
