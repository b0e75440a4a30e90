/*
 * Converts TalteZoCreditDecisionResponse to and from JSON by matching keys against a fixed name
 * table and passing each value to a child adapter that is fetched once from Moshi at construction.
 * fromJson gathers values into nullable locals in whatever key order the input has, and builds the
 * data class only after the closing brace. toJson forwards to writeResponse, which writes all
 * seven keys in one fixed order. One String adapter serves three properties and one MoneyResponse
 * adapter serves two.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import no.mivarex.common.data.entity.response.MoneyResponse
import com.squareup.moshi.internal.Util

/**
 * Reads and writes TalteZoCreditDecisionResponse under fixed key names. Unknown keys are
 * skipped, and a missing or null key for any property fails the read.
 */
class TalteZoCreditDecisionResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TalteZoCreditDecisionResponse>() {
    /**
     * Key table for selectName: the position of each name is the index that fromJson's branches
     * test. Reordering or inserting a name here must be mirrored in those branches; moving
     * "grantedAmount" to the front, for example, would send its value into branch 0 and the String
     * adapter.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("defaultInterestRate", "effectiveInterestRate",
        "creditDecisionCode", "requestedLoanAmount", "grantedAmount", "grantedAmountLessThanRequested",
        "decisionMessageText")

    /**
     * Reads and writes defaultInterestRate, effectiveInterestRate and decisionMessageText; the
     * trailing name is only the first property that uses it, passed to Moshi with the lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "defaultInterestRate")

    private val creditDecisionCodeAdapter: JsonAdapter<CreditDecisionCode> =
        moshi.adapter(CreditDecisionCode::class.java, emptySet(), "creditDecisionCode")

    /**
     * Shared by requestedLoanAmount and grantedAmount, so both amounts go through whatever adapter
     * this Moshi instance holds for MoneyResponse.
     */
    private val moneyResponseAdapter: JsonAdapter<MoneyResponse> = moshi.adapter(MoneyResponse::class.java,
        emptySet(), "requestedLoanAmount")

