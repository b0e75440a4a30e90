/*
 * Decodes and encodes OpenAccountResponse.Account, a JSON object with three string keys. fromJson
 * accepts the keys in any order and routes each one by its index in options to the one shared
 * stringAdapter. It skips unknown keys along with their values. All three fields are required: a
 * null value fails as it is read, and an absent key fails after the object is closed. toJson emits
 * the keys in declaration order.
 */
package no.mivarex.common.data.entity.response.products

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class OpenAccountResponse_AccountJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OpenAccountResponse.Account>() {
  /**
   * Positions 0, 1 and 2 must stay aligned with the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("accountIdentifier", "providerId",
      "providerType")

  /**
   * One adapter serves all three fields, since each one is a String.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "accountIdentifier")

  /**
   * The capacity of 49 is the exact result length: 21 characters for the prefix, 27 for the type
   * name, and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("OpenAccountResponse.Account").append(')')
  }

  override fun fromJson(reader: JsonReader): OpenAccountResponse.Account {
    var accountIdentifier: String? = null
    var providerId: String? = null
    var providerType: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> accountIdentifier = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
            "accountIdentifier", "accountIdentifier", reader)
        1 -> providerId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("providerId",
            "providerId", reader)
        2 -> providerType = stringAdapter.fromJson(reader) ?: throw unexpectedNull("providerType",
            "providerType", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OpenAccountResponse.Account(
        accountIdentifier = accountIdentifier ?:
            throw missingProperty("accountIdentifier", "accountIdentifier", reader),
        providerId = providerId ?: throw missingProperty("providerId", "providerId", reader),
        providerType = providerType ?: throw missingProperty("providerType", "providerType", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: OpenAccountResponse.Account?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("accountIdentifier")
    stringAdapter.toJson(writer, value.accountIdentifier)
    writer.name("providerId")
    stringAdapter.toJson(writer, value.providerId)
    writer.name("providerType")
    stringAdapter.toJson(writer, value.providerType)
    writer.endObject()
  }
}
