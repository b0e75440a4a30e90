/*
 * Converts DomesticPaymentInitiateResponse to and from JSON in the same way as the request
 * adapter. Keys are read into nullable locals, and the required authorizationId and paymentId
 * reject both JSON null and absence. An int mask notes whether transactionStatus appeared. If it
 * did, the plain constructor builds the object. Otherwise a defaults constructor, found by
 * reflection and cached, lets the data class supply its own default.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import no.mivarex.minbank.models.TransactionStatusResponse
import java.lang.reflect.Constructor

class DomesticPaymentInitiateResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DomesticPaymentInitiateResponse>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("authorizationId", "transactionStatus", "paymentId")

    /**
     * Shared by authorizationId and paymentId, neither of which may be null.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "authorizationId")

    /**
     * Its result may be null, so an explicit JSON null for transactionStatus is accepted.
     */
    private val transactionStatusResponseAdapter: JsonAdapter<TransactionStatusResponse?> =
        moshi.adapter(TransactionStatusResponse::class.java, emptySet(), "transactionStatus")

    @Volatile
    private var constructorCache: Constructor<DomesticPaymentInitiateResponse>? = null

    override fun fromJson(reader: JsonReader): DomesticPaymentInitiateResponse {
        reader.beginObject()

        var authorizationId: String? = null
        var transactionStatus: TransactionStatusResponse? = null
        var paymentId: String? = null
        // All bits set means every default applies. Bit 1 belongs to transactionStatus, the second
        // constructor parameter.
        var flag = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    authorizationId = stringAdapter.fromJson(reader)
                    if (authorizationId == null) {
                        throw Util.unexpectedNull("authorizationId", "authorizationId", reader)
                    }
                }
                1 -> {
                    transactionStatus = transactionStatusResponseAdapter.fromJson(reader)
                    // -3 is every bit except 0x2, so this clears bit 1. With the key present, flag
                    // ends at -3 and the primary constructor is used.
                    flag = (flag and -3)
                }
                2 -> {
                    paymentId = stringAdapter.fromJson(reader)
                    if (paymentId == null) {
                        throw Util.unexpectedNull("paymentId", "paymentId", reader)
                    }
                }
            }
        }

        reader.endObject()

        // All defaulted properties were read, so the primary constructor can be used
        if (flag == -3) {
            // Required keys that are absent arrive here as null, because explicit nulls already
            // threw inside the loop.
            if (authorizationId == null) throw Util.missingProperty("authorizationId", "authorizationId", reader)
            if (paymentId == null) throw Util.missingProperty("paymentId", "paymentId", reader)
            return DomesticPaymentInitiateResponse(authorizationId, transactionStatus, paymentId)
        }

        // This point is reached only when transactionStatus was absent. Bit 1 of the mask is still
        // set, so the constructor substitutes the default null.
        val constructor = constructorCache ?: run {
            // The trailing Int and marker parameter types select the synthetic defaults
            // constructor rather than the primary one.
            DomesticPaymentInitiateResponse::class.java
                .getDeclaredConstructor(
                    String::class.java,
                    TransactionStatusResponse::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                .also { constructorCache = it }
        }

        // Five slots: the three properties, the mask, and the marker, which stays null.
        val args = arrayOfNulls<Any>(5)
        args[0] = authorizationId ?: throw Util.missingProperty("authorizationId", "authorizationId", reader)
        args[1] = transactionStatus
        args[2] = paymentId ?: throw Util.missingProperty("paymentId", "paymentId", reader)
        args[3] = flag
        args[4] = null

        return constructor.newInstance(*args)
    }

    override fun toJson(writer: JsonWriter, response: DomesticPaymentInitiateResponse?) {
        // Null input is rejected outright, so nullable use requires wrapping this adapter.
        if (response == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()

        writer.name("authorizationId")
        stringAdapter.toJson(writer, response.authorizationId)

        writer.name("transactionStatus")
        transactionStatusResponseAdapter.toJson(writer, response.transactionStatus)

        writer.name("paymentId")
        stringAdapter.toJson(writer, response.paymentId)

        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 53 is 21 characters for the prefix, 31 for the type name and 1 for the
        // parenthesis.
        val s = StringBuilder(53)
            .append("GeneratedJsonAdapter(")
            .append("DomesticPaymentInitiateResponse")
            .append(')')
            .toString()
        return s
    }
}
