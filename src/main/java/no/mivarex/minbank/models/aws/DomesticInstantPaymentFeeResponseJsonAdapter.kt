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
 * feeAmount must be present and non-null, and either failure throws instead of returning a
 * response.
 */
internal class DomesticInstantPaymentFeeResponseJsonAdapter(moshi: t_2) : h_2<DomesticInstantPaymentFeeResponse>() {

    private val options: m_2.a_2 = m_2.a_2.a("feeAmount")
    private val moneyResponseAdapter: h_2<MoneyResponse> = moshi.f(MoneyResponse::class.java, v0_2.d(), "feeAmount")

    override fun d(reader: m_2): DomesticInstantPaymentFeeResponse {
        var feeAmount: MoneyResponse? = null
        reader.c()
        while (reader.k()) {
            when (reader.S(options)) {
                -1 -> {
                    reader.i0()
                    reader.k0()
                }
                0 -> {
                    feeAmount = this.moneyResponseAdapter.d(reader)
                    if (feeAmount == null) {
                        val n: j_2 = b_2.x("feeAmount", "feeAmount", reader)
                        throw n
                    }
                }
            }
        }
        reader.h()
        // Reaching the constructor means branch 0 ran and its last value was non-null.
        if (feeAmount != null) {
            return DomesticInstantPaymentFeeResponse(feeAmount)
        }
        val nullableTransform: j_2 = b_2.o("feeAmount", "feeAmount", reader)
        throw nullableTransform
    }

    override fun k(writer: q_2, difr: DomesticInstantPaymentFeeResponse?) {
        // A null response is rejected instead of written.
        if (difr == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.f()
        writer.q("feeAmount")
        this.moneyResponseAdapter.k(writer, difr.feeAmount)
        writer.l()
    }

    override fun toString(): String {
        // 55 = 21 for the prefix + 33 for the class name + 1 for the parenthesis.
        val sb: StringBuilder = StringBuilder(55)
        sb.append("GeneratedJsonAdapter(")
        sb.append("DomesticInstantPaymentFeeResponse")
        sb.append(')')
        return sb.toString()
    }
}
