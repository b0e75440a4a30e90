/*
 * Reads and writes OpenAccountResponse as a JSON object with the keys account and limitExceeded.
 * fromJson loops over the keys and dispatches each one by its index in options. It passes the
 * nested object to accountAdapter and the flag to limitExceededAdapter, then builds the response
 * after the object closes. The account may end up null, but limitExceeded must be present and
 * non-null. toJson writes both keys in the same order every time.
 */
package no.mivarex.common.data.entity.response.products

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class OpenAccountResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OpenAccountResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("account", "limitExceeded")

  private val accountAdapter: JsonAdapter<OpenAccountResponse.Account?> =
      moshi.adapter(OpenAccountResponse.Account::class.java, emptySet(), "account")

  private val limitExceededAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "limitExceeded")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("OpenAccountResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): OpenAccountResponse {
    var account: OpenAccountResponse.Account? = null
    var limitExceeded: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Whatever accountAdapter returns is kept, null included, and an absent key also leaves
        // account null.
        0 -> account = accountAdapter.fromJson(reader)
        1 -> limitExceeded = limitExceededAdapter.fromJson(reader) ?:
            throw unexpectedNull("limitExceeded", "limitExceeded", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OpenAccountResponse(
        account = account,
        limitExceeded = limitExceeded ?: throw missingProperty("limitExceeded", "limitExceeded",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: OpenAccountResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("account")
    accountAdapter.toJson(writer, value.account)
    writer.name("limitExceeded")
    limitExceededAdapter.toJson(writer, value.limitExceeded)
    writer.endObject()
  }
}
