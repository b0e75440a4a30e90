/*
 * Maps QualificationInterestRateResponse to and from a JSON object with monthlyCost,
 * effectiveInterestRate and nominalInterestRate. It builds two adapters once per instance: one for
 * MoneyResponse and one String adapter shared by both rate fields. fromJson fills nullable locals
 * in whatever order the keys arrive, skips unknown keys and builds the result only once the object
 * is closed. toJson writes the three keys in declaration order.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import no.mivarex.common.data.entity.response.MoneyResponse

public class QualificationInterestRateResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<QualificationInterestRateResponse>() {
  /**
   * selectName returns 0, 1 or 2 by position in this list, and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("monthlyCost",
      "effectiveInterestRate", "nominalInterestRate")

  private val monthlyCostAdapter: JsonAdapter<MoneyResponse> =
      moshi.adapter(MoneyResponse::class.java, emptySet(), "monthlyCost")

  /**
   * Both rates are plain String values, so one adapter serves both; the rates stay as text and are
   * never parsed as numbers here.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "effectiveInterestRate")

  public override fun fromJson(reader: JsonReader): QualificationInterestRateResponse {
    var monthlyCost: MoneyResponse? = null
    var effectiveInterestRate: String? = null
    var nominalInterestRate: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> monthlyCost = monthlyCostAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("monthlyCost", "monthlyCost", reader)

        1 -> effectiveInterestRate = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("effectiveInterestRate", "effectiveInterestRate", reader)

        2 -> nominalInterestRate = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("nominalInterestRate", "nominalInterestRate", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each field still null at this point was absent from the JSON, so missingProperty throws and
    // names that field.
    return QualificationInterestRateResponse(
        monthlyCost = monthlyCost ?: throw Util.missingProperty("monthlyCost", "monthlyCost", reader),
        effectiveInterestRate = effectiveInterestRate ?: throw
            Util.missingProperty("effectiveInterestRate", "effectiveInterestRate", reader),
        nominalInterestRate = nominalInterestRate ?: throw
            Util.missingProperty("nominalInterestRate", "nominalInterestRate", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: QualificationInterestRateResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys go out in fixed order however they were read, with both rates written as JSON strings.
    writer.beginObject()
    writer.name("monthlyCost")
    monthlyCostAdapter.toJson(writer, value_.monthlyCost)
    writer.name("effectiveInterestRate")
    stringAdapter.toJson(writer, value_.effectiveInterestRate)
    writer.name("nominalInterestRate")
    stringAdapter.toJson(writer, value_.nominalInterestRate)
    writer.endObject()
  }

  /**
   * 55 matches the label length: 21 prefix characters, 33 for the type name and one parenthesis.
   */
  public override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("QualificationInterestRateResponse").append(')') }
}
