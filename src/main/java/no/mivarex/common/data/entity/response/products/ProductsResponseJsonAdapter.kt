/*
 * Reads and writes the top-level ProductsResponse object, handing its two keys to a list adapter
 * for products and an object adapter for header. Both fields are required. Parsing loops over the
 * keys in whatever order they arrive, then builds the response once the object closes, and throws
 * if either key was absent.
 */
package no.mivarex.common.data.entity.response.products

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ProductsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ProductsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("products", "header")

  /**
   * Types.newParameterizedType keeps the element type, so Moshi returns a list adapter that
   * decodes each element as a Product rather than as a raw map.
   */
  private val productsAdapter: JsonAdapter<List<ProductsResponse.Product>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ProductsResponse.Product::class.java), emptySet(), "products")

  private val headerAdapter: JsonAdapter<ProductsResponse.Header> =
      moshi.adapter(ProductsResponse.Header::class.java, emptySet(), "header")

  override fun toJson(writer: JsonWriter, value_: ProductsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("products")
    productsAdapter.toJson(writer, value_.products)
    writer.name("header")
    headerAdapter.toJson(writer, value_.header)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): ProductsResponse {
    var products: List<ProductsResponse.Product>? = null
    var header_: ProductsResponse.Header? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null is rejected at once, while an empty array passes and yields an
          // empty list.
          products = productsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("products",
              "products", reader)
        }
        1 -> {
          header_ = headerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("header_",
              "header", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ProductsResponse(
        products = products ?: throw Util.missingProperty("products", "products", reader),
        header = header_ ?: throw Util.missingProperty("header_", "header", reader)
    )
  }

  /**
   * The capacity 38 equals the length of the returned text: 21 characters for the prefix, 16 for
   * the type name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(38) {
    append("GeneratedJsonAdapter(").append("ProductsResponse").append(')')
  }
}
