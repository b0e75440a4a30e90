/*
 * Converts HeroConfigAccountRequest values to and from two-key JSON objects with Moshi. fromJson
 * matches "account" and "sortingOrder" by index, skips any other key and requires both. toJson
 * writes both keys in that order.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HeroConfigAccountRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<HeroConfigAccountRequest>() {
  /**
   * Index 0 selects account and index 1 selects sortingOrder in fromJson, so the branch numbers
   * must follow this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("account", "sortingOrder")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "account")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "sortingOrder")

  public override fun toJson(writer: JsonWriter, value: HeroConfigAccountRequest?) {
    writeHeroConfigAccountRequest(writer, value)
  }

  public override fun fromJson(reader: JsonReader): HeroConfigAccountRequest {
    var account: String? = null
    var sortingOrder: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for account fails immediately, while an absent key is caught only after
        // endObject.
        0 -> account = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("account",
            "account", reader)
        1 -> sortingOrder = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("sortingOrder", "sortingOrder", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both properties are required. {"account":"x"} alone reaches this point and fails naming
    // sortingOrder.
    return HeroConfigAccountRequest(
        account = account ?: throw Util.missingProperty("account", "account", reader),
        sortingOrder = sortingOrder ?: throw Util.missingProperty("sortingOrder", "sortingOrder",
            reader)
    )
  }

  /**
   * A null request throws instead of writing JSON null, so wrap the adapter with nullSafe() where
   * a null may occur.
   */
  public fun writeHeroConfigAccountRequest(writer: JsonWriter, value_: HeroConfigAccountRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("account")
    stringAdapter.toJson(writer, value_.account)
    writer.name("sortingOrder")
    intAdapter.toJson(writer, value_.sortingOrder)
    writer.endObject()
  }

  /**
   * 46 = 21 prefix characters + 24 for HeroConfigAccountRequest + 1 closing parenthesis.
   */
  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("HeroConfigAccountRequest").append(')')
  }
}
