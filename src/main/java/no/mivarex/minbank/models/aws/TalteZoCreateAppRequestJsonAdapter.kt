/*
 * Turns TalteZoCreateAppRequest into a two-key JSON object and back. loanAmount goes through
 * Moshi's int adapter, and productCode goes through whatever adapter Moshi supplies for
 * TalteZoProductCode. Both keys are required when reading, and unknown keys are skipped.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import no.mivarex.minbank.models.TalteZoProductCode

class TalteZoCreateAppRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TalteZoCreateAppRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("loanAmount", "productCode")

  private val loanAmountAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "loanAmount")

  private val productCodeAdapter: JsonAdapter<TalteZoProductCode> =
      moshi.adapter(TalteZoProductCode::class.java,
      emptySet(), "productCode")

  public override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("TalteZoCreateAppRequest").append(')') }

  public override fun fromJson(reader: JsonReader): TalteZoCreateAppRequest {
    var loanAmount: Int? = null
    var productCode: TalteZoProductCode? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The Int? local starts as null so that a missing key can be detected after the loop. For
        // example, reading loanAmount 5000 stores 5000, but an object without the key keeps null
        // and fails in the constructor call below.
        0 -> loanAmount = loanAmountAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("loanAmount", "loanAmount", reader)
        1 -> productCode = productCodeAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("productCode", "productCode", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both checks run after endObject, so the whole object is consumed before a missing key is
    // reported.
    return TalteZoCreateAppRequest(
        loanAmount = loanAmount ?: throw Util.missingProperty("loanAmount", "loanAmount", reader),
        productCode = productCode ?: throw Util.missingProperty("productCode", "productCode",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: TalteZoCreateAppRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written loanAmount first, then productCode, whatever order they had when read.
    writer.beginObject()
    writer.name("loanAmount")
    loanAmountAdapter.toJson(writer, value_.loanAmount)
    writer.name("productCode")
    productCodeAdapter.toJson(writer, value_.productCode)
    writer.endObject()
  }
}
