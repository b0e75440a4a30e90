/*
 * Converts StandingOrderPaymentEditDto to and from a JSON object with two required keys,
 * authorizationId and scaRequired, reusing Moshi's String and Boolean adapters for the values.
 * Reading matches each key against a precomputed options table and rejects null or missing values
 * with Moshi's errors.
 */
package no.mivarex.minbank.models.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class StandingOrderPaymentEditDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<StandingOrderPaymentEditDto>() {
  /**
   * The positions here are the selectName results handled in fromJson: 0 is authorizationId and 1
   * is scaRequired.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("authorizationId", "scaRequired")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "authorizationId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "scaRequired")

  override fun toJson(writer: JsonWriter, value: StandingOrderPaymentEditDto?) {
    if (value == null) {
      // A null value is rejected rather than written as JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("authorizationId")
    this.stringAdapter.toJson(writer, value.authorizationId)
    writer.name("scaRequired")
    this.booleanAdapter.toJson(writer, value.scaRequired)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): StandingOrderPaymentEditDto {
    var authorizationId: String? = null
    var scaRequired: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An unknown key returns -1 and is skipped along with its value, so extra fields in the
      // object are ignored.
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          authorizationId = this.stringAdapter.fromJson(reader)
          if (authorizationId == null) {
            throw Util.unexpectedNull("authorizationId", "authorizationId", reader)
          }
        }
        1 -> {
          scaRequired = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scaRequired", "scaRequired", reader)
        }
      }
    }
    reader.endObject()

    // A key absent from the object leaves its local variable null, which raises missingProperty
    // here. A duplicate key keeps the last value read.
    return StandingOrderPaymentEditDto(
        authorizationId ?: throw Util.missingProperty("authorizationId", "authorizationId", reader),
        scaRequired ?: throw Util.missingProperty("scaRequired", "scaRequired", reader)
    )
  }

  override fun toString(): String {
    return buildString(49) {
      append("GeneratedJsonAdapter(").append("StandingOrderPaymentEditDto").append(')')
    }
  }
}
