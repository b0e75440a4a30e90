/*
 * Converts InternationalPaymentRequest to and from JSON through Moshi. fromJson collects each
 * member into a local and records in an int mask which of the three parameters with defaults were
 * seen. It then builds the object in one of two ways: through the ordinary constructor when all
 * three appeared, or through the Kotlin defaults constructor, which is looked up by reflection
 * once and cached in constructorRef. A required member that is missing or null raises a Moshi data
 * error naming the JSON path. toJson writes all nine members in declaration order.
 */
package no.mivarex.minbank.models.aws.brirozo

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InternationalPaymentRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<InternationalPaymentRequest>() {
    /**
     * Volatile so that a constructor looked up by one thread is seen by the others; two threads
     * parsing for the first time may each look it up and store an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<InternationalPaymentRequest>? = null

    /**
     * The position in this list is the index that selectName returns and the when branches use;
     * the mask bits use the same index, so bits 3, 7 and 8 mark declarationMessage,
     * agreementWithMarketsId and exchangeRate.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "messageToReceiver",
            "executionDate",
            "declarationCode",
            "declarationMessage",
            "debitAccountNumber",
            "amount",
            "targetCurrency",
            "agreementWithMarketsId",
            "exchangeRate"
        )

    /**
     * One adapter is shared by all five required string members, even though it is requested under
     * the name messageToReceiver.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.javaObjectType,
            emptySet(),
            "messageToReceiver"
        )

    /**
     * Kept as a nullable type, so a JSON null gives null instead of an error for the four optional
     * strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.javaObjectType,
            emptySet(),
            "declarationCode"
        )

    private val moneyRequestAdapter: JsonAdapter<MoneyRequest> =
        moshi.adapter(
            MoneyRequest::class.java,
            emptySet(),
            "amount"
        )

    override fun fromJson(reader: JsonReader): InternationalPaymentRequest {
        // Each cleared bit marks a parameter with a default value that was present in the JSON
        var mask = -1
        var messageToReceiver: String? = null
        var executionDate: String? = null
        var declarationCode: String? = null
        var declarationMessage: String? = null
        var debitAccountNumber: String? = null
        var amount: MoneyRequest? = null
        var targetCurrency: String? = null
        var agreementWithMarketsId: String? = null
        var exchangeRate: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A missing messageToReceiver is not caught here but after the loop by
                // missingProperty; only an explicit null fails at this point.
                0 ->
                    messageToReceiver =
                        stringAdapter.fromJson(
                            reader,
                        ) ?:
                        throw Util.unexpectedNull("messageToReceiver", "messageToReceiver", reader)

                1 ->
                    executionDate =
                        stringAdapter.fromJson(
                            reader,
                        ) ?:
                        throw Util.unexpectedNull("executionDate", "executionDate", reader)

                // declarationCode has no default, so it clears no mask bit; whether it is absent
                // or null, it stays null.
                2 ->
                    declarationCode =
                        nullableStringAdapter.fromJson(
                            reader,
                        )

                3 -> {
                    declarationMessage =
                        nullableStringAdapter.fromJson(
                            reader,
                        )
                    // Clears bit 3 to show that declarationMessage was present, even when its
                    // value is null, so an explicit null is kept rather than replaced by the
                    // default.
                    mask = mask and (1 shl 3).inv()
                }

                4 ->
                    debitAccountNumber =
                        stringAdapter.fromJson(
                            reader,
                        ) ?:
                        throw Util.unexpectedNull("debitAccountNumber", "debitAccountNumber", reader)

                // amount is parsed by the MoneyRequest adapter from the Moshi instance; a JSON
                // null here throws.
                5 ->
                    amount =
                        moneyRequestAdapter.fromJson(
                            reader,
                        ) ?:
                        throw Util.unexpectedNull("amount", "amount", reader)

                6 ->
                    targetCurrency =
                        stringAdapter.fromJson(
                            reader,
                        ) ?:
                        throw Util.unexpectedNull("targetCurrency", "targetCurrency", reader)

                7 -> {
                    agreementWithMarketsId =
                        nullableStringAdapter.fromJson(
                            reader,
                        )
                    mask = mask and (1 shl 7).inv()
                }

                8 -> {
                    exchangeRate =
                        nullableStringAdapter.fromJson(
                            reader,
                        )
                    mask = mask and (1 shl 8).inv()
                }

                -1 -> {
                    // Unknown keys are skipped, including nested values, and they leave mask
                    // untouched.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -393 is -1 with bits 3, 7 and 8 cleared, that is -1 minus 8, 128 and 256. If, say, only
        // exchangeRate and declarationMessage appeared, mask is -1 minus 264, which is -265, and
        // the reflective path below runs.
        if (mask == -393) {
            // Every parameter with a default value was present, so the primary constructor is used
            return InternationalPaymentRequest(
                messageToReceiver =
                    messageToReceiver ?: throw Util.missingProperty("messageToReceiver", "messageToReceiver", reader),
                executionDate =
                    executionDate ?: throw Util.missingProperty("executionDate", "executionDate", reader),
                declarationCode =
                    declarationCode,
                declarationMessage = declarationMessage,
                debitAccountNumber =
                    debitAccountNumber ?: throw Util.missingProperty("debitAccountNumber", "debitAccountNumber", reader),
                amount =
                    amount ?: throw Util.missingProperty("amount", "amount", reader),
                targetCurrency = targetCurrency ?: throw Util.missingProperty(
                    "targetCurrency",
                    "targetCurrency",
                    reader
                ),
                agreementWithMarketsId = agreementWithMarketsId,
                exchangeRate = exchangeRate
            )
        }

        // Absent default-valued parameters are filled in by the synthetic defaults constructor
        val localConstructor: Constructor<InternationalPaymentRequest> =
            this.constructorRef ?: InternationalPaymentRequest::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                MoneyRequest::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

        // The mask goes in as the extra int argument, telling the defaults constructor which
        // parameters to replace with their defaults; the trailing null fills the
        // DEFAULT_CONSTRUCTOR_MARKER slot.
        return localConstructor.newInstance(
            messageToReceiver ?: throw Util.missingProperty("messageToReceiver", "messageToReceiver", reader),
            executionDate ?: throw Util.missingProperty("executionDate", "executionDate", reader),
            declarationCode,
            declarationMessage,
            debitAccountNumber ?: throw Util.missingProperty("debitAccountNumber", "debitAccountNumber", reader),
            amount ?: throw Util.missingProperty("amount", "amount", reader),
            targetCurrency ?: throw Util.missingProperty("targetCurrency", "targetCurrency", reader),
            agreementWithMarketsId,
            exchangeRate,
            mask,
            null
        )
    }

    /**
     * Every member is written, including the nullable ones; whether a null appears as a JSON null
     * or is dropped depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, request: InternationalPaymentRequest?) {
        if (request == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.run {
            beginObject()

            name("messageToReceiver")
            stringAdapter.toJson(writer, request.messageToReceiver)

            name("executionDate")
            stringAdapter.toJson(writer, request.executionDate)

            name("declarationCode")
            nullableStringAdapter.toJson(writer, request.declarationCode)

            name("declarationMessage")
            nullableStringAdapter.toJson(writer, request.declarationMessage)

            name("debitAccountNumber")
            stringAdapter.toJson(writer, request.debitAccountNumber)

            name("amount")
            moneyRequestAdapter.toJson(writer, request.amount)

            name("targetCurrency")
            stringAdapter.toJson(writer, request.targetCurrency)

            name("agreementWithMarketsId")
            nullableStringAdapter.toJson(writer, request.agreementWithMarketsId)

            name("exchangeRate")
            nullableStringAdapter.toJson(writer, request.exchangeRate)

            endObject()
        }
    }

    /**
     * The capacity of 49 is exactly the length of the finished string.
     */
    override fun toString(): String =
        StringBuilder(49).apply {
            append("GeneratedJsonAdapter(")
            append("InternationalPaymentRequest")
            append(')')
        }.toString()
}
