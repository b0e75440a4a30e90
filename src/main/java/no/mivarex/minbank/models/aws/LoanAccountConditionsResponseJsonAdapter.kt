/*
 * Converts between JSON objects and LoanAccountConditionsResponse with Moshi's streaming reader
 * and writer. The constructor builds a table of 32 JSON key names and asks the Moshi instance for
 * one delegate adapter per value type. fromJson and writeLoanAccountConditions then walk those
 * same keys in the same order. Reading collects each field into a nullable local, rejects explicit
 * nulls and absent keys for the required fields, and leaves the optional dates, amounts, reminders
 * and strings null when they are absent. Writing emits every key, optional ones included, in the
 * table's order.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.time.LocalDate
import no.mivarex.common.data.entity.response.MoneyResponse

/**
 * Its fields are assigned once in init and never reassigned, so every fromJson and toJson call
 * reuses the same delegates instead of looking them up through Moshi again.
 */
class LoanAccountConditionsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<LoanAccountConditionsResponse>() {
    /**
     * Key table for JsonReader.selectName. A name's position in it is the branch number used in
     * fromJson, so inserting or reordering a key shifts every later when branch.
     */
    private val options: JsonReader.Options
    /**
     * Shared by all the non-null string fields, such as repaymentMethod, interestType,
     * productName, iban and bic; the "repaymentMethod" label only names its first use.
     */
    private val stringAdapter: JsonAdapter<kotlin.String>
    /**
     * Used for every required amount, balance included. The optional defaultAmount goes through
     * defaultAmountAdapter instead.
     */
    private val moneyResponseAdapter: JsonAdapter<MoneyResponse>
    /**
     * Decodes paymentsPerYear, the only integer field.
     */
    private val intAdapter: JsonAdapter<kotlin.Int>
    /**
     * Single delegate for all eight date fields. Every one of them is optional, so fromJson stores
     * whatever it returns.
     */
    private val localDateAdapter: JsonAdapter<LocalDate?>
    /**
     * Same MoneyResponse type as moneyResponseAdapter, held separately for the one amount that may
     * be null.
     */
    private val defaultAmountAdapter: JsonAdapter<MoneyResponse?>
    /**
     * Serves both nullable strings, legalEntity and paymentAccount.
     */
    private val legalEntityAdapter: JsonAdapter<kotlin.String?>
    /**
     * interestDetails is required: a null list or a missing key both fail, while an empty array is
     * accepted.
     */
    private val interestDetailsAdapter: JsonAdapter<List<LoanInterestDetailsResponse>>
    /**
     * Unlike interestDetails, reminders is optional and may be null or absent.
     */
    private val remindersAdapter: JsonAdapter<List<LoanReminderResponse>>

    init {
        // Index 0 is repaymentMethod and index 31 is paymentAccount, and fromJson's branch numbers
        // follow this exact order.
        options = JsonReader.Options.of(
            "repaymentMethod",
            "amountPerPayment",
            "currentCreditLimit",
            "currentPrincipalAmount",
            "totalDisbursedAmount",
            "feesPerPayment",
            "interestType",
            "paymentsPerYear",
            "accruedInterest",
            "originalCreditLimit",
            "productName",
            "creditClassification",
            "collateralClassification",
            "maturityDate",
            "iban",
            "disbursementDate",
            "paymentMethod",
            "bic",
            "nextPaymentDate",
            "interestRateChangeDate",
            "effectiveInterestRate",
            "interestOnlyEndDate",
            "openingDate",
            "defaultAmount",
            "legalEntity",
            "fixedInterestEndDate",
            "latestDefaultDate",
            "loanType",
            "interestDetails",
            "reminders",
            "balance",
            "paymentAccount"
        )
        // The third argument labels this lookup in Moshi's error messages. It does not limit which
        // fields the delegate may later decode.
        stringAdapter = moshi.adapter<kotlin.String>(
            kotlin.String::class.java,
            emptySet<Annotation>(),
            "repaymentMethod"
        )
        moneyResponseAdapter = moshi.adapter<MoneyResponse>(
            MoneyResponse::class.java,
            emptySet<Annotation>(),
            "amountPerPayment"
        )
        intAdapter =
            moshi.adapter<kotlin.Int>(kotlin.Int::class.java, emptySet<Annotation>(), "paymentsPerYear")
        // Requested with a nullable type parameter. fromJson stores its result as it is, so
        // whatever it returns for a JSON null date becomes the field's value.
        localDateAdapter = moshi.adapter<LocalDate?>(
            LocalDate::class.java,
            emptySet<Annotation>(),
            "maturityDate"
        )
        defaultAmountAdapter = moshi.adapter<MoneyResponse?>(
            MoneyResponse::class.java,
            emptySet<Annotation>(),
            "defaultAmount"
        )
        legalEntityAdapter = moshi.adapter<kotlin.String?>(
            kotlin.String::class.java,
            emptySet<Annotation>(),
            "legalEntity"
        )
        // Types.newParameterizedType builds the List<LoanInterestDetailsResponse> type at runtime,
        // because a plain class literal would lose the element type to erasure.
        interestDetailsAdapter = moshi.adapter<List<LoanInterestDetailsResponse>>(
            Types.newParameterizedType(
                List::class.java,
                LoanInterestDetailsResponse::class.java
            ),
            emptySet<Annotation>(),
            "interestDetails"
        )
        remindersAdapter = moshi.adapter<List<LoanReminderResponse>>(
            Types.newParameterizedType(
                List::class.java,
                LoanReminderResponse::class.java
            ),
            emptySet<Annotation>(),
            "reminders"
        )
    }

