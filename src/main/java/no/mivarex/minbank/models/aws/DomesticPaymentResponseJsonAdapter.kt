/*
 * Converts DomesticPaymentResponse objects to and from JSON objects with Moshi, matching 23
 * property names. Reading walks the object key by key and hands each value to a delegate adapter.
 * The delegates are fetched from the Moshi instance once, at construction. A bitmask records which
 * defaulted parameters appeared. After the object closes, that mask decides between calling the
 * primary constructor directly and calling the defaults constructor, which is found by reflection
 * and cached. Writing emits every property in the same fixed order through the same delegates. A
 * non-nullable value that arrives as JSON null ends the read with an exception. So does the
 * absence of any such value other than transactionType.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import no.mivarex.common.data.entity.response.MoneyResponse
import no.mivarex.minbank.models.PaymentCategory
import no.mivarex.minbank.models.TransactionDomesticStatusDetails
import no.mivarex.minbank.models.TransactionStatusDomesticResponse
import no.mivarex.minbank.models.TransactionType
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.LocalDate

/**
 * The Moshi instance is used only to look up delegates. All per-read working values live in locals
 * inside fromJson, so the adapter keeps no state between reads apart from the cached constructor.
 */
class DomesticPaymentResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DomesticPaymentResponse>() {
    /**
     * Starts null and is filled by the first read that takes the defaults path. Later reads reuse
     * it. Two racing first reads only repeat the reflective lookup, since both store the same
     * constructor.
     */
    @Volatile
    private var constructorRef: Constructor<DomesticPaymentResponse>? = null

    /**
     * The position of each name is the index that selectName returns. This order must therefore
     * match the branch numbers in fromJson; reordering one without the other routes values into
     * the wrong variables.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "transactionType",
            "paymentId",
            "amount",
            "creditAccountNumber",
            "debitAccountNumber",
            "requestedExecutionDate",
            "message",
            "objectId",
            "transactionStatus",
            "transactionStatusDetail",
            "beneficiaryName",
            "paymentCategory",
            "actions",
            "cid",
            "invoiceObjectId",
            "invoiceReference",
            "einvoiceId",
            "einvoiceOnBehalfOfCustomerId",
            "einvoiceOnBehalfOfCustomerName",
            "onBehalfOf",
            "receiptInfo",
            "directDebitObjectId",
            "systemSortingOrder")

    /**
     * Each delegate is fetched once here rather than on every read. The last argument labels the
     * property for Moshi.
     */
    private val transactionTypeAdapter: JsonAdapter<TransactionType> = moshi.adapter(TransactionType::class.java, emptySet(), "transactionType")

