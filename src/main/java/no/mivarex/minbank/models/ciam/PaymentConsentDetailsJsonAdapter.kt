/*
 * Reads and writes PaymentConsentDetails as a JSON object through Moshi. fromJson matches each
 * name against the options table and keeps each value in a local nullable slot. It skips names it
 * does not know and builds the data class only after the object closes, so a required property
 * that never appeared fails at that point rather than partway through the read. The property
 * adapters are looked up once from the Moshi instance when the adapter is built, and are then
 * reused for every read and write. One String adapter serves paymentId, creditorName and
 * remittanceInformationUnstructured, and one ConsentMoney adapter serves both instructedAmount and
 * feeAmount.
 */
package no.mivarex.minbank.models.ciam

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.LocalDate
import no.mivarex.minbank.models.aws.AccountsResponse

/** The adapter Moshi's code generation makes for PaymentConsentDetails (written as the tree's other generated adapters). */
class PaymentConsentDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentConsentDetails>() {
    /**
     * The position of each name here is its branch number in fromJson's when: "paymentId" is 0 and
     * "instantPayment" is 10. Reordering or inserting a name shifts every branch after it, so this
     * list and those branches must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("paymentId", "requestedExecutionDate",
        "instructedAmount", "debtorAccount", "creditorName", "creditorAccount", "standingOrder",
        "remittanceInformationStructured", "remittanceInformationUnstructured", "feeAmount", "instantPayment")

    /**
     * The name passed with the lookup only labels the adapter. The same instance also reads and
     * writes creditorName and remittanceInformationUnstructured.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "paymentId")

    /** LocalDate is not a Moshi built-in, so this relies on a registered adapter (as ConsentStandingOrder's). */
    private val localDateAdapter: JsonAdapter<LocalDate> = moshi.adapter(LocalDate::class.java, emptySet(), "requestedExecutionDate")

    /**
     * Shared by the required instructedAmount and the optional feeAmount. Which one may be null is
     * decided in fromJson, not by this adapter.
     */
    private val moneyAdapter: JsonAdapter<ConsentMoney> = moshi.adapter(ConsentMoney::class.java, emptySet(), "instructedAmount")

    private val accountsResponseAdapter: JsonAdapter<AccountsResponse> = moshi.adapter(AccountsResponse::class.java, emptySet(), "debtorAccount")

    private val consentAccountAdapter: JsonAdapter<ConsentAccount> = moshi.adapter(ConsentAccount::class.java, emptySet(), "creditorAccount")

    private val standingOrderAdapter: JsonAdapter<ConsentStandingOrder> = moshi.adapter(ConsentStandingOrder::class.java, emptySet(), "standingOrder")

    private val remittanceAdapter: JsonAdapter<RemittanceInformationStructured> =
        moshi.adapter(RemittanceInformationStructured::class.java, emptySet(), "remittanceInformationStructured")

