package no.mivarex.minbank.models.aws

import he.v0_2
import nd.h_2
import nd.j_2
import nd.m_2
import nd.q_2
import nd.t_2
import no.mivarex.common.data.entity.response.MoneyResponse
import pd.b_2

/**
 * Every non-nullable property of DirectDebitResponse must be present and non-null in the input, or
 * reading throws instead of returning.
 */
internal class DirectDebitResponseJsonAdapter(moshi: t_2) : h_2<DirectDebitResponse>() {

    /**
     * A name's position in this list is its branch number in d, so reorder the list and the
     * branches together or values land in the wrong fields.
     */
    private val options: m_2.a_2 = m_2.a_2.a("note", "suspendedToDate", "suspendedFromDate", "debitAccountNumber", "beneficiaryName", "creditAccountNumber", "amountMonthlyLimit", "objectId", "status", "cid")
    private val nullableStringAdapter: h_2<String?> = moshi.f(String::class.java, v0_2.d(), "note")
    private val stringAdapter: h_2<String> = moshi.f(String::class.java, v0_2.d(), "debitAccountNumber")
    private val moneyResponseAdapter: h_2<MoneyResponse?> = moshi.f(MoneyResponse::class.java, v0_2.d(), "amountMonthlyLimit")
    private val directDebitStatusAdapter: h_2<DirectDebitStatus> = moshi.f(DirectDebitStatus::class.java, v0_2.d(), "status")

    override fun d(reader: m_2): DirectDebitResponse {
        // Every local starts null, so after the loop a null required field means its name never
        // appeared.
        var note: String? = null
        var suspendedToDate: String? = null
        var suspendedFromDate: String? = null
        var debitAccountNumber: String? = null
        var beneficiaryName: String? = null
        var creditAccountNumber: String? = null
        var amountMonthlyLimit: MoneyResponse? = null
        var objectId: String? = null
        var status: DirectDebitStatus? = null
        var cid: String? = null
        reader.c()
        while (reader.k()) {
            when (reader.S(options)) {
                -1 -> {
                    // A -1 result matches no position in options and sets no field.
                    reader.i0()
                    reader.k0()
                }
                // Optional fields accept null, and when a name repeats, the last value read wins.
                0 -> note = this.nullableStringAdapter.d(reader)
                1 -> suspendedToDate = this.nullableStringAdapter.d(reader)
                2 -> suspendedFromDate = this.nullableStringAdapter.d(reader)
                3 -> {
                    // A required field given as null fails at once, even if an earlier occurrence
                    // had set it.
                    debitAccountNumber = this.stringAdapter.d(reader)
                    if (debitAccountNumber == null) {
                        val n: j_2 = b_2.x("debitAccountNumber", "debitAccountNumber", reader)
                        throw n
                    }
                }
                4 -> {
                    beneficiaryName = this.stringAdapter.d(reader)
                    if (beneficiaryName == null) {
                        val n: j_2 = b_2.x("beneficiaryName", "beneficiaryName", reader)
                        throw n
                    }
                }
                5 -> {
                    creditAccountNumber = this.stringAdapter.d(reader)
                    if (creditAccountNumber == null) {
                        val n: j_2 = b_2.x("creditAccountNumber", "creditAccountNumber", reader)
                        throw n
                    }
                }
                6 -> amountMonthlyLimit = this.moneyResponseAdapter.d(reader)
                7 -> {
                    objectId = this.stringAdapter.d(reader)
                    if (objectId == null) {
                        val n: j_2 = b_2.x("objectId", "objectId", reader)
                        throw n
                    }
                }
                8 -> {
                    status = this.directDebitStatusAdapter.d(reader)
                    if (status == null) {
                        val n: j_2 = b_2.x("status", "status", reader)
                        throw n
                    }
                }
                9 -> {
                    cid = this.stringAdapter.d(reader)
                    if (cid == null) {
                        val n: j_2 = b_2.x("cid", "cid", reader)
                        throw n
                    }
                }
            }
        }
        reader.h()
        // Required fields are checked in declaration order, so only the first missing one is
        // reported.
        if (debitAccountNumber == null) {
            val nullableTransform: j_2 = b_2.o("debitAccountNumber", "debitAccountNumber", reader)
            throw nullableTransform
        }
        if (beneficiaryName == null) {
            val nullableTransform2: j_2 = b_2.o("beneficiaryName", "beneficiaryName", reader)
            throw nullableTransform2
        }
        if (creditAccountNumber == null) {
            val nullableTransform3: j_2 = b_2.o("creditAccountNumber", "creditAccountNumber", reader)
            throw nullableTransform3
        }
        if (objectId == null) {
            val nullableTransform4: j_2 = b_2.o("objectId", "objectId", reader)
            throw nullableTransform4
        }
        if (status == null) {
            val nullableTransform5: j_2 = b_2.o("status", "status", reader)
            throw nullableTransform5
        }
        // cid is checked last, so the constructor runs only once all six required values are
        // non-null.
        if (cid != null) {
            return DirectDebitResponse(note, suspendedToDate, suspendedFromDate, debitAccountNumber, beneficiaryName, creditAccountNumber, amountMonthlyLimit, objectId, status, cid)
        }
        val nullableTransform6: j_2 = b_2.o("cid", "cid", reader)
        throw nullableTransform6
    }

    override fun k(writer: q_2, direct_dt: DirectDebitResponse?) {
        // Null is rejected instead of written; the message points callers to nullSafe() for
        // nullable values.
        if (direct_dt == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All ten names are written in this fixed order on every call, whatever order the input
        // used.
        writer.f()
        writer.q("note")
        this.nullableStringAdapter.k(writer, direct_dt.note)
        writer.q("suspendedToDate")
        this.nullableStringAdapter.k(writer, direct_dt.suspendedToDate)
        writer.q("suspendedFromDate")
        this.nullableStringAdapter.k(writer, direct_dt.suspendedFromDate)
        writer.q("debitAccountNumber")
        this.stringAdapter.k(writer, direct_dt.debitAccountNumber)
        writer.q("beneficiaryName")
        this.stringAdapter.k(writer, direct_dt.beneficiaryName)
        writer.q("creditAccountNumber")
        this.stringAdapter.k(writer, direct_dt.creditAccountNumber)
        writer.q("amountMonthlyLimit")
        this.moneyResponseAdapter.k(writer, direct_dt.amountMonthlyLimit)
        writer.q("objectId")
        this.stringAdapter.k(writer, direct_dt.objectId)
        writer.q("status")
        this.directDebitStatusAdapter.k(writer, direct_dt.status)
        writer.q("cid")
        this.stringAdapter.k(writer, direct_dt.cid)
        writer.l()
    }

    override fun toString(): String {
        // 41 is the exact length: 21 for the prefix, 19 for the class name and 1 for the closing
        // parenthesis.
        val sb: StringBuilder = StringBuilder(41)
        sb.append("GeneratedJsonAdapter(")
        sb.append("DirectDebitResponse")
        sb.append(')')
        return sb.toString()
    }
}
