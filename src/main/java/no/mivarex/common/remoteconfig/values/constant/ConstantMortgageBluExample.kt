/*
 * Defines a remote-config constant under the key CONSTANT_MORTGAGE_BLU_EXAMPLE whose value is a
 * mortgage rate pair plus a worked loan example. The built-in default is passed to ConfigConstant,
 * and the two nested classes are the shape that the JSON adapters read and write.
 */
package no.mivarex.common.remoteconfig.values.constant

import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import app.core.ConfigConstant
import strings.StringLookup

object ConstantMortgageBluExample : ConfigConstant<ConstantMortgageBluExample.InterestRateConfig>(
    type = ConstantMortgageBluExample.InterestRateConfig::class.java,
    key = "CONSTANT_MORTGAGE_BLU_EXAMPLE",
    defaultValue = ConstantMortgageBluExample.InterestRateConfig(
        nominalInterestRate = BigDecimal(StringLookup.a(14144)),
        effectiveInterestRate = BigDecimal("2.09"),
        example = ConstantMortgageBluExample.InterestRateExample(
            amount = BigDecimal("2000000"),
            years = 25,
            cost = BigDecimal("562790"),
            total = BigDecimal("2562790"),
        ),
    ),
) {

    /**
     * The annotation makes Moshi use ConstantMortgageBluExample_InterestRateConfigJsonAdapter for
     * this type.
     */
    @JsonClass(generateAdapter = true)
    data class InterestRateConfig(
        val nominalInterestRate: BigDecimal,
        val effectiveInterestRate: BigDecimal,
        val example: InterestRateExample,
    )

    /**
     * Not a data class, so two instances with equal figures are still unequal and have no
     * generated toString.
     */
    @JsonClass(generateAdapter = true)
    class InterestRateExample(
        val amount: BigDecimal,
        val years: Int,
        val cost: BigDecimal,
        val total: BigDecimal,
    )
}