    /**
     * Boolean::class.java is the primitive boolean class, so Moshi supplies its primitive boolean
     * adapter.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "grantedAmountLessThanRequested")

    override fun toJson(writer: JsonWriter, value: TalteZoCreditDecisionResponse?) {
        return writeResponse(writer, value);
    }

    /**
     * A local stays null until its key is seen, so null means "not yet read". A key that appears
     * twice keeps its later value, because each branch simply reassigns.
     */
    override fun fromJson(reader: JsonReader): TalteZoCreditDecisionResponse {
        var defaultInterestRate: String? = null
        var effectiveInterestRate: String? = null
        var creditDecisionCode: CreditDecisionCode? = null
        var requestedLoanAmount: MoneyResponse? = null
        var grantedAmount: MoneyResponse? = null
        var grantedAmountLessThanRequested: Boolean? = null
        var decisionMessageText: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for an unlisted key; for
            // example, "grantedAmount" yields 4.
            when (reader.selectName(this.options)) {
                0 -> {
                    // A key present with JSON null fails at once with unexpectedNull, for example
                    // {"defaultInterestRate": null}. An absent key is reported only after the
                    // loop, by missingProperty.
                    defaultInterestRate = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "defaultInterestRate",
                        "defaultInterestRate",
                        reader
                    )
                }
                1 -> {
                    effectiveInterestRate = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "effectiveInterestRate",
                        "effectiveInterestRate",
                        reader
                    )
                }
                2 -> {
                    creditDecisionCode =
                        this.creditDecisionCodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "creditDecisionCode",
                            "creditDecisionCode",
                            reader
                        )
                }
                3 -> {
                    requestedLoanAmount =
                        this.moneyResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "requestedLoanAmount",
                            "requestedLoanAmount",
                            reader
                        )
                }
                4 -> {
                    grantedAmount = this.moneyResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "grantedAmount",
                        "grantedAmount",
                        reader
                    )
                }
                5 -> grantedAmountLessThanRequested =
                    this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "grantedAmountLessThanRequested",
                        "grantedAmountLessThanRequested",
                        reader
                    )
                6 -> {
                    decisionMessageText = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "decisionMessageText",
                        "decisionMessageText",
                        reader
                    )
                }
                -1 -> {
                    // An unlisted key has its name and whole value consumed, nested objects
                    // included, so the loop stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace before the checks below, so the reader is already past the
        // object when a missing key is reported.
        reader.endObject()
        // An object that lacks, say, grantedAmount ends the loop with that local still null and
        // fails here with missingProperty naming it.
        return TalteZoCreditDecisionResponse(
            defaultInterestRate = defaultInterestRate ?: throw Util.missingProperty(
                "defaultInterestRate",
                "defaultInterestRate",
                reader
            ),
            effectiveInterestRate = effectiveInterestRate ?: throw Util.missingProperty(
                "effectiveInterestRate",
                "effectiveInterestRate",
                reader
            ),
            creditDecisionCode = creditDecisionCode ?: throw Util.missingProperty(
                "creditDecisionCode",
                "creditDecisionCode",
                reader
            ),
            requestedLoanAmount = requestedLoanAmount ?: throw Util.missingProperty(
                "requestedLoanAmount",
                "requestedLoanAmount",
                reader
            ),
            grantedAmount = grantedAmount ?: throw Util.missingProperty("grantedAmount", "grantedAmount", reader),
            grantedAmountLessThanRequested = grantedAmountLessThanRequested ?: throw Util.missingProperty(
                "grantedAmountLessThanRequested",
                "grantedAmountLessThanRequested",
                reader
            ),
            decisionMessageText = decisionMessageText ?: throw Util.missingProperty(
                "decisionMessageText",
                "decisionMessageText",
                reader
            ),
        )
    }

    /**
     * Also callable directly. A null response throws NullPointerException, so nullable values need
     * the adapter wrapped with nullSafe().
     */
    fun writeResponse(writer: JsonWriter, response: TalteZoCreditDecisionResponse?): Unit {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // run makes the writer the receiver, so beginObject and name act on it. The qualified
        // this@ reaches the adapter's fields, and the bare this passed to each toJson is the
        // writer.
        writer.run {
            beginObject()
            name("defaultInterestRate")
            this@TalteZoCreditDecisionResponseJsonAdapter.stringAdapter.toJson(this, response.defaultInterestRate)
            name("effectiveInterestRate")
            this@TalteZoCreditDecisionResponseJsonAdapter.stringAdapter.toJson(this, response.effectiveInterestRate)
            name("creditDecisionCode")
            this@TalteZoCreditDecisionResponseJsonAdapter.creditDecisionCodeAdapter.toJson(
                this,
                response.creditDecisionCode
            )
            name("requestedLoanAmount")
            this@TalteZoCreditDecisionResponseJsonAdapter.moneyResponseAdapter.toJson(
                this,
                response.requestedLoanAmount
            )
            name("grantedAmount")
            this@TalteZoCreditDecisionResponseJsonAdapter.moneyResponseAdapter.toJson(
                this,
                response.grantedAmount
            )
            name("grantedAmountLessThanRequested")
            this@TalteZoCreditDecisionResponseJsonAdapter.booleanAdapter.toJson(
                this,
                response.grantedAmountLessThanRequested
            )
            name("decisionMessageText")
            this@TalteZoCreditDecisionResponseJsonAdapter.stringAdapter.toJson(this, response.decisionMessageText)
            // Every property is written and none is skipped, so this output read back by fromJson
            // always supplies all seven keys.
            endObject()
        }
    }

    /**
     * A capacity of 59 fits "GeneratedJsonAdapter(TalteZoCreditDecisionResponse)" exactly:
     * 21 + 37 + 1 characters.
     */
    override fun toString(): String = StringBuilder(59).append("GeneratedJsonAdapter(").append("TalteZoCreditDecisionResponse").append(')').toString()
}
