/*
 * Converts PaymentValidationRuleRequest to and from a single-field JSON object with Moshi, using a
 * string adapter from the Moshi instance. Reading skips unknown keys and throws if
 * creditorAccountNumber is null or absent.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaymentValidationRuleRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<PaymentValidationRuleRequest>() {
  /**
   * selectName returns 0 for this name and -1 for any other key, matching the when branches.
   */
  private val options = JsonReader.Options.of("creditorAccountNumber")

  private val creditorAccountNumberAdapter = moshi.adapter<String>(String::class.java, emptySet(),
      "creditorAccountNumber")

  override fun toJson(writer: JsonWriter, value: PaymentValidationRuleRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("creditorAccountNumber")
    creditorAccountNumberAdapter.toJson(writer, value.creditorAccountNumber)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): PaymentValidationRuleRequest {
    var creditorAccountNumber: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A present key holding a JSON null fails here; a key that never appears is caught when
          // the object is built.
          creditorAccountNumber = creditorAccountNumberAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("creditorAccountNumber", "creditorAccountNumber", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PaymentValidationRuleRequest(
        creditorAccountNumber = creditorAccountNumber ?: throw
            Util.missingProperty("creditorAccountNumber", "creditorAccountNumber", reader)
    )
  }

  /**
   * Capacity 50 equals the length of the produced string
   * GeneratedJsonAdapter(PaymentValidationRuleRequest): 21 for the prefix, 28 for the name and 1
   * for the parenthesis.
   */
  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("PaymentValidationRuleRequest").append(')') }
}
