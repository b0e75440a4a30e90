/*
 * Serializes ProductEligibilityRequest to a JSON object with productId and signingRedirectUrl, and
 * parses it back. fromJson matches each key against options and decodes both values through the
 * single stringAdapter. It discards unknown keys together with their values, and builds the
 * request only after endObject. If either field is null in the JSON or absent from it, the read
 * stops with an exception. toJson writes productId first, then signingRedirectUrl.
 */
package no.mivarex.common.data.entity.response.products

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ProductEligibilityRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProductEligibilityRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("productId", "signingRedirectUrl")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "productId")

  /**
   * 47 is the final length: 21 prefix characters, 25 for the name, and 1 closing parenthesis.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("ProductEligibilityRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): ProductEligibilityRequest {
    var productId: String? = null
    var signingRedirectUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> productId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("productId",
            "productId", reader)
        1 -> signingRedirectUrl = stringAdapter.fromJson(reader) ?:
            throw unexpectedNull("signingRedirectUrl", "signingRedirectUrl", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // If a key appears twice, the later value has already overwritten the earlier one by the time
    // the checks below run.
    reader.endObject()
    return ProductEligibilityRequest(
        productId = productId ?: throw missingProperty("productId", "productId", reader),
        signingRedirectUrl = signingRedirectUrl ?:
            throw missingProperty("signingRedirectUrl", "signingRedirectUrl", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ProductEligibilityRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("productId")
    stringAdapter.toJson(writer, value.productId)
    writer.name("signingRedirectUrl")
    stringAdapter.toJson(writer, value.signingRedirectUrl)
    writer.endObject()
  }
}
