/*
 * Converts a StandingOrderResponse to and from one JSON object with Moshi, one property per key.
 * The constructor looks up a Moshi adapter for each property type once, and fromJson and toJson
 * pass every value through those adapters. fromJson matches keys by index against the options
 * table and collects values in local variables. It builds the object only after the closing brace,
 * so key order in the input does not matter. A non-null property fails on a JSON null as soon as
 * it is read and fails on a missing key once the object ends; nullable ones take either as null.
 */
package no.mivarex.minbank.models.aws

import no.mivarex.common.data.entity.response.MoneyResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.time.LocalDate

/**
 * The Moshi instance must supply adapters for every property type, LocalDate and the enums
 * included; all lookups run in the constructor, so a type Moshi cannot resolve makes construction
 * throw.
 */
class StandingOrderResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<StandingOrderResponse>() {
    /**
     * Key table for selectName: a key's position here is the index matched in fromJson's when, so
     * "actions" is 0 and "validToDate" is 14; inserting or reordering a name shifts every later
     * branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("actions",
            "agreementId",
            "amount",
            "beneficiaryName",
            "cid",
            "creditAccountNumber",
            "debitAccountNumber",
            "frequency",
            "lastPaymentDate",
            "message",
            "nextPaymentDate",
            "skipMonths",
            "standingOrderType",
            "validFromDate",
            "validToDate")

    private val standingOrderActionsAdapter: JsonAdapter<StandingOrderActions> =
            moshi.adapter(StandingOrderActions::class.java,
                    emptySet(),
                    "actions")

    /**
     * Shared by agreementId, creditAccountNumber and debitAccountNumber; it is looked up with the
     * same type and no qualifiers as nullableStringAdapter, so the null checks in fromJson are
     * what keep these properties non-null.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java,
                    emptySet(),
                    "agreementId")

    private val moneyResponseAdapter: JsonAdapter<MoneyResponse> =
            moshi.adapter(MoneyResponse::class.java,
                    emptySet(),
                    "amount")

    /**
     * Used for beneficiaryName, cid and message, whose values stay null when the key is missing or
     * holds JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java,
                    emptySet(),
                    "beneficiaryName")

    private val agreementFrequencyAdapter: JsonAdapter<AgreementFrequency> =
            moshi.adapter(AgreementFrequency::class.java,
                    emptySet(),
                    "frequency")

    /**
     * Used for lastPaymentDate, nextPaymentDate and validToDate; localDateAdapter below resolves
     * the same type, but fromJson checks its result for null.
     */
    private val nullableLocalDateAdapter: JsonAdapter<LocalDate?> =
            moshi.adapter(LocalDate::class.java,
                    emptySet(),
                    "lastPaymentDate")

    /**
     * Built as a parameterized List<SkipMonthEnum> so that each element is read through the
     * SkipMonthEnum adapter; a raw List class would not carry the element type.
     */
    private val nullableSkipMonthAdapter: JsonAdapter<List<SkipMonthEnum>?> =
            moshi.adapter(Types.newParameterizedType(
                    List::class.java,
                    SkipMonthEnum::class.java
            ), emptySet(), "skipMonths")

    private val standingOrderTypeAdapter: JsonAdapter<StandingOrderType> =
            moshi.adapter(StandingOrderType::class.java,
                    emptySet(),
                    "standingOrderType")

    private val localDateAdapter: JsonAdapter<LocalDate> =
            moshi.adapter(LocalDate::class.java,
                    emptySet(),
                    "validFromDate")

