/*
 * Converts a PageHeader to and from a two-key JSON object, title and productKey, both required
 * strings read through a single shared String adapter. Unknown keys are skipped. A null value for
 * either key throws at once, and an absent key throws when the object is built after endObject.
 */
package no.mivarex.common.data.entity.response.products

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProductsResponse_Header_PageHeaderJsonAdapter(moshi: Moshi) :
    JsonAdapter<ProductsResponse.Header.PageHeader>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "productKey")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  override fun toJson(writer: JsonWriter, value_: ProductsResponse.Header.PageHeader?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("productKey")
    stringAdapter.toJson(writer, value_.productKey)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): ProductsResponse.Header.PageHeader {
    var title: String? = null
    var productKey: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // With input {"productKey":"k","extra":1,"title":"t"} the loop sees 1, then -1, then 0, and
      // yields PageHeader(title = t, productKey = k).
      when (reader.selectName(options)) {
        0 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
              reader)
        }
        1 -> {
          productKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productKey",
              "productKey", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ProductsResponse.Header.PageHeader(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        productKey = productKey ?: throw Util.missingProperty("productKey", "productKey", reader)
    )
  }

  /**
   * The capacity 56 is the exact length of the built text: 21 characters for the prefix, 34 for
   * the type name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(56) {
    append("GeneratedJsonAdapter(").append("ProductsResponse.Header.PageHeader").append(')')
  }
}