    /**
     * Used only for instantPayment, the one primitive property.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "instantPayment")

    override fun toString(): String = "GeneratedJsonAdapter(PaymentConsentDetails)"

    /**
     * Example: for {"paymentId":"p1","extra":1,"standingOrder":null,...}, "extra" takes the -1
     * branch and is skipped together with its value, and standingOrder stays null. A feeAmount
     * that is absent also stays null, but an absent instantPayment throws once the object is
     * built.
     */
    override fun fromJson(reader: JsonReader): PaymentConsentDetails {
        var paymentId: String? = null
        var requestedExecutionDate: LocalDate? = null
        var instructedAmount: ConsentMoney? = null
        var debtorAccount: AccountsResponse? = null
        var creditorName: String? = null
        var creditorAccount: ConsentAccount? = null
        var standingOrder: ConsentStandingOrder? = null
        var remittanceInformationStructured: RemittanceInformationStructured? = null
        var remittanceInformationUnstructured: String? = null
        var feeAmount: ConsentMoney? = null
        var instantPayment: Boolean? = null
        reader.beginObject()
        // If a name appears twice, the later value wins, because each branch only assigns to its
        // slot.
        while (reader.hasNext()) {
            // A JSON null of a non-null property fails at once; of a nullable one it stays null.
            when (reader.selectName(options)) {
                // A JSON null here throws straight away, and the error carries both the property
                // name and the reader's path.
                0 -> paymentId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentId", "paymentId", reader)
                1 -> requestedExecutionDate = localDateAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("requestedExecutionDate", "requestedExecutionDate", reader)
                2 -> instructedAmount = moneyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("instructedAmount", "instructedAmount", reader)
                3 -> debtorAccount = accountsResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("debtorAccount", "debtorAccount", reader)
                4 -> creditorName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("creditorName", "creditorName", reader)
                5 -> creditorAccount = consentAccountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("creditorAccount", "creditorAccount", reader)
                // standingOrder, remittanceInformationUnstructured and feeAmount are the three
                // nullable properties, so their branches keep a null without throwing.
                6 -> standingOrder = standingOrderAdapter.fromJson(reader)
                7 -> remittanceInformationStructured = remittanceAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("remittanceInformationStructured", "remittanceInformationStructured", reader)
                8 -> remittanceInformationUnstructured = stringAdapter.fromJson(reader)
                9 -> feeAmount = moneyAdapter.fromJson(reader)
                10 -> instantPayment = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("instantPayment", "instantPayment", reader)
                -1 -> {
                    // selectName does not consume an unknown name. Both skips are needed, or the
                    // next loop pass would read the unknown value as if it were a name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Closing the object before the checks leaves the reader just past this object for the
        // caller, even when a check then throws.
        reader.endObject()
        // A required slot can only be null here if its name never appeared, since a JSON null
        // already threw inside the loop. missingProperty reports that case.
        return PaymentConsentDetails(
            paymentId = paymentId ?: throw Util.missingProperty("paymentId", "paymentId", reader),
            requestedExecutionDate = requestedExecutionDate
                ?: throw Util.missingProperty("requestedExecutionDate", "requestedExecutionDate", reader),
            instructedAmount = instructedAmount ?: throw Util.missingProperty("instructedAmount", "instructedAmount", reader),
            debtorAccount = debtorAccount ?: throw Util.missingProperty("debtorAccount", "debtorAccount", reader),
            creditorName = creditorName ?: throw Util.missingProperty("creditorName", "creditorName", reader),
            creditorAccount = creditorAccount ?: throw Util.missingProperty("creditorAccount", "creditorAccount", reader),
            standingOrder = standingOrder,
            remittanceInformationStructured = remittanceInformationStructured
                ?: throw Util.missingProperty("remittanceInformationStructured", "remittanceInformationStructured", reader),
            remittanceInformationUnstructured = remittanceInformationUnstructured,
            feeAmount = feeAmount,
            instantPayment = instantPayment ?: throw Util.missingProperty("instantPayment", "instantPayment", reader)
        )
    }

    /**
     * Writes every property, including the nullable ones, through the same adapters it reads them
     * with.
     */
    override fun toJson(writer: JsonWriter, value: PaymentConsentDetails?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names are written in the same order as the options table, which is also the order of the
        // data class.
        writer.beginObject()
        writer.name("paymentId")
        stringAdapter.toJson(writer, value.paymentId)
        writer.name("requestedExecutionDate")
        localDateAdapter.toJson(writer, value.requestedExecutionDate)
        writer.name("instructedAmount")
        moneyAdapter.toJson(writer, value.instructedAmount)
        writer.name("debtorAccount")
        accountsResponseAdapter.toJson(writer, value.debtorAccount)
        writer.name("creditorName")
        stringAdapter.toJson(writer, value.creditorName)
        writer.name("creditorAccount")
        consentAccountAdapter.toJson(writer, value.creditorAccount)
        writer.name("standingOrder")
        standingOrderAdapter.toJson(writer, value.standingOrder)
        writer.name("remittanceInformationStructured")
        remittanceAdapter.toJson(writer, value.remittanceInformationStructured)
        writer.name("remittanceInformationUnstructured")
        stringAdapter.toJson(writer, value.remittanceInformationUnstructured)
        writer.name("feeAmount")
        moneyAdapter.toJson(writer, value.feeAmount)
        writer.name("instantPayment")
        booleanAdapter.toJson(writer, value.instantPayment)
        writer.endObject()
    }
}