    /**
     * The reader must be positioned at the object's opening brace; on return it sits just past the
     * closing brace.
     */
    override fun fromJson(reader: JsonReader): StandingOrderResponse {
        reader.beginObject()
        // One holder per property, each starting null; for a required property null means "not
        // seen yet", and for a nullable one it is also the final value when the key is missing.
        var standingOrderActions: StandingOrderActions? = null
        var agreementId: String? = null
        var moneyResponse: MoneyResponse? = null
        var _beneficiaryName: String? = null
        var _cId: String? = null
        var _creditAccountNumber: String? = null
        var _debitAccountNumber: String? = null
        var _agreementFrequency: AgreementFrequency? = null
        var _lastPaymentDate: LocalDate? = null
        var _message: String? = null
        var _nextPaymentDate: LocalDate? = null
        var _skipMonth: List<SkipMonthEnum>? = null
        var _standingOrderType: StandingOrderType? = null
        var _validFromDate: LocalDate? = null
        var _validToDate: LocalDate? = null

        // A repeated key overwrites its earlier value, and a later null for a required key still
        // throws.
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for an unknown name, which it
            // leaves unconsumed.
            when (reader.selectName(options)) {
                0 -> {
                    standingOrderActions = standingOrderActionsAdapter.fromJson(reader)
                    // Rejects an explicit JSON null for actions at once, naming the property and
                    // the reader's path; each non-null property below uses the same guard.
                    standingOrderActions
                        ?: throw Util.unexpectedNull(
                            "actions",
                            "actions",
                            reader
                        )
                }
                1 -> {
                    agreementId = stringAdapter.fromJson(reader)
                    agreementId ?: throw Util.unexpectedNull(
                        "agreementId",
                        "agreementId",
                        reader
                    )
                }
                2 -> {
                    moneyResponse = moneyResponseAdapter.fromJson(reader)
                    moneyResponse ?: throw Util.unexpectedNull(
                        "amount",
                        "amount",
                        reader
                    )
                }
                // Nullable properties keep whatever the adapter returns, so a JSON null and a
                // missing key end up the same.
                3 -> {
                    _beneficiaryName = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    _cId = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    _creditAccountNumber = stringAdapter.fromJson(reader)
                    _creditAccountNumber ?: throw Util.unexpectedNull(
                        "creditAccountNumber",
                        "creditAccountNumber",
                        reader
                    )
                }
                6 -> {
                    _debitAccountNumber = stringAdapter.fromJson(reader)
                    _debitAccountNumber ?: throw Util.unexpectedNull(
                        "debitAccountNumber",
                        "debitAccountNumber",
                        reader
                    )
                }
                7 -> {
                    _agreementFrequency = agreementFrequencyAdapter.fromJson(reader)
                    _agreementFrequency ?: throw Util.unexpectedNull(
                        "frequency",
                        "frequency",
                        reader
                    )
                }
                8 -> {
                    _lastPaymentDate = nullableLocalDateAdapter.fromJson(reader)
                }
                9 -> {
                    _message = nullableStringAdapter.fromJson(reader)
                }
                10 -> {
                    _nextPaymentDate = nullableLocalDateAdapter.fromJson(reader)
                }
                11 -> {
                    _skipMonth = nullableSkipMonthAdapter.fromJson(reader)
                }
                12 -> {
                    _standingOrderType = standingOrderTypeAdapter.fromJson(reader)
                    _standingOrderType ?: throw Util.unexpectedNull(
                        "standingOrderType",
                        "standingOrderType",
                        reader
                    )
                }
                13 -> {
                    _validFromDate = localDateAdapter.fromJson(reader)
                    _validFromDate ?: throw Util.unexpectedNull(
                        "validFromDate",
                        "validFromDate",
                        reader
                    )
                }
                14 -> {
                    _validToDate = nullableLocalDateAdapter.fromJson(reader)
                }
                -1 -> {
                    // The unknown name must be consumed before its value can be skipped; skipValue
                    // discards a whole nested value, so {"extra":[1,2]} drops both "extra" and its
                    // entire array.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, so that an enclosing reader continues after this object.
        reader.endObject()
        // Required keys that never appeared fail here; Kotlin evaluates the arguments in order, so
        // if both actions and amount are missing the error names actions.
        return StandingOrderResponse(actions = standingOrderActions ?: throw Util.missingProperty(
            "actions",
            "actions",
            reader
        ),
                agreementId = agreementId ?: throw Util.missingProperty(
                    "agreementId",
                    "agreementId",
                    reader
                ),
                amount = moneyResponse ?: throw Util.missingProperty(
                    "amount",
                    "amount",
                    reader
                ),
                beneficiaryName = _beneficiaryName,
                cid = _cId,
                creditAccountNumber = _creditAccountNumber ?: throw Util.missingProperty(
                    "creditAccountNumber",
                    "creditAccountNumber",
                    reader
                ),
                debitAccountNumber = _debitAccountNumber ?: throw Util.missingProperty(
                    "debitAccountNumber",
                    "debitAccountNumber",
                    reader
                ),
                frequency = _agreementFrequency ?: throw Util.missingProperty(
                    "frequency",
                    "frequency",
                    reader
                ),
                lastPaymentDate = _lastPaymentDate,
                message = _message,
                nextPaymentDate = _nextPaymentDate,
                skipMonths = _skipMonth,
                standingOrderType = _standingOrderType ?: throw Util.missingProperty(
                    "standingOrderType",
                    "standingOrderType",
                    reader
                ),
                validFromDate = _validFromDate ?: throw Util.missingProperty(
                    "validFromDate",
                    "validFromDate",
                    reader
                ),
                validToDate = _validToDate)
    }

    /**
     * Writes all fifteen keys in declaration order, the same order as options; null values go
     * through the nullable adapters, so whether their keys appear depends on the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: StandingOrderResponse?) {
        // This adapter cannot write a null value; callers that need a JSON null must wrap it with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("actions")
        standingOrderActionsAdapter.toJson(writer, value_.actions)
        writer.name("agreementId")
        stringAdapter.toJson(writer, value_.agreementId)
        writer.name("amount")
        moneyResponseAdapter.toJson(writer, value_.amount)
        writer.name("beneficiaryName")
        nullableStringAdapter.toJson(writer, value_.beneficiaryName)
        writer.name("cid")
        nullableStringAdapter.toJson(writer, value_.cid)
        writer.name("creditAccountNumber")
        stringAdapter.toJson(writer, value_.creditAccountNumber)
        writer.name("debitAccountNumber")
        stringAdapter.toJson(writer, value_.debitAccountNumber)
        writer.name("frequency")
        agreementFrequencyAdapter.toJson(writer, value_.frequency)
        writer.name("lastPaymentDate")
        nullableLocalDateAdapter.toJson(writer, value_.lastPaymentDate)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("nextPaymentDate")
        nullableLocalDateAdapter.toJson(writer, value_.nextPaymentDate)
        writer.name("skipMonths")
        nullableSkipMonthAdapter.toJson(writer, value_.skipMonths)
        writer.name("standingOrderType")
        standingOrderTypeAdapter.toJson(writer, value_.standingOrderType)
        writer.name("validFromDate")
        localDateAdapter.toJson(writer, value_.validFromDate)
        writer.name("validToDate")
        nullableLocalDateAdapter.toJson(writer, value_.validToDate)
        writer.endObject()
    }

    /**
     * Gives the adapter a readable label when it is printed or logged.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(StandingOrderResponse)"
    }
}
