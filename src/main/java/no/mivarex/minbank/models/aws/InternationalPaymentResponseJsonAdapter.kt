/*
 * Reads and writes InternationalPaymentResponse as a JSON object with Moshi. fromJson matches each
 * key to an index in options, reads its value with a per-type delegate adapter, and tracks in a
 * bit mask which of the three properties with defaults appeared. When all three appeared it calls
 * the primary constructor directly. Otherwise it calls the Kotlin synthetic defaults constructor,
 * found once by reflection and cached in constructorRef, so the absent ones get their declared
 * defaults. toJson writes the same twelve names in the same order.
 */
package no.mivarex.minbank.models.aws

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import no.mivarex.minbank.models.PaymentCategory
import no.mivarex.minbank.models.TransactionInternationalStatusDetails
import no.mivarex.minbank.models.TransactionStatusInternationalResponse
import no.mivarex.minbank.models.TransactionType

/**
 * Every delegate adapter is fetched from the given Moshi in the field initializers, so building
 * this adapter resolves the nested types' adapters once, up front, rather than per read.
 */
class InternationalPaymentResponseJsonAdapter(moshi: Moshi) : JsonAdapter<InternationalPaymentResponse>() {
    /**
     * The position of each name is the index selectName returns and the when branches in fromJson
     * depend on. Inserting or reordering a name shifts every branch after it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "transactionType",
        "paymentId",
        "objectId",
        "paymentCategory",
        "transactionStatus",
        "transactionStatusDetail",
        "bankReferenceId",
        "debtorPartyInfo",
        "creditorPartyInfo",
        "paymentInfo",
        "actions",
        "systemSortingOrder"
    )

    private val transactionTypeAdapter: JsonAdapter<TransactionType> = moshi.adapter<TransactionType>(
        TransactionType::class.java, emptySet(),
        "transactionType"
    )

    /**
     * Shared by paymentId and objectId, so both required strings use the same delegate.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java, emptySet(),
        "paymentId"
    )

    private val paymentCategoryAdapter: JsonAdapter<PaymentCategory> = moshi.adapter<PaymentCategory>(
        PaymentCategory::class.java, emptySet(),
        "paymentCategory"
    )

    private val transactionStatusAdapter: JsonAdapter<TransactionStatusInternationalResponse> =
        moshi.adapter<TransactionStatusInternationalResponse>(
            TransactionStatusInternationalResponse::class.java, emptySet(),
            "transactionStatus"
        )

    private val transactionStatusDetailAdapter: JsonAdapter<TransactionInternationalStatusDetails> =
        moshi.adapter<TransactionInternationalStatusDetails>(
            TransactionInternationalStatusDetails::class.java, emptySet(),
            "transactionStatusDetail"
        )

    /**
     * A separate String delegate for the nullable bankReferenceId, whose null result is stored
     * rather than rejected.
     */
    private val bankReferenceIdAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java, emptySet(),
        "bankReferenceId"
    )

    /**
     * Shared by debtorPartyInfo and creditorPartyInfo; only the first name is passed as the field
     * name.
     */
    private val partyInfoAdapter: JsonAdapter<PartyInfoResponse> = moshi.adapter<PartyInfoResponse>(
        PartyInfoResponse::class.java, emptySet(),
        "debtorPartyInfo"
    )

    private val paymentInfoAdapter: JsonAdapter<PaymentInfoResponse> = moshi.adapter<PaymentInfoResponse>(
        PaymentInfoResponse::class.java, emptySet(),
        "paymentInfo"
    )

    private val actionsAdapter: JsonAdapter<InternationalPaymentActions> =
        moshi.adapter<InternationalPaymentActions>(
            InternationalPaymentActions::class.java, emptySet(),
            "actions"
        )

    private val systemSortingOrderAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.java, emptySet(),
        "systemSortingOrder"
    )

    @Volatile
    private var constructorRef: Constructor<InternationalPaymentResponse>? = null

    /**
     * The capacity of 50 only presizes the builder; the text is fixed and names the model type.
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("InternationalPaymentResponse").append(')')
    }

    /**
     * An explicit JSON null for a required property throws unexpectedNull as soon as it is read. A
     * required property that is absent throws missingProperty only after the whole object has been
     * consumed.
     */
    override fun fromJson(reader: JsonReader): InternationalPaymentResponse {
        // Each cleared bit marks a property with a default value that was present in the JSON
        var mask = -1
        reader.beginObject()
        // Each local stays null until its key is read. A repeated key overwrites the earlier
        // value, so the last occurrence wins.
        var transactionType: TransactionType? = null
        var paymentId: String? = null
        var objectId: String? = null
        var paymentCategory: PaymentCategory? = null
        var transactionStatus: TransactionStatusInternationalResponse? = null
        var transactionStatusDetail: TransactionInternationalStatusDetails? = null
        var bankReferenceId: String? = null
        var debtorPartyInfo: PartyInfoResponse? = null
        var creditorPartyInfo: PartyInfoResponse? = null
        var paymentInfo: PaymentInfoResponse? = null
        var actions: InternationalPaymentActions? = null
        var systemSortingOrder: Int? = null

        while (reader.hasNext()) {
            // selectName returns -1 for any name not in options.
            when (reader.selectName(this.options)) {
                0 -> {
                    transactionType = this.transactionTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "transactionType",
                            "transactionType",
                            reader
                        )
                    // Bit 0 matches transactionType's place as the first constructor parameter.
                    // This line runs only after a non-null read, so a cleared bit 0 means
                    // transactionType holds a value.
                    mask = mask and 1.inv()
                }

                1 -> {
                    paymentId = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "paymentId",
                            "paymentId",
                            reader
                        )
                }

                2 -> {
                    objectId = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "objectId",
                            "objectId",
                            reader
                        )
                }

                3 -> {
                    paymentCategory = this.paymentCategoryAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "paymentCategory",
                            "paymentCategory",
                            reader
                        )
                }

                4 -> {
                    transactionStatus = this.transactionStatusAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "transactionStatus",
                            "transactionStatus",
                            reader
                        )
                }

                5 -> {
                    transactionStatusDetail = this.transactionStatusDetailAdapter.fromJson(reader)
                    // 0x20 is bit 5, the parameter position of transactionStatusDetail. A JSON
                    // null still clears the bit, so an explicit null is passed on instead of the
                    // default.
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    bankReferenceId = this.bankReferenceIdAdapter.fromJson(reader)
                    // 0x40 is bit 6, the parameter position of bankReferenceId; null is handled as
                    // for transactionStatusDetail.
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    debtorPartyInfo = this.partyInfoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "debtorPartyInfo",
                            "debtorPartyInfo",
                            reader
                        )
                }

                8 -> {
                    creditorPartyInfo = this.partyInfoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "creditorPartyInfo",
                            "creditorPartyInfo",
                            reader
                        )
                }

                9 -> {
                    paymentInfo = this.paymentInfoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "paymentInfo",
                            "paymentInfo",
                            reader
                        )
                }

                10 -> {
                    actions = this.actionsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "actions",
                            "actions",
                            reader
                        )
                }

                11 -> {
                    systemSortingOrder = this.systemSortingOrderAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "systemSortingOrder",
                            "systemSortingOrder",
                            reader
                        )
                }

                -1 -> {
                    // An unknown key is consumed name first, then value, so the loop resumes at
                    // the next key. An object or array value is skipped whole.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        // Runs only after every key has been read, so the missing-property checks below see the
        // final state of all locals.
        reader.endObject()
        // All properties with default values were present
        if (mask == -98) {
            // Worked value: -1 with bits 0, 5 and 6 cleared is -1 - 1 - 32 - 64 = -98. On this
            // path the cast on transactionType holds, because bit 0 is cleared only after a
            // non-null read.
            return InternationalPaymentResponse(
                transactionType = transactionType as TransactionType,
                paymentId = paymentId ?: throw Util.missingProperty(
                    "paymentId",
                    "paymentId",
                    reader
                ),
                objectId = objectId ?: throw Util.missingProperty(
                    "objectId",
                    "objectId",
                    reader
                ),
                paymentCategory = paymentCategory ?: throw Util.missingProperty(
                    "paymentCategory",
                    "paymentCategory",
                    reader
                ),
                transactionStatus = transactionStatus ?: throw Util.missingProperty(
                    "transactionStatus",
                    "transactionStatus",
                    reader
                ),
                transactionStatusDetail = transactionStatusDetail,
                bankReferenceId = bankReferenceId,
                debtorPartyInfo = debtorPartyInfo ?: throw Util.missingProperty(
                    "debtorPartyInfo",
                    "debtorPartyInfo",
                    reader
                ),
                creditorPartyInfo = creditorPartyInfo ?: throw Util.missingProperty(
                    "creditorPartyInfo",
                    "creditorPartyInfo",
                    reader
                ),
                paymentInfo = paymentInfo ?: throw Util.missingProperty(
                    "paymentInfo",
                    "paymentInfo",
                    reader
                ),
                actions = actions ?: throw Util.missingProperty(
                    "actions",
                    "actions",
                    reader
                ),
                systemSortingOrder = systemSortingOrder ?: throw Util.missingProperty(
                    "systemSortingOrder",
                    "systemSortingOrder",
                    reader
                )
            )
        }

        // Otherwise the synthetic defaults constructor fills in the missing values from the mask
        val localConstructor: Constructor<InternationalPaymentResponse> = this.constructorRef
            ?: InternationalPaymentResponse::class.java.getDeclaredConstructor(
                TransactionType::class.java,
                String::class.java,
                String::class.java,
                PaymentCategory::class.java,
                TransactionStatusInternationalResponse::class.java,
                TransactionInternationalStatusDetails::class.java,
                String::class.java,
                PartyInfoResponse::class.java,
                PartyInfoResponse::class.java,
                PaymentInfoResponse::class.java,
                InternationalPaymentActions::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Arguments follow the twelve constructor parameters, then the mask and then null for the
        // marker parameter, matching the types constructorRef was looked up with. A set bit tells
        // the synthetic constructor to use that parameter's default, and bits for parameters
        // without defaults are ignored, which is why the mask can start as all ones. Example: JSON
        // without transactionType and bankReferenceId gives -1 & ~0x20 = -33, so the null
        // transactionType becomes INTERNATIONAL and bankReferenceId becomes null.
        return localConstructor.newInstance(
            transactionType,
            paymentId ?: throw Util.missingProperty(
                "paymentId",
                "paymentId",
                reader
            ),
            objectId ?: throw Util.missingProperty(
                "objectId",
                "objectId",
                reader
            ),
            paymentCategory ?: throw Util.missingProperty(
                "paymentCategory",
                "paymentCategory",
                reader
            ),
            transactionStatus ?: throw Util.missingProperty(
                "transactionStatus",
                "transactionStatus",
                reader
            ),
            transactionStatusDetail,
            bankReferenceId,
            debtorPartyInfo ?: throw Util.missingProperty(
                "debtorPartyInfo",
                "debtorPartyInfo",
                reader
            ),
            creditorPartyInfo ?: throw Util.missingProperty(
                "creditorPartyInfo",
                "creditorPartyInfo",
                reader
            ),
            paymentInfo ?: throw Util.missingProperty(
                "paymentInfo",
                "paymentInfo",
                reader
            ),
            actions ?: throw Util.missingProperty(
                "actions",
                "actions",
                reader
            ),
            systemSortingOrder ?: throw Util.missingProperty(
                "systemSortingOrder",
                "systemSortingOrder",
                reader
            ),
            mask,
            null
        )
    }

    /**
     * Writes all twelve properties in the order of options, each through the same delegate
     * fromJson uses. The nullable two are passed to their delegates as they are.
     */
    override fun toJson(writer: JsonWriter, internationalPaymentResponse: InternationalPaymentResponse?) {
        if (internationalPaymentResponse == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("transactionType")
        this.transactionTypeAdapter.toJson(writer, internationalPaymentResponse.transactionType)
        writer.name("paymentId")
        this.stringAdapter.toJson(writer, internationalPaymentResponse.paymentId)
        writer.name("objectId")
        this.stringAdapter.toJson(writer, internationalPaymentResponse.objectId)
        writer.name("paymentCategory")
        this.paymentCategoryAdapter.toJson(writer, internationalPaymentResponse.paymentCategory)
        writer.name("transactionStatus")
        this.transactionStatusAdapter.toJson(writer, internationalPaymentResponse.transactionStatus)
        writer.name("transactionStatusDetail")
        this.transactionStatusDetailAdapter.toJson(writer, internationalPaymentResponse.transactionStatusDetail)
        writer.name("bankReferenceId")
        this.bankReferenceIdAdapter.toJson(writer, internationalPaymentResponse.bankReferenceId)
        writer.name("debtorPartyInfo")
        // The same partyInfoAdapter serves both party fields here, as in fromJson.
        this.partyInfoAdapter.toJson(writer, internationalPaymentResponse.debtorPartyInfo)
        writer.name("creditorPartyInfo")
        this.partyInfoAdapter.toJson(writer, internationalPaymentResponse.creditorPartyInfo)
        writer.name("paymentInfo")
        this.paymentInfoAdapter.toJson(writer, internationalPaymentResponse.paymentInfo)
        writer.name("actions")
        this.actionsAdapter.toJson(writer, internationalPaymentResponse.actions)
        writer.name("systemSortingOrder")
        this.systemSortingOrderAdapter.toJson(writer, internationalPaymentResponse.systemSortingOrder)
        writer.endObject()
    }
}
