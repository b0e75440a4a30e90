/*
 * Converts DomesticPaymentInitiateRequest to and from JSON. fromJson reads the keys in any order
 * into one nullable local per property, and it throws when a required property is JSON null or
 * missing. An int bit mask records whether the one defaulted property,
 * performLogicalDuplicateCheck, was seen. If it was seen, the plain constructor is called.
 * Otherwise the Kotlin synthetic defaults constructor is found by reflection, cached, and invoked
 * with the mask so the data class fills in its default. toJson writes all nine properties in
 * declaration order.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import no.mivarex.common.data.entity.response.MoneyResponse
import java.lang.reflect.Constructor
import java.time.LocalDate

class DomesticPaymentInitiateRequestJsonAdapter(moshi: Moshi) : JsonAdapter<DomesticPaymentInitiateRequest>() {
    /**
     * Each name's index in this list is its branch number in fromJson's when, so reordering the
     * list means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "amount", "beneficiaryName", "cid", "creditAccountNumber",
        "debitAccountNumber", "immediatePayment", "message",
        "performLogicalDuplicateCheck", "requestedExecutionDate"
    )

    private val amountAdapter: JsonAdapter<MoneyResponse> =
        moshi.adapter(MoneyResponse::class.java, emptySet(), "amount")
    /**
     * One String adapter serves beneficiaryName and both account numbers. The third argument only
     * names the field for Moshi's messages.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "beneficiaryName")
    /**
     * Shared by cid and message, both of which accept JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "cid")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "immediatePayment")
    /**
     * javaObjectType gives the boxed Boolean, so this adapter's value can be null for the optional
     * flag, unlike the primitive booleanAdapter above.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "performLogicalDuplicateCheck")
    private val localDateAdapter: JsonAdapter<LocalDate> =
        moshi.adapter(LocalDate::class.java, emptySet(), "requestedExecutionDate")

    /**
     * The reflective lookup is done once and stored here, and the volatile write makes it visible
     * to other threads. Concurrent first calls at worst each perform the same lookup.
     */
    @Volatile
    private var constructorCache: Constructor<DomesticPaymentInitiateRequest>? = null

    override fun fromJson(reader: JsonReader): DomesticPaymentInitiateRequest {
        reader.beginObject()

        var amount: MoneyResponse? = null
        var beneficiaryName: String? = null
        var cid: String? = null
        var creditAccountNumber: String? = null
        var debitAccountNumber: String? = null
        var immediatePayment: Boolean? = null
        var message: String? = null
        var performLogicalDuplicateCheck: Boolean? = null
        var paramForLocalDateAdapter: LocalDate? = null
        // Bit mask for the defaults constructor, in which a set bit means "use the default for
        // that parameter". It starts at -1, with every bit set.
        var flag = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    amount = amountAdapter.fromJson(reader)
                    if (amount == null) throw Util.unexpectedNull("amount", "amount", reader)
                }
                1 -> {
                    beneficiaryName = stringAdapter.fromJson(reader)
                    if (beneficiaryName == null) throw Util.unexpectedNull("beneficiaryName", "beneficiaryName", reader)
                }
                // cid is nullable, so an explicit JSON null is kept rather than rejected.
                2 -> cid = nullableStringAdapter.fromJson(reader)
                3 -> {
                    creditAccountNumber = stringAdapter.fromJson(reader)
                    if (creditAccountNumber == null) throw Util.unexpectedNull("creditAccountNumber", "creditAccountNumber", reader)
                }
                4 -> {
                    debitAccountNumber = stringAdapter.fromJson(reader)
                    if (debitAccountNumber == null) throw Util.unexpectedNull("debitAccountNumber", "debitAccountNumber", reader)
                }
                5 -> {
                    immediatePayment = booleanAdapter.fromJson(reader)
                    if (immediatePayment == null) throw Util.unexpectedNull("immediatePayment", "immediatePayment", reader)
                }
                6 -> message = nullableStringAdapter.fromJson(reader)
                7 -> {
                    performLogicalDuplicateCheck = nullableBooleanAdapter.fromJson(reader)
                    // -0x81 has every bit set except bit 7 (0x80), which is the position of
                    // performLogicalDuplicateCheck. Clearing it records that the key was present.
                    // This happens even when the value was null, and that null then replaces the
                    // default of true.
                    flag = (flag and -0x81)
                }
                8 -> {
                    paramForLocalDateAdapter = localDateAdapter.fromJson(reader)
                    if (paramForLocalDateAdapter == null) {
                        throw Util.unexpectedNull("requestedExecutionDate", "requestedExecutionDate", reader)
                    }
                }
            }
        }

        reader.endObject()

        // All defaulted properties were read, so the primary constructor can be used
        if (flag == -0x81) {
            // Example: if the key was present, flag is -1 with 0x80 cleared, which is -129, or
            // -0x81, so this branch runs. If the key was absent, flag stays -1 and control skips
            // this branch. Required keys that are absent reach these checks as null, since
            // explicit nulls already threw inside the loop.
            if (amount == null) throw Util.missingProperty("amount", "amount", reader)
            if (beneficiaryName == null) throw Util.missingProperty("beneficiaryName", "beneficiaryName", reader)
            if (creditAccountNumber == null) throw Util.missingProperty("creditAccountNumber", "creditAccountNumber", reader)
            if (debitAccountNumber == null) throw Util.missingProperty("debitAccountNumber", "debitAccountNumber", reader)
            if (immediatePayment == null) throw Util.missingProperty("immediatePayment", "immediatePayment", reader)
            if (paramForLocalDateAdapter == null) throw Util.missingProperty("requestedExecutionDate", "requestedExecutionDate", reader)
            return DomesticPaymentInitiateRequest(
                amount, beneficiaryName, cid, creditAccountNumber, debitAccountNumber,
                immediatePayment, message, performLogicalDuplicateCheck, paramForLocalDateAdapter
            )
        }

        // This point is reached only when performLogicalDuplicateCheck was absent from the JSON.
        val constructor = constructorCache ?: run {
            // The parameter types must match the JVM signature exactly, or getDeclaredConstructor
            // throws NoSuchMethodException. That means primitive boolean for the non-null
            // immediatePayment, boxed Boolean for the nullable flag, and then the int mask and the
            // marker type.
            DomesticPaymentInitiateRequest::class.java
                .getDeclaredConstructor(
                    MoneyResponse::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    LocalDate::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                .also { constructorCache = it }
        }

        // Eleven slots: the nine properties, the mask and the marker.
        val args = arrayOfNulls<Any>(11)
        args[0] = amount ?: throw Util.missingProperty("amount", "amount", reader)
        args[1] = beneficiaryName ?: throw Util.missingProperty("beneficiaryName", "beneficiaryName", reader)
        args[2] = cid
        args[3] = creditAccountNumber ?: throw Util.missingProperty("creditAccountNumber", "creditAccountNumber", reader)
        args[4] = debitAccountNumber ?: throw Util.missingProperty("debitAccountNumber", "debitAccountNumber", reader)
        args[5] = immediatePayment ?: throw Util.missingProperty("immediatePayment", "immediatePayment", reader)
        args[6] = message
        // This is always null on this path. Because bit 7 of the mask is still set, the
        // constructor ignores it and uses the default true.
        args[7] = performLogicalDuplicateCheck
        args[8] = paramForLocalDateAdapter ?: throw Util.missingProperty("requestedExecutionDate", "requestedExecutionDate", reader)
        args[9] = flag
        // The marker parameter only distinguishes the synthetic constructor's signature, so it is
        // passed as null.
        args[10] = null

        // If the constructor itself throws, newInstance wraps the exception in an
        // InvocationTargetException.
        return constructor.newInstance(*args)
    }

    override fun toJson(writer: JsonWriter, request: DomesticPaymentInitiateRequest?) {
        if (request == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()

        writer.name("amount")
        amountAdapter.toJson(writer, request.amount)

        writer.name("beneficiaryName")
        stringAdapter.toJson(writer, request.beneficiaryName)

        writer.name("cid")
        nullableStringAdapter.toJson(writer, request.cid)

        writer.name("creditAccountNumber")
        stringAdapter.toJson(writer, request.creditAccountNumber)

        writer.name("debitAccountNumber")
        stringAdapter.toJson(writer, request.debitAccountNumber)

        writer.name("immediatePayment")
        booleanAdapter.toJson(writer, request.immediatePayment)

        writer.name("message")
        nullableStringAdapter.toJson(writer, request.message)

        writer.name("performLogicalDuplicateCheck")
        // Nullable properties go through the nullable adapters, which accept a null value here.
        nullableBooleanAdapter.toJson(writer, request.performLogicalDuplicateCheck)

        writer.name("requestedExecutionDate")
        localDateAdapter.toJson(writer, request.requestedExecutionDate)

        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 52 is 21 characters for the prefix, 30 for the type name and 1 for the
        // parenthesis.
        val s = StringBuilder(52)
            .append("GeneratedJsonAdapter(")
            .append("DomesticPaymentInitiateRequest")
            .append(')')
            .toString()
        return s
    }
}
