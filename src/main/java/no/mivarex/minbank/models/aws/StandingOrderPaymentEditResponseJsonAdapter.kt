/*
 * Converts StandingOrderPaymentEditResponse to and from JSON for Moshi, with one String and one
 * Boolean delegate. toJson writes both keys in a fixed order; fromJson reads keys in any order,
 * skips unknown ones and builds the object only after the closing brace. Both fields are required,
 * so a null value or an absent key fails.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StandingOrderPaymentEditResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StandingOrderPaymentEditResponse>() {
  /**
   * selectName maps authorizationId to 0 and scaRequired to 1, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("authorizationId", "scaRequired")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "authorizationId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "scaRequired")

  override fun toString(): String = "GeneratedJsonAdapter(${"StandingOrderPaymentEditResponse"})"

  override fun toJson(writer: JsonWriter, value: StandingOrderPaymentEditResponse?): Unit {
    if (value == null) {
      // A null top-level value is refused; wrapping with nullSafe() writes JSON null instead.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("authorizationId")
    stringAdapter.toJson(writer, value.authorizationId)
    writer.name("scaRequired")
    booleanAdapter.toJson(writer, value.scaRequired)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): StandingOrderPaymentEditResponse {
    var authorizationId: String? = null
    var scaRequired: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> authorizationId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("authorizationId", "authorizationId", reader)
        // A JSON null for scaRequired fails here rather than defaulting to false.
        1 -> scaRequired = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("scaRequired", "scaRequired", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absence is checked only now: {"authorizationId": "x"} gets through the loop and fails here
    // on the missing scaRequired.
    return StandingOrderPaymentEditResponse(
        authorizationId = authorizationId ?: throw
            Util.missingProperty("authorizationId", "authorizationId", reader),
        scaRequired = scaRequired ?: throw Util.missingProperty("scaRequired", "scaRequired", reader)
    )
  }
}