    /**
     * Reads exactly one JSON object from the reader's current position and either returns a fully
     * built response or throws; it never returns null.
     */
    override fun fromJson(reader: JsonReader): LoanAccountConditionsResponse {
        // Every field starts as null. After the loop, null means the key never appeared, or for
        // optional fields that it appeared as JSON null.
        var repaymentMethod: kotlin.String? = null
        var amountPerPayment: MoneyResponse? = null
        var currentCreditLimit: MoneyResponse? = null
        var currentPrincipalAmount: MoneyResponse? = null
        var totalDisbursedAmount: MoneyResponse? = null
        var feesPerPayment: MoneyResponse? = null
        var interestType: kotlin.String? = null
        var paymentsPerYear: kotlin.Int? = null
        var accruedInterest: MoneyResponse? = null
        var originalCreditLimit: MoneyResponse? = null
        var productName: kotlin.String? = null
        var creditClassification: kotlin.String? = null
        var collateralClassification: kotlin.String? = null
        var maturityDate: LocalDate? = null
        var iban: kotlin.String? = null
        var disbursementDate: LocalDate? = null
        var paymentMethod: kotlin.String? = null
        var bic: kotlin.String? = null
        var nextPaymentDate: LocalDate? = null
        var interestRateChangeDate: LocalDate? = null
        var effectiveInterestRate: kotlin.String? = null
        var interestOnlyEndDate: LocalDate? = null
        var openingDate: LocalDate? = null
        var defaultAmount: MoneyResponse? = null
        var legalEntity: kotlin.String? = null
        var fixedInterestEndDate: LocalDate? = null
        var latestDefaultDate: LocalDate? = null
        var loanType: kotlin.String? = null
        var interestDetails: List<LoanInterestDetailsResponse>? = null
        var reminders: List<LoanReminderResponse>? = null
        var balance: MoneyResponse? = null
        var paymentAccount: kotlin.String? = null
        // beginObject throws if the next token is not the start of an object.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for an unknown name without
            // consuming it. If a key repeats, its branch runs again and the later value replaces
            // the earlier one. For example, {"paymentsPerYear":12} selects branch 7 and stores 12.
            when (reader.selectName(options)) {
                0 -> {
                    repaymentMethod = stringAdapter.fromJson(reader)
                    // A present key with a JSON null value fails right here, with the reader's
                    // path, before any later keys are read.
                    if (repaymentMethod == null) {
                        throw Util.unexpectedNull(
                            "repaymentMethod",
                            "repaymentMethod",
                            reader
                        )
                    }
                }

                1 -> {
                    amountPerPayment = moneyResponseAdapter.fromJson(reader)
                    if (amountPerPayment == null) {
                        throw Util.unexpectedNull(
                            "amountPerPayment",
                            "amountPerPayment",
                            reader
                        )
                    }
                }

                2 -> {
                    currentCreditLimit = moneyResponseAdapter.fromJson(reader)
                    if (currentCreditLimit == null) {
                        throw Util.unexpectedNull(
                            "currentCreditLimit",
                            "currentCreditLimit",
                            reader
                        )
                    }
                }

                3 -> {
                    currentPrincipalAmount = moneyResponseAdapter.fromJson(reader)
                    if (currentPrincipalAmount == null) {
                        throw Util.unexpectedNull(
                            "currentPrincipalAmount",
                            "currentPrincipalAmount",
                            reader
                        )
                    }
                }

                4 -> {
                    totalDisbursedAmount = moneyResponseAdapter.fromJson(reader)
                    if (totalDisbursedAmount == null) {
                        throw Util.unexpectedNull(
                            "totalDisbursedAmount",
                            "totalDisbursedAmount",
                            reader
                        )
                    }
                }

                5 -> {
                    feesPerPayment = moneyResponseAdapter.fromJson(reader)
                    if (feesPerPayment == null) {
                        throw Util.unexpectedNull("feesPerPayment", "feesPerPayment", reader)
                    }
                }

                6 -> {
                    interestType = stringAdapter.fromJson(reader)
                    if (interestType == null) {
                        throw Util.unexpectedNull("interestType", "interestType", reader)
                    }
                }

                7 -> {
                    paymentsPerYear = intAdapter.fromJson(reader)
                    if (paymentsPerYear == null) {
                        throw Util.unexpectedNull(
                            "paymentsPerYear",
                            "paymentsPerYear",
                            reader
                        )
                    }
                }

                8 -> {
                    accruedInterest = moneyResponseAdapter.fromJson(reader)
                    if (accruedInterest == null) {
                        throw Util.unexpectedNull(
                            "accruedInterest",
                            "accruedInterest",
                            reader
                        )
                    }
                }

                9 -> {
                    originalCreditLimit = moneyResponseAdapter.fromJson(reader)
                    if (originalCreditLimit == null) {
                        throw Util.unexpectedNull(
                            "originalCreditLimit",
                            "originalCreditLimit",
                            reader
                        )
                    }
                }

                10 -> {
                    productName = stringAdapter.fromJson(reader)
                    if (productName == null) {
                        throw Util.unexpectedNull("productName", "productName", reader)
                    }
                }

                11 -> {
                    creditClassification = stringAdapter.fromJson(reader)
                    if (creditClassification == null) {
                        throw Util.unexpectedNull(
                            "creditClassification",
                            "creditClassification",
                            reader
                        )
                    }
                }

                12 -> {
                    collateralClassification = stringAdapter.fromJson(reader)
                    if (collateralClassification == null) {
                        throw Util.unexpectedNull(
                            "collateralClassification",
                            "collateralClassification",
                            reader
                        )
                    }
                }

                // Optional fields are assigned directly: both JSON null and an absent key leave
                // the field null, so afterwards the two cases cannot be told apart.
                13 -> maturityDate = localDateAdapter.fromJson(reader)
                14 -> {
                    iban = stringAdapter.fromJson(reader)
                    if (iban == null) {
                        throw Util.unexpectedNull("iban", "iban", reader)
                    }
                }

                15 -> disbursementDate = localDateAdapter.fromJson(reader)
                16 -> {
                    paymentMethod = stringAdapter.fromJson(reader)
                    if (paymentMethod == null) {
                        throw Util.unexpectedNull("paymentMethod", "paymentMethod", reader)
                    }
                }

                17 -> {
                    bic = stringAdapter.fromJson(reader)
                    if (bic == null) {
                        throw Util.unexpectedNull("bic", "bic", reader)
                    }
                }

                18 -> nextPaymentDate = localDateAdapter.fromJson(reader)
                19 -> interestRateChangeDate = localDateAdapter.fromJson(reader)
                20 -> {
                    effectiveInterestRate = stringAdapter.fromJson(reader)
                    if (effectiveInterestRate == null) {
                        throw Util.unexpectedNull(
                            "effectiveInterestRate",
                            "effectiveInterestRate",
                            reader
                        )
                    }
                }

                21 -> interestOnlyEndDate = localDateAdapter.fromJson(reader)
                22 -> openingDate = localDateAdapter.fromJson(reader)
                // defaultAmount is the only MoneyResponse field allowed to be null.
                23 -> defaultAmount = defaultAmountAdapter.fromJson(reader)
                // legalEntity accepts null. paymentAccount at index 31 shares this adapter.
                24 -> legalEntity = legalEntityAdapter.fromJson(reader)
                25 -> fixedInterestEndDate = localDateAdapter.fromJson(reader)
                26 -> latestDefaultDate = localDateAdapter.fromJson(reader)
                27 -> {
                    loanType = stringAdapter.fromJson(reader)
                    if (loanType == null) {
                        throw Util.unexpectedNull("loanType", "loanType", reader)
                    }
                }

                28 -> {
                    // The element adapter applies its own rules to each
                    // LoanInterestDetailsResponse; here only a null list itself is rejected.
                    interestDetails = interestDetailsAdapter.fromJson(reader)
                    if (interestDetails == null) {
                        throw Util.unexpectedNull(
                            "interestDetails",
                            "interestDetails",
                            reader
                        )
                    }
                }

                // reminders has no null check, so a missing key and an explicit null both end up
                // as null in the result.
                29 -> reminders = remindersAdapter.fromJson(reader)
                30 -> {
                    balance = moneyResponseAdapter.fromJson(reader)
                    if (balance == null) {
                        throw Util.unexpectedNull("balance", "balance", reader)
                    }
                }

                // Uses the same nullable string delegate as legalEntity.
                31 -> paymentAccount = legalEntityAdapter.fromJson(reader)
                -1 -> {
                    // selectName leaves an unmatched name unread, so the name must be skipped
                    // before its value. skipValue then discards the whole value, nested objects
                    // and arrays included, so {"extra":{"a":1}} is ignored entirely.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The required-field checks run only after every key has been seen, so key order in the
        // JSON never matters.
        reader.endObject()
        // These checks run in sequence, so when several required keys are missing the error names
        // the first one in this order; if all are missing, that is repaymentMethod.
        if (repaymentMethod == null) {
            throw Util.missingProperty("repaymentMethod", "repaymentMethod", reader)
        }
        if (amountPerPayment == null) {
            throw Util.missingProperty("amountPerPayment", "amountPerPayment", reader)
        }
        if (currentCreditLimit == null) {
            throw Util.missingProperty("currentCreditLimit", "currentCreditLimit", reader)
        }
        if (currentPrincipalAmount == null) {
            throw Util.missingProperty(
                "currentPrincipalAmount",
                "currentPrincipalAmount",
                reader
            )
        }
        if (totalDisbursedAmount == null) {
            throw Util.missingProperty(
                "totalDisbursedAmount",
                "totalDisbursedAmount",
                reader
            )
        }
        if (feesPerPayment == null) {
            throw Util.missingProperty("feesPerPayment", "feesPerPayment", reader)
        }
        if (interestType == null) {
            throw Util.missingProperty("interestType", "interestType", reader)
        }
        if (paymentsPerYear == null) {
            throw Util.missingProperty("paymentsPerYear", "paymentsPerYear", reader)
        }
        // Holds the checked, non-null count that is passed to the constructor.
        val paymentsPerYear_ = paymentsPerYear
        if (accruedInterest == null) {
            throw Util.missingProperty("accruedInterest", "accruedInterest", reader)
        }
        if (originalCreditLimit == null) {
            throw Util.missingProperty(
                "originalCreditLimit",
                "originalCreditLimit",
                reader
            )
        }
        if (productName == null) {
            throw Util.missingProperty("productName", "productName", reader)
        }
        if (creditClassification == null) {
            throw Util.missingProperty(
                "creditClassification",
                "creditClassification",
                reader
            )
        }
        if (collateralClassification == null) {
            throw Util.missingProperty(
                "collateralClassification",
                "collateralClassification",
                reader
            )
        }
        if (iban == null) {
            throw Util.missingProperty("iban", "iban", reader)
        }
        if (paymentMethod == null) {
            throw Util.missingProperty("paymentMethod", "paymentMethod", reader)
        }
        if (bic == null) {
            throw Util.missingProperty("bic", "bic", reader)
        }
        if (effectiveInterestRate == null) {
            throw Util.missingProperty(
                "effectiveInterestRate",
                "effectiveInterestRate",
                reader
            )
        }
        if (loanType == null) {
            throw Util.missingProperty("loanType", "loanType", reader)
        }
        if (interestDetails == null) {
            throw Util.missingProperty("interestDetails", "interestDetails", reader)
        }
        if (balance == null) {
            throw Util.missingProperty("balance", "balance", reader)
        }
        // The arguments are positional, so each one must line up with the matching constructor
        // parameter. The required values are non-null here because of the checks above.
        return LoanAccountConditionsResponse(
            repaymentMethod,
            amountPerPayment,
            currentCreditLimit,
            currentPrincipalAmount,
            totalDisbursedAmount,
            feesPerPayment,
            interestType,
            paymentsPerYear_,
            accruedInterest,
            originalCreditLimit,
            productName,
            creditClassification,
            collateralClassification,
            maturityDate,
            iban,
            disbursementDate,
            paymentMethod,
            bic,
            nextPaymentDate,
            interestRateChangeDate,
            effectiveInterestRate,
            interestOnlyEndDate,
            openingDate,
            defaultAmount,
            legalEntity,
            fixedInterestEndDate,
            latestDefaultDate,
            loanType,
            interestDetails,
            reminders,
            balance,
            paymentAccount
        )
    }

    /**
     * Delegates to writeLoanAccountConditions, which callers can also use directly with the same
     * writer.
     */
    override fun toJson(writer: JsonWriter, value_: LoanAccountConditionsResponse?) {
        writeLoanAccountConditions(writer, value_)
    }

    fun writeLoanAccountConditions(writer: JsonWriter, value_: LoanAccountConditionsResponse?) {
        // When the adapter is wrapped with Moshi's nullSafe(), the wrapper writes JSON null itself
        // and never passes null here. Unwrapped, a null value fails here before anything is
        // written.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes the 32 keys in the same order as options, each name immediately followed by its
        // value through the matching delegate. Nullable fields are still named and passed to their
        // delegates.
        writer.beginObject()
        writer.name("repaymentMethod")
        stringAdapter.toJson(writer, value_.repaymentMethod)
        writer.name("amountPerPayment")
        moneyResponseAdapter.toJson(writer, value_.amountPerPayment)
        writer.name("currentCreditLimit")
        moneyResponseAdapter.toJson(writer, value_.currentCreditLimit)
        writer.name("currentPrincipalAmount")
        moneyResponseAdapter.toJson(writer, value_.currentPrincipalAmount)
        writer.name("totalDisbursedAmount")
        moneyResponseAdapter.toJson(writer, value_.totalDisbursedAmount)
        writer.name("feesPerPayment")
        moneyResponseAdapter.toJson(writer, value_.feesPerPayment)
        writer.name("interestType")
        stringAdapter.toJson(writer, value_.interestType)
        writer.name("paymentsPerYear")
        // The Int goes through intAdapter, the same delegate fromJson uses for branch 7.
        intAdapter.toJson(writer, value_.paymentsPerYear)
        writer.name("accruedInterest")
        moneyResponseAdapter.toJson(writer, value_.accruedInterest)
        writer.name("originalCreditLimit")
        moneyResponseAdapter.toJson(writer, value_.originalCreditLimit)
        writer.name("productName")
        stringAdapter.toJson(writer, value_.productName)
        writer.name("creditClassification")
        stringAdapter.toJson(writer, value_.creditClassification)
        writer.name("collateralClassification")
        stringAdapter.toJson(writer, value_.collateralClassification)
        writer.name("maturityDate")
        localDateAdapter.toJson(writer, value_.maturityDate)
        writer.name("iban")
        stringAdapter.toJson(writer, value_.iban)
        writer.name("disbursementDate")
        localDateAdapter.toJson(writer, value_.disbursementDate)
        writer.name("paymentMethod")
        stringAdapter.toJson(writer, value_.paymentMethod)
        writer.name("bic")
        stringAdapter.toJson(writer, value_.bic)
        writer.name("nextPaymentDate")
        localDateAdapter.toJson(writer, value_.nextPaymentDate)
        writer.name("interestRateChangeDate")
        localDateAdapter.toJson(writer, value_.interestRateChangeDate)
        writer.name("effectiveInterestRate")
        stringAdapter.toJson(writer, value_.effectiveInterestRate)
        writer.name("interestOnlyEndDate")
        localDateAdapter.toJson(writer, value_.interestOnlyEndDate)
        writer.name("openingDate")
        localDateAdapter.toJson(writer, value_.openingDate)
        writer.name("defaultAmount")
        // Uses the nullable MoneyResponse delegate, so a null defaultAmount is handed over rather
        // than rejected.
        defaultAmountAdapter.toJson(writer, value_.defaultAmount)
        writer.name("legalEntity")
        legalEntityAdapter.toJson(writer, value_.legalEntity)
        writer.name("fixedInterestEndDate")
        localDateAdapter.toJson(writer, value_.fixedInterestEndDate)
        writer.name("latestDefaultDate")
        localDateAdapter.toJson(writer, value_.latestDefaultDate)
        writer.name("loanType")
        stringAdapter.toJson(writer, value_.loanType)
        writer.name("interestDetails")
        interestDetailsAdapter.toJson(writer, value_.interestDetails)
        writer.name("reminders")
        remindersAdapter.toJson(writer, value_.reminders)
        writer.name("balance")
        moneyResponseAdapter.toJson(writer, value_.balance)
        writer.name("paymentAccount")
        // paymentAccount is written last, matching its last position in options.
        legalEntityAdapter.toJson(writer, value_.paymentAccount)
        writer.endObject()
    }

    /**
     * Returns the fixed text GeneratedJsonAdapter(LoanAccountConditionsResponse), whatever the
     * adapter's state.
     */
    override fun toString(): kotlin.String {
        // A capacity of 51 is the exact result length: 21 characters for the prefix with its
        // opening parenthesis, 29 for the type name and 1 for the closing parenthesis.
        return buildString(51) {
            append("GeneratedJsonAdapter(").append("LoanAccountConditionsResponse")
                .append(')')
        }
    }
}