    /**
     * Serves every non-nullable String property (paymentId, creditAccountNumber,
     * debitAccountNumber, objectId). Each read through it is followed by an unexpectedNull check.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "paymentId")

    private val moneyAdapter: JsonAdapter<MoneyResponse> = moshi.adapter(MoneyResponse::class.java, emptySet(), "amount")

    private val dateAdapter: JsonAdapter<LocalDate> = moshi.adapter(LocalDate::class.java, emptySet(), "requestedExecutionDate")

    /**
     * Same String type as stringAdapter, but used for the nullable String properties. A JSON null
     * read through it is stored without any check.
     */
    private val messageAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "message")

    private val transactionStatusAdapter: JsonAdapter<TransactionStatusDomesticResponse> = moshi.adapter(TransactionStatusDomesticResponse::class.java, emptySet(), "transactionStatus")

    private val statusDetailsAdapter: JsonAdapter<TransactionDomesticStatusDetails> = moshi.adapter(TransactionDomesticStatusDetails::class.java, emptySet(), "transactionStatusDetail")

    private val paymentCategoryAdapter: JsonAdapter<PaymentCategory> = moshi.adapter(PaymentCategory::class.java, emptySet(), "paymentCategory")

    private val actionsAdapter: JsonAdapter<PaymentActions> = moshi.adapter(PaymentActions::class.java, emptySet(), "actions")

    private val receiptInfoAdapter: JsonAdapter<ReceiptInfo> = moshi.adapter(ReceiptInfo::class.java, emptySet(), "receiptInfo")

    /**
     * Kotlin's Int::class.java is the primitive int class. The systemSortingOrder value read
     * through this delegate still passes a null check before it is stored.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "systemSortingOrder")

    /**
     * The capacity 45 is the exact length of the result: 21 characters for the prefix, 23 for the
     * class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(45) {
            append("GeneratedJsonAdapter(").append("DomesticPaymentResponse").append(')')
        }

    /**
     * The reader must be positioned at the start of an object, and keys not in options are
     * skipped. A duplicate key overwrites the earlier value, for required and optional properties
     * alike.
     */
    override fun fromJson(reader: JsonReader): DomesticPaymentResponse {
        // After the loop, null in a required property's variable means the key never appeared. For
        // a nullable property, null cannot tell an absent key from a JSON null, which is why mask0
        // tracks those.
        var transactionType: TransactionType? = null
        var paymentId: String? = null
        var amount: MoneyResponse? = null
        var creditAccountNumber: String? = null
        var debitAccountNumber: String? = null
        var requestedExecutionDate: LocalDate? = null
        var message: String? = null
        var objectId: String? = null
        var transactionStatus: TransactionStatusDomesticResponse? = null
        var transactionStatusDetails: TransactionDomesticStatusDetails? = null
        var beneficiaryName: String? = null
        var paymentCategory: PaymentCategory? = null
        var actions: PaymentActions? = null
        var cid: String? = null
        var invoiceObjectId: String? = null
        var invoiceReference: String? = null
        var einvoiceId: String? = null
        var einvoiceOnBehalfOfCustomerId: String? = null
        var einvoiceOnBehalfOfCustomerName: String? = null
        var onBehalfOf: String? = null
        var receiptInfo: ReceiptInfo? = null
        var directDebitObjectId: String? = null
        var systemSortingOrder: Int? = null
        // A cleared bit marks a parameter with a default value that was present in the JSON
        var mask0 = -1
        // beginObject throws if the next token does not start an object, so an array or scalar
        // here fails before any field is read.
        reader.beginObject()

        while (reader.hasNext()) {
            // selectName returns the matching index, or -1 for a name not in options. No other
            // result is possible, so the when needs no else branch.
            when (reader.selectName(this.options)) {
                // transactionType is non-nullable yet has a default. A JSON null throws, while an
                // absent key leaves bit 0 set so the constructor's default applies.
                0 -> {
                    transactionType = transactionTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("transactionType", "transactionType", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> paymentId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentId", "paymentId", reader)

                2 -> amount = moneyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)

                3 -> creditAccountNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("creditAccountNumber", "creditAccountNumber", reader)

                4 -> debitAccountNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("debitAccountNumber", "debitAccountNumber", reader)

                5 -> requestedExecutionDate = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requestedExecutionDate", "requestedExecutionDate", reader)

                // A present JSON null still clears bit 6. An explicit null therefore overrides the
                // parameter's default instead of falling back to it.
                6 -> {
                    message = messageAdapter.fromJson(reader)
                    // Each defaulted parameter uses the bit equal to its zero-based position.
                    // message is the seventh parameter, hence bit 6.
                    mask0 = mask0 and 0xffffffbf.toInt()
                }

                7 -> objectId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("objectId", "objectId", reader)

                8 -> transactionStatus = transactionStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("transactionStatus", "transactionStatus", reader)

                9 -> {
                    transactionStatusDetails = statusDetailsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }

                10 -> {
                    beneficiaryName = messageAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }

                11 -> paymentCategory = paymentCategoryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentCategory", "paymentCategory", reader)

                12 -> actions = actionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actions", "actions", reader)

                13 -> {
                    cid = messageAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }

                14 -> {
                    invoiceObjectId = messageAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }

                15 -> {
                    invoiceReference = messageAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }

                16 -> {
                    einvoiceId = messageAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }

                17 -> {
                    einvoiceOnBehalfOfCustomerId = messageAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }

                18 -> {
                    einvoiceOnBehalfOfCustomerName = messageAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }

                19 -> {
                    onBehalfOf = messageAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }

                20 -> {
                    receiptInfo = receiptInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffefffff.toInt()
                }

                // directDebitObjectId is nullable but clears no bit. Whether it appeared has no
                // effect on which constructor path is taken.
                21 -> directDebitObjectId = messageAdapter.fromJson(reader)

                // A JSON null is rejected here, and an absent key fails later with
                // missingProperty.
                22 -> systemSortingOrder = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("systemSortingOrder", "systemSortingOrder", reader)

                -1 -> {
                    // selectName does not consume a name it cannot match, so skipName must run
                    // first. skipValue then drops the whole value, including any nested object or
                    // array.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        // Consumes the closing brace, leaving the reader past this object for whatever reads next.
        reader.endObject()
        // 0xffe019be is -1 with bits 0, 6, 9, 10 and 13 to 20 cleared, one bit for each of the
        // twelve defaulted parameters. Equality therefore holds only when every one of them
        // appeared in the JSON. For example, a payload without "cid" leaves bit 13 set, giving
        // 0xffe039be, and takes the else branch.
        if (mask0 == 0xffe019be.toInt()) {
            // The cast of transactionType cannot fail here. Bit 0 being clear means the value was
            // read and passed its null check.
            return DomesticPaymentResponse(  transactionType = transactionType as TransactionType,
                    paymentId = paymentId ?: throw Util.missingProperty("paymentId", "paymentId", reader),
                    amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
                    creditAccountNumber = creditAccountNumber ?: throw Util.missingProperty("creditAccountNumber", "creditAccountNumber", reader),
                    debitAccountNumber = debitAccountNumber ?: throw Util.missingProperty("debitAccountNumber", "debitAccountNumber", reader),
                    requestedExecutionDate = requestedExecutionDate ?: throw Util.missingProperty("requestedExecutionDate", "requestedExecutionDate", reader),
                    message = message, objectId = objectId ?: throw Util.missingProperty("objectId", "objectId", reader),
                    transactionStatus = transactionStatus ?: throw Util.missingProperty("transactionStatus", "transactionStatus", reader),
                    transactionStatusDetail = transactionStatusDetails, beneficiaryName = beneficiaryName,
                    paymentCategory = paymentCategory ?: throw Util.missingProperty("paymentCategory", "paymentCategory", reader),
                    actions = actions ?: throw Util.missingProperty("actions", "actions", reader),
                    cid = cid, invoiceObjectId = invoiceObjectId, invoiceReference = invoiceReference,
                    einvoiceId = einvoiceId, einvoiceOnBehalfOfCustomerId = einvoiceOnBehalfOfCustomerId,
                    einvoiceOnBehalfOfCustomerName = einvoiceOnBehalfOfCustomerName, onBehalfOf = onBehalfOf,
                    receiptInfo = receiptInfo, directDebitObjectId = directDebitObjectId,
                    systemSortingOrder = systemSortingOrder
                        ?: throw Util.missingProperty("systemSortingOrder", "systemSortingOrder", reader))
        } else {
            // Some defaulted parameters are missing, so the synthetic defaults constructor is used
            val localConstructor: Constructor<DomesticPaymentResponse> = this.constructorRef
                ?: DomesticPaymentResponse::class.java.getDeclaredConstructor(TransactionType::class.java,
                        String::class.java, MoneyResponse::class.java, String::class.java, String::class.java,
                        LocalDate::class.java, String::class.java, String::class.java,
                        TransactionStatusDomesticResponse::class.java, TransactionDomesticStatusDetails::class.java,
                        String::class.java, PaymentCategory::class.java, PaymentActions::class.java,
                        String::class.java, String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java, ReceiptInfo::class.java,
                        String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The arguments are the 23 parameter values, then mask0, then null for the marker
            // parameter. mask0 tells the defaults constructor which parameters to replace with
            // their defaults. transactionType may be null here; its set bit makes the constructor
            // use the default instead. Required values are checked in argument order, so the first
            // missing one throws before the constructor runs.
            return localConstructor.newInstance(
                    transactionType,
                    paymentId ?: throw Util.missingProperty("paymentId", "paymentId", reader),
                    amount ?: throw Util.missingProperty("amount", "amount", reader),
                    creditAccountNumber ?: throw Util.missingProperty("creditAccountNumber", "creditAccountNumber", reader),
                    debitAccountNumber ?: throw Util.missingProperty("debitAccountNumber", "debitAccountNumber", reader),
                    requestedExecutionDate ?: throw Util.missingProperty("requestedExecutionDate", "requestedExecutionDate", reader),
                    message,
                    objectId ?: throw Util.missingProperty("objectId", "objectId", reader),
                    transactionStatus ?: throw Util.missingProperty("transactionStatus", "transactionStatus", reader),
                    transactionStatusDetails,
                    beneficiaryName,
                    paymentCategory ?: throw Util.missingProperty("paymentCategory", "paymentCategory", reader),
                    actions ?: throw Util.missingProperty("actions", "actions", reader),
                    cid,
                    invoiceObjectId,
                    invoiceReference,
                    einvoiceId,
                    einvoiceOnBehalfOfCustomerId,
                    einvoiceOnBehalfOfCustomerName,
                    onBehalfOf,
                    receiptInfo,
                    directDebitObjectId,
                    systemSortingOrder ?: throw Util.missingProperty("systemSortingOrder", "systemSortingOrder", reader),
                    mask0,
                    null)
        }
    }

    /**
     * Writes every property, nullable ones included, in the same order as options. Whether a null
     * value appears in the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: DomesticPaymentResponse?) {
        if (value_ == null) {
            // A null top-level value is rejected; callers that may write null need the nullSafe()
            // wrapper around this adapter.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("transactionType")
        transactionTypeAdapter.toJson(writer, value_.transactionType)
        writer.name("paymentId")
        stringAdapter.toJson(writer, value_.paymentId)
        writer.name("amount")
        moneyAdapter.toJson(writer, value_.amount)
        writer.name("creditAccountNumber")
        stringAdapter.toJson(writer, value_.creditAccountNumber)
        writer.name("debitAccountNumber")
        stringAdapter.toJson(writer, value_.debitAccountNumber)
        writer.name("requestedExecutionDate")
        dateAdapter.toJson(writer, value_.requestedExecutionDate)
        writer.name("message")
        messageAdapter.toJson(writer, value_.message)
        writer.name("objectId")
        stringAdapter.toJson(writer, value_.objectId)
        writer.name("transactionStatus")
        transactionStatusAdapter.toJson(writer, value_.transactionStatus)
        writer.name("transactionStatusDetail")
        statusDetailsAdapter.toJson(writer, value_.transactionStatusDetail)
        writer.name("beneficiaryName")
        messageAdapter.toJson(writer, value_.beneficiaryName)
        writer.name("paymentCategory")
        paymentCategoryAdapter.toJson(writer, value_.paymentCategory)
        writer.name("actions")
        actionsAdapter.toJson(writer, value_.actions)
        writer.name("cid")
        messageAdapter.toJson(writer, value_.cid)
        writer.name("invoiceObjectId")
        messageAdapter.toJson(writer, value_.invoiceObjectId)
        writer.name("invoiceReference")
        messageAdapter.toJson(writer, value_.invoiceReference)
        writer.name("einvoiceId")
        messageAdapter.toJson(writer, value_.einvoiceId)
        writer.name("einvoiceOnBehalfOfCustomerId")
        messageAdapter.toJson(writer, value_.einvoiceOnBehalfOfCustomerId)
        writer.name("einvoiceOnBehalfOfCustomerName")
        messageAdapter.toJson(writer, value_.einvoiceOnBehalfOfCustomerName)
        writer.name("onBehalfOf")
        messageAdapter.toJson(writer, value_.onBehalfOf)
        writer.name("receiptInfo")
        receiptInfoAdapter.toJson(writer, value_.receiptInfo)
        writer.name("directDebitObjectId")
        messageAdapter.toJson(writer, value_.directDebitObjectId)
        writer.name("systemSortingOrder")
        intAdapter.toJson(writer, value_.systemSortingOrder)
        writer.endObject()
    }
}
