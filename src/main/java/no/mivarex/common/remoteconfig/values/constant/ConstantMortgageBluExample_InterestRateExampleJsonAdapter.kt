/*
 * Maps InterestRateExample to and from a flat JSON object with amount, years, cost and total.
 * Parsing fills four nullable locals in whatever order the keys arrive and ignores unknown keys.
 * An explicit null fails at that key, and an absent key fails once the object closes. Serialising
 * emits the four keys in declaration order, with years as a JSON number through the Int adapter
 * and the three money values through one shared BigDecimal adapter.
 */
package no.mivarex.common.remoteconfig.values.constant

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class ConstantMortgageBluExample_InterestRateExampleJsonAdapter(moshi: Moshi) : JsonAdapter<ConstantMortgageBluExample.InterestRateExample>() {
  /**
   * Index 0 is amount, 1 is years, 2 is cost and 3 is total; the when branches below depend on
   * this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "years", "cost", "total")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "amount")

  /**
   * Moshi's Int adapter rejects values that are not whole numbers or fall outside Int range, so a
   * value such as 25.5 for years fails here.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "years")

  override fun toString(): String = "GeneratedJsonAdapter(ConstantMortgageBluExample.InterestRateExample)"

  override fun fromJson(reader: JsonReader): ConstantMortgageBluExample.InterestRateExample {
    var amount: BigDecimal? = null
    var years: Int? = null
    var cost: BigDecimal? = null
    var total: BigDecimal? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An unknown key gives -1; for example, an extra "rate" key is skipped together with its
      // value and does not affect the result.
      when (reader.selectName(options)) {
        0 -> amount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
            "amount", reader)
        1 -> years = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("years", "years",
            reader)
        2 -> cost = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cost", "cost",
            reader)
        3 -> total = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total",
            "total", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No cross-check is made between the fields, so a total that differs from amount plus cost is
    // accepted as read.
    return ConstantMortgageBluExample.InterestRateExample(
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        years = years ?: throw Util.missingProperty("years", "years", reader),
        cost = cost ?: throw Util.missingProperty("cost", "cost", reader),
        total = total ?: throw Util.missingProperty("total", "total", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ConstantMortgageBluExample.InterestRateExample?) {
    // A bare null has no object to write, so it is rejected unless the adapter is wrapped with
    // nullSafe.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    bigDecimalAdapter.toJson(writer, value.amount)
    writer.name("years")
    intAdapter.toJson(writer, value.years)
    writer.name("cost")
    bigDecimalAdapter.toJson(writer, value.cost)
    writer.name("total")
    bigDecimalAdapter.toJson(writer, value.total)
    writer.endObject()
  }
}
