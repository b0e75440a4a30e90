/*
 * Reads and writes InterestRateConfig as a JSON object with the keys nominalInterestRate,
 * effectiveInterestRate and example. fromJson walks the object once, accepts keys in any order and
 * stores each value in a nullable local. It skips unknown keys and throws a JsonDataException on
 * an explicit null or a missing key. toJson always writes the three keys in a fixed order. Both
 * rates share one BigDecimal adapter, and the nested example is handed to the InterestRateExample
 * adapter obtained from the same Moshi instance.
 */
package no.mivarex.common.remoteconfig.values.constant

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class ConstantMortgageBluExample_InterestRateConfigJsonAdapter(moshi: Moshi) : JsonAdapter<ConstantMortgageBluExample.InterestRateConfig>() {
  /**
   * The order of names here defines the indices that selectName returns in fromJson: 0 is nominal,
   * 1 is effective and 2 is example.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("nominalInterestRate",
      "effectiveInterestRate", "example")

  /**
   * One BigDecimal adapter serves both rate fields; the field name passed here is used only in
   * Moshi's error messages.
   */
  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "nominalInterestRate")

  /**
   * Resolved through Moshi, so the nested object is parsed by the InterestRateExample adapter.
   */
  private val exampleAdapter: JsonAdapter<ConstantMortgageBluExample.InterestRateExample> =
      moshi.adapter(ConstantMortgageBluExample.InterestRateExample::class.java,
      emptySet(), "example")

  override fun toString(): String = "GeneratedJsonAdapter(ConstantMortgageBluExample.InterestRateConfig)"

  override fun fromJson(reader: JsonReader): ConstantMortgageBluExample.InterestRateConfig {
    var nominalInterestRate: BigDecimal? = null
    var effectiveInterestRate: BigDecimal? = null
    var example: ConstantMortgageBluExample.InterestRateExample? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        // A JSON null fails at once with the key name, rather than later as a missing property.
        0 -> nominalInterestRate = bigDecimalAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("nominalInterestRate", "nominalInterestRate", reader)
        1 -> effectiveInterestRate = bigDecimalAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("effectiveInterestRate", "effectiveInterestRate", reader)
        2 -> example = exampleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("example",
            "example", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // All three locals are checked only after the whole object is read, so an error for a missing
    // key is raised at the object's end.
    reader.endObject()
    return ConstantMortgageBluExample.InterestRateConfig(
        nominalInterestRate = nominalInterestRate ?: throw
            Util.missingProperty("nominalInterestRate", "nominalInterestRate", reader),
        effectiveInterestRate = effectiveInterestRate ?: throw
            Util.missingProperty("effectiveInterestRate", "effectiveInterestRate", reader),
        example = example ?: throw Util.missingProperty("example", "example", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ConstantMortgageBluExample.InterestRateConfig?) {
    // Writing null directly is rejected; callers needing nullable output must wrap this adapter
    // with nullSafe.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("nominalInterestRate")
    bigDecimalAdapter.toJson(writer, value.nominalInterestRate)
    writer.name("effectiveInterestRate")
    bigDecimalAdapter.toJson(writer, value.effectiveInterestRate)
    writer.name("example")
    exampleAdapter.toJson(writer, value.example)
    writer.endObject()
  }
}
