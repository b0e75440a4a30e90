/*
 * Converts DirectDebitOtherBanksAgreementResponse to and from JSON objects with Moshi. The
 * constructor resolves one child adapter per value type from the supplied Moshi, and fromJson and
 * toJson send each of the ten JSON keys through those adapters. fromJson gathers values into
 * nullable locals while streaming the object. It then checks that every field except note was
 * present and non-null before it builds the response. The only state is the options and adapters
 * created at construction, which every call reuses.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import no.mivarex.common.data.entity.response.MoneyResponse

class DirectDebitOtherBanksAgreementResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DirectDebitOtherBanksAgreementResponse>() {
    /**
     * Key names in the order the when branches in fromJson expect. selectName returns the position
     * of a matched name (0 for amountTransactionLimit through 9 for status) or -1, so reordering
     * or inserting a name here without renumbering the branches would put values into the wrong
     * fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "amountTransactionLimit",
        "bankCode",
        "bankName",
        "bankNumber",
        "beneficiaryName",
        "cid",
        "creditAccountNumber",
        "debitAccountNumber",
        "note",
        "status"
    )

    private val moneyResponseAdapter: JsonAdapter<MoneyResponse> =
        moshi.adapter(MoneyResponse::class.java, emptySet(), "amountTransactionLimit")
    /**
     * One String adapter is shared by the six required String fields. The bankCode label only
     * names this lookup; each field passes its own name when an error is thrown.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "bankCode")
    private val bankNumberAdapter: JsonAdapter<BankNumberResponse> =
        moshi.adapter(BankNumberResponse::class.java, emptySet(), "bankNumber")
    /**
     * Separate String adapter for the one optional field, whose result is stored without a null
     * check.
     */
    private val noteAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "note")
    private val statusAdapter: JsonAdapter<DirectDebitStatus> =
        moshi.adapter(DirectDebitStatus::class.java, emptySet(), "status")

    /**
     * Reads one JSON object and either returns a fully populated response or throws. If a key
     * repeats, the later value replaces the earlier one. For example, an object with all nine
     * required keys and note set to null yields a response with a null note, while the same object
     * with cid set to null throws in the cid branch.
     */
    override fun fromJson(reader: JsonReader): DirectDebitOtherBanksAgreementResponse {
        // Null in these locals means the key has not been seen yet, and the checks after the loop
        // rely on that to detect absent keys.
        var amountTransactionLimit: MoneyResponse? = null
        var bankCode: String? = null
        var bankName: String? = null
        var bankNumber: BankNumberResponse? = null
        var beneficiaryName: String? = null
        var cid: String? = null
        var creditAccountNumber: String? = null
        var debitAccountNumber: String? = null
        var note: String? = null
        var status: DirectDebitStatus? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    amountTransactionLimit = moneyResponseAdapter.fromJson(reader)
                    // Catches an explicit JSON null for a required field while the reader is still
                    // at that value, so the error carries the reader's current path. Absent keys
                    // are caught after the loop instead.
                    if (amountTransactionLimit == null) {
                        throw Util.unexpectedNull(
                            "amountTransactionLimit",
                            "amountTransactionLimit",
                            reader
                        )
                    }
                }
                1 -> {
                    bankCode = stringAdapter.fromJson(reader)
                    if (bankCode == null) {
                        throw Util.unexpectedNull("bankCode", "bankCode", reader)
                    }
                }
                2 -> {
                    bankName = stringAdapter.fromJson(reader)
                    if (bankName == null) {
                        throw Util.unexpectedNull("bankName", "bankName", reader)
                    }
                }
                3 -> {
                    bankNumber = bankNumberAdapter.fromJson(reader)
                    if (bankNumber == null) {
                        throw Util.unexpectedNull("bankNumber", "bankNumber", reader)
                    }
                }
                4 -> {
                    beneficiaryName = stringAdapter.fromJson(reader)
                    if (beneficiaryName == null) {
                        throw Util.unexpectedNull("beneficiaryName", "beneficiaryName", reader)
                    }
                }
                5 -> {
                    cid = stringAdapter.fromJson(reader)
                    if (cid == null) {
                        throw Util.unexpectedNull("cid", "cid", reader)
                    }
                }
                6 -> {
                    creditAccountNumber = stringAdapter.fromJson(reader)
                    if (creditAccountNumber == null) {
                        throw Util.unexpectedNull(
                            "creditAccountNumber",
                            "creditAccountNumber",
                            reader
                        )
                    }
                }
                7 -> {
                    debitAccountNumber = stringAdapter.fromJson(reader)
                    if (debitAccountNumber == null) {
                        throw Util.unexpectedNull(
                            "debitAccountNumber",
                            "debitAccountNumber",
                            reader
                        )
                    }
                }
                // note is the only field allowed to be null or absent, so no check follows.
                8 -> note = noteAdapter.fromJson(reader)
                9 -> {
                    status = statusAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }
                }
                -1 -> {
                    // selectName does not consume a name it fails to match, so both the name and
                    // its value are skipped here. Without this, hasNext would stay true and the
                    // loop would meet the same name again and again.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, so missing-property errors are raised only after the whole
        // object has been read.
        reader.endObject()
        // A null here can only mean the key never appeared, since an explicit null has already
        // thrown inside the loop.
        if (amountTransactionLimit == null) {
            throw Util.missingProperty(
                "amountTransactionLimit", "amountTransactionLimit", reader
            )
        }
        if (bankCode == null) {
            throw Util.missingProperty("bankCode", "bankCode", reader)
        }
        if (bankName == null) {
            throw Util.missingProperty("bankName", "bankName", reader)
        }
        if (bankNumber == null) {
            throw Util.missingProperty("bankNumber", "bankNumber", reader)
        }
        if (beneficiaryName == null) {
            throw Util.missingProperty("beneficiaryName", "beneficiaryName", reader)
        }
        if (cid == null) {
            throw Util.missingProperty("cid", "cid", reader)
        }
        if (creditAccountNumber == null) {
            throw Util.missingProperty(
                "creditAccountNumber", "creditAccountNumber", reader
            )
        }
        if (debitAccountNumber == null) {
            throw Util.missingProperty(
                "debitAccountNumber", "debitAccountNumber", reader
            )
        }
        if (status == null) {
            throw Util.missingProperty("status", "status", reader)
        }
        // Named arguments keep the mapping independent of the constructor's parameter order. The
        // checks above smart-cast every required value to non-null.
        return DirectDebitOtherBanksAgreementResponse(
            amountTransactionLimit = amountTransactionLimit,
            bankCode = bankCode,
            bankName = bankName,
            bankNumber = bankNumber,
            beneficiaryName = beneficiaryName,
            cid = cid,
            creditAccountNumber = creditAccountNumber,
            debitAccountNumber = debitAccountNumber,
            note = note,
            status = status
        )
    }

    /**
     * Writes every key in the same order as options, including note when it is null. What a null
     * note produces in the output is left to noteAdapter and the writer.
     */
    override fun toJson(
        writer: JsonWriter,
        value: DirectDebitOtherBanksAgreementResponse?
    ) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in " +
                    ".nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("amountTransactionLimit")
        moneyResponseAdapter.toJson(writer, value.amountTransactionLimit)
        writer.name("bankCode")
        stringAdapter.toJson(writer, value.bankCode)
        writer.name("bankName")
        stringAdapter.toJson(writer, value.bankName)
        writer.name("bankNumber")
        bankNumberAdapter.toJson(writer, value.bankNumber)
        writer.name("beneficiaryName")
        stringAdapter.toJson(writer, value.beneficiaryName)
        writer.name("cid")
        stringAdapter.toJson(writer, value.cid)
        writer.name("creditAccountNumber")
        stringAdapter.toJson(writer, value.creditAccountNumber)
        writer.name("debitAccountNumber")
        stringAdapter.toJson(writer, value.debitAccountNumber)
        writer.name("note")
        noteAdapter.toJson(writer, value.note)
        writer.name("status")
        statusAdapter.toJson(writer, value.status)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(DirectDebitOtherBanksAgreementResponse)"
    }
}
