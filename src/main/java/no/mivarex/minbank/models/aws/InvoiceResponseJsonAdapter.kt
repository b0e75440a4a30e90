/*
 * Converts InvoiceResponse to and from JSON with Moshi. Six delegate adapters are fetched once at
 * construction and shared by both directions. fromJson reads each property into a local and,
 * alongside, clears one bit of an integer mask for every defaulted property it meets. After the
 * object closes, a mask showing all seven defaulted properties present leads to a direct
 * constructor call. Otherwise the Kotlin synthetic defaults constructor is looked up once by
 * reflection, cached in constructorCache, and given the mask so that absent properties take their
 * declared defaults. toJson writes all fourteen names in a fixed order.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor
import java.time.LocalDate
import no.mivarex.common.data.entity.response.MoneyResponse

class InvoiceResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InvoiceResponse>() {


    /**
     * Positions 0 to 13 match both the branch numbers in fromJson and the constructor parameter
     * order, so a position can double as a mask bit index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "customerId",
        "customerName",
        "creditAccountNumber",
        "eInvoiceType",
        "invoiceReference",
        "cid",
        "amount",
        "issuerName",
        "customerRef",
        "documentType",
        "dueDate",
        "einvoiceId",
        "minimumAmount",
        "proposedDebitAccountNumber"
    )

    /**
     * Serves every nullable string: customerId, customerName, cid, customerRef and
     * proposedDebitAccountNumber.
     */
    private val customerIdAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "customerId")

    /**
     * Serves every required string property. Each caller adds its own null check on the result.
     */
    private val creditAccountNumberAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "creditAccountNumber")

    private val amountAdapter: JsonAdapter<MoneyResponse> =
        moshi.adapter(MoneyResponse::class.java, emptySet(), "amount")

    private val documentTypeAdapter: JsonAdapter<DocumentType?> =
        moshi.adapter(DocumentType::class.java, emptySet(), "documentType")

    /**
     * Dates are handed entirely to whatever LocalDate adapter the supplied Moshi provides, so the
     * accepted text format depends on that registration.
     */
    private val dueDateAdapter: JsonAdapter<LocalDate> =
        moshi.adapter(LocalDate::class.java, emptySet(), "dueDate")

    /**
     * Differs from amountAdapter only in its nullable type; both are looked up for MoneyResponse.
     */
    private val minimumAmountAdapter: JsonAdapter<MoneyResponse?> =
        moshi.adapter(MoneyResponse::class.java, emptySet(), "minimumAmount")

    /**
     * Filled on the first fromJson call that needs the reflective path. Volatile makes a
     * constructor stored by one thread visible to other threads, which then skip the lookup.
     */
    @Volatile
    private var constructorCache: Constructor<InvoiceResponse>? = null

    /**
     * Nullable properties are passed to their adapter as they are, while required ones are
     * non-null by their declared types.
     */
    override fun toJson(writer: JsonWriter, request: InvoiceResponse?) {
        if (request == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("customerId")
            customerIdAdapter.toJson(this, request.customerId)
            name("customerName")
            customerIdAdapter.toJson(this, request.customerName)
            name("creditAccountNumber")
            creditAccountNumberAdapter.toJson(this, request.creditAccountNumber)
            name("eInvoiceType")
            creditAccountNumberAdapter.toJson(this, request.eInvoiceType)
            name("invoiceReference")
            creditAccountNumberAdapter.toJson(this, request.invoiceReference)
            name("cid")
            customerIdAdapter.toJson(this, request.cid)
            name("amount")
            amountAdapter.toJson(this, request.amount)
            name("issuerName")
            creditAccountNumberAdapter.toJson(this, request.issuerName)
            name("customerRef")
            customerIdAdapter.toJson(this, request.customerRef)
            name("documentType")
            documentTypeAdapter.toJson(this, request.documentType)
            name("dueDate")
            dueDateAdapter.toJson(this, request.dueDate)
            name("einvoiceId")
            creditAccountNumberAdapter.toJson(this, request.einvoiceId)
            name("minimumAmount")
            minimumAmountAdapter.toJson(this, request.minimumAmount)
            name("proposedDebitAccountNumber")
            customerIdAdapter.toJson(this, request.proposedDebitAccountNumber)
            endObject()
        }
    }

    /**
     * 37 is the exact result length: 21 for the prefix, 15 for the type name and 1 for the
     * bracket.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("InvoiceResponse").append(')')
    }

    /**
     * A required property holding JSON null fails at once inside the loop, while one that never
     * appears fails only when the object is built. A repeated name keeps the last value read.
     */
    override fun fromJson(reader: JsonReader): InvoiceResponse {
        var customerId: String? = null
        var customerName: String? = null
        var creditAccountNumber: String? = null
        var eInvoiceType: String? = null
        var invoiceReference: String? = null
        var cid: String? = null
        var amount: MoneyResponse? = null
        var issuerName: String? = null
        var customerRef: String? = null
        var documentType: DocumentType? = null
        var dueDate: LocalDate? = null
        var einvoiceId: String? = null
        var minimumAmount: MoneyResponse? = null
        var proposedDebitAccountNumber: String? = null
        // Starts with all 32 bits set. Each defaulted property that is found clears the bit at its
        // constructor position, so a set bit means the property was absent. For example, input
        // that names only customerId and the required fields gives 0xfffffffe.
        var mask = -1
        reader.run {
            beginObject()
            while (hasNext()) {
                when (selectName(options)) {
                    0 -> {
                        customerId = customerIdAdapter.fromJson(this)
                        // The bit is cleared even when the JSON value is null, so an explicit null
                        // is kept rather than replaced by the default.
                        mask = mask and 0xfffffffe.toInt()
                    }

                    1 -> {
                        customerName = customerIdAdapter.fromJson(this)
                        mask = mask and 0xfffffffd.toInt()
                    }

                    // Required properties touch no mask bit; their absence is caught by
                    // missingProperty instead.
                    2 -> creditAccountNumber = creditAccountNumberAdapter.fromJson(this)
                        ?: throw Util.unexpectedNull(
                            "creditAccountNumber",
                            "creditAccountNumber",
                            this
                        )
                    3 -> eInvoiceType = creditAccountNumberAdapter.fromJson(this)
                        ?: throw Util.unexpectedNull(
                            "eInvoiceType",
                            "eInvoiceType",
                            this
                        )
                    4 -> invoiceReference = creditAccountNumberAdapter.fromJson(this)
                        ?: throw Util.unexpectedNull(
                            "invoiceReference",
                            "invoiceReference",
                            this
                        )
                    5 -> {
                        cid = customerIdAdapter.fromJson(this)
                        // Bit 5, because cid is the sixth constructor parameter.
                        mask = mask and 0xffffffdf.toInt()
                    }
                    6 -> amount = amountAdapter.fromJson(this)
                        ?: throw Util.unexpectedNull("amount", "amount", this)
                    7 -> issuerName = creditAccountNumberAdapter.fromJson(this)
                        ?: throw Util.unexpectedNull(
                            "issuerName",
                            "issuerName",
                            this
                        )
                    8 -> {
                        customerRef = customerIdAdapter.fromJson(this)
                        // Bits 8 and 9 are used for customerRef and documentType, the ninth and
                        // tenth parameters.
                        mask = mask and 0xfffffeff.toInt()
                    }
                    9 -> {
                        documentType = documentTypeAdapter.fromJson(this)
                        mask = mask and 0xfffffdff.toInt()
                    }
                    // The date comes from dueDateAdapter, so a value it cannot read fails there,
                    // before any mask check.
                    10 -> dueDate = dueDateAdapter.fromJson(this)
                        ?: throw Util.unexpectedNull("dueDate", "dueDate", this)
                    11 -> einvoiceId = creditAccountNumberAdapter.fromJson(this)
                        ?: throw Util.unexpectedNull(
                            "einvoiceId",
                            "einvoiceId",
                            this
                        )
                    12 -> {
                        minimumAmount = minimumAmountAdapter.fromJson(this)
                        // Bit 12 here and bit 13 below belong to minimumAmount and
                        // proposedDebitAccountNumber, the last two parameters.
                        mask = mask and 0xffffefff.toInt()
                    }
                    13 -> {
                        proposedDebitAccountNumber = customerIdAdapter.fromJson(this)
                        mask = mask and 0xffffdfff.toInt()
                    }
                    -1 -> {
                        // Unknown name, skip it.
                        skipName()
                        skipValue()
                    }
                }
            }
            endObject()
        }
        // 0xffffccdc is all ones with bits 0, 1, 5, 8, 9, 12 and 13 cleared, exactly the seven
        // defaulted positions, so any absent one leaves its bit set and fails this test. For
        // example, input that has every property except documentType leaves bit 9 set, giving
        // 0xffffcedc and the reflective path.
        if (mask == 0xffffccdc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return InvoiceResponse(
                customerId = customerId,
                customerName = customerName,
                creditAccountNumber = creditAccountNumber ?: throw Util.missingProperty(
                    "creditAccountNumber",
                    "creditAccountNumber",
                    reader
                ),
                eInvoiceType = eInvoiceType ?: throw Util.missingProperty(
                    "eInvoiceType",
                    "eInvoiceType",
                    reader
                ),
                invoiceReference = invoiceReference ?: throw Util.missingProperty(
                    "invoiceReference",
                    "invoiceReference",
                    reader
                ),
                cid = cid,
                amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
                issuerName = issuerName ?: throw Util.missingProperty(
                    "issuerName",
                    "issuerName",
                    reader
                ),
                customerRef = customerRef,
                documentType = documentType,
                dueDate = dueDate ?: throw Util.missingProperty("dueDate", "dueDate", reader),
                einvoiceId = einvoiceId ?: throw Util.missingProperty(
                    "einvoiceId",
                    "einvoiceId",
                    reader
                ),
                minimumAmount = minimumAmount,
                proposedDebitAccountNumber = proposedDebitAccountNumber,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<InvoiceResponse> =
                constructorCache ?: InvoiceResponse::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    MoneyResponse::class.java, String::class.java, String::class.java,
                    DocumentType::class.java, LocalDate::class.java, String::class.java,
                    MoneyResponse::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorCache = it }
            // The trailing mask tells the synthetic constructor which defaults to apply: a set bit
            // at a defaulted position means the declared default is used. The final null fills the
            // DefaultConstructorMarker slot. Required values are still checked first, so a missing
            // one throws before construction.
            return localConstructor.newInstance(
                customerId,
                customerName,
                creditAccountNumber ?: throw Util.missingProperty(
                    "creditAccountNumber",
                    "creditAccountNumber",
                    reader
                ),
                eInvoiceType
                    ?: throw Util.missingProperty("eInvoiceType", "eInvoiceType", reader),
                invoiceReference
                    ?: throw Util.missingProperty(
                        "invoiceReference",
                        "invoiceReference",
                        reader
                    ),
                cid,
                amount ?: throw Util.missingProperty("amount", "amount", reader),
                issuerName ?: throw Util.missingProperty("issuerName", "issuerName", reader),
                customerRef,
                documentType,
                dueDate ?: throw Util.missingProperty("dueDate", "dueDate", reader),
                einvoiceId ?: throw Util.missingProperty("einvoiceId", "einvoiceId", reader),
                minimumAmount,
                proposedDebitAccountNumber,
                mask,
                null,
            )
        }
    }
}
