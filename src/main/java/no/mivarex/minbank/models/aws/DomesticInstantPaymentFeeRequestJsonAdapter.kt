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
 * All three fields are required: a null value fails inside the loop, and an absent one fails after
 * it.
 */
internal class DomesticInstantPaymentFeeRequestJsonAdapter(moshi: t_2) : h_2<DomesticInstantPaymentFeeRequest>() {

    /**
     * Positions 0 to 2 here are the branch numbers in d, so keep both in step.
     */
    private val options: m_2.a_2 = m_2.a_2.a("amount", "creditAccountNumber", "debitAccountNumber")
    private val moneyResponseAdapter: h_2<MoneyResponse> = moshi.f(MoneyResponse::class.java, v0_2.d(), "amount")
    /**
     * One non-null string adapter serves both account numbers, with the null checks in d enforcing
     * that.
     */
    private val stringAdapter: h_2<String> = moshi.f(String::class.java, v0_2.d(), "creditAccountNumber")

    override fun d(reader: m_2): DomesticInstantPaymentFeeRequest {
        var amount: MoneyResponse? = null
        var creditAccountNumber: String? = null
        var debitAccountNumber: String? = null
        reader.c()
        while (reader.k()) {
            when (reader.S(options)) {
                -1 -> {
                    reader.i0()
                    reader.k0()
                }
                0 -> {
                    amount = this.moneyResponseAdapter.d(reader)
                    if (amount == null) {
                        val n: j_2 = b_2.x("amount", "amount", reader)
                        throw n
                    }
                }
                1 -> {
                    creditAccountNumber = this.stringAdapter.d(reader)
                    if (creditAccountNumber == null) {
                        val n: j_2 = b_2.x("creditAccountNumber", "creditAccountNumber", reader)
                        throw n
                    }
                }
                2 -> {
                    debitAccountNumber = this.stringAdapter.d(reader)
                    if (debitAccountNumber == null) {
                        val n: j_2 = b_2.x("debitAccountNumber", "debitAccountNumber", reader)
                        throw n
                    }
                }
            }
        }
        reader.h()
        // Checks run amount, creditAccountNumber, debitAccountNumber, so only the first missing
        // field is named.
        if (amount == null) {
            val nullableTransform: j_2 = b_2.o("amount", "amount", reader)
            throw nullableTransform
        }
        if (creditAccountNumber == null) {
            val nullableTransform2: j_2 = b_2.o("creditAccountNumber", "creditAccountNumber", reader)
            throw nullableTransform2
        }
        if (debitAccountNumber != null) {
            return DomesticInstantPaymentFeeRequest(amount, creditAccountNumber, debitAccountNumber)
        }
        val nullableTransform3: j_2 = b_2.o("debitAccountNumber", "debitAccountNumber", reader)
        throw nullableTransform3
    }

    override fun k(writer: q_2, dip_fr: DomesticInstantPaymentFeeRequest?) {
        if (dip_fr == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The output order is always amount, creditAccountNumber, debitAccountNumber.
        writer.f()
        writer.q("amount")
        this.moneyResponseAdapter.k(writer, dip_fr.amount)
        writer.q("creditAccountNumber")
        this.stringAdapter.k(writer, dip_fr.creditAccountNumber)
        writer.q("debitAccountNumber")
        this.stringAdapter.k(writer, dip_fr.debitAccountNumber)
        writer.l()
    }

    override fun toString(): String {
        // 54 = 21 for the prefix + 32 for the class name + 1 for the parenthesis.
        val sb: StringBuilder = StringBuilder(54)
        sb.append("GeneratedJsonAdapter(")
        sb.append("DomesticInstantPaymentFeeRequest")
        sb.append(')')
        return sb.toString()
    }
}
