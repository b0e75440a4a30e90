/*
 * Maps ProductsResponse.Header to a JSON object with pageTitle, pageDescription and pageHeader,
 * all required and non-null. Both text fields share one String adapter, and the header entries go
 * through a list adapter whose elements are PageHeader objects. Writing always emits the three
 * keys in that order. Reading accepts them in any order, ignores extra keys and validates them
 * after the closing brace.
 */
package no.mivarex.common.data.entity.response.products

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ProductsResponse_HeaderJsonAdapter(moshi: Moshi) : JsonAdapter<ProductsResponse.Header>() {
  private val options: JsonReader.Options = JsonReader.Options.of("pageTitle", "pageDescription",
      "pageHeader")

  /**
   * One adapter serves both pageTitle and pageDescription, since each is a plain non-null String
   * with no qualifier annotations.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "pageTitle")

  private val pageHeaderListAdapter: JsonAdapter<List<ProductsResponse.Header.PageHeader>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ProductsResponse.Header.PageHeader::class.java), emptySet(), "pageHeader")

  override fun toJson(writer: JsonWriter, value_: ProductsResponse.Header?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pageTitle")
    stringAdapter.toJson(writer, value_.pageTitle)
    writer.name("pageDescription")
    stringAdapter.toJson(writer, value_.pageDescription)
    writer.name("pageHeader")
    pageHeaderListAdapter.toJson(writer, value_.pageHeader)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): ProductsResponse.Header {
    var pageTitle: String? = null
    var pageDescription: String? = null
    var pageHeader: List<ProductsResponse.Header.PageHeader>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Indices follow the order given to Options.of: 0 is pageTitle, 1 is pageDescription, 2 is
      // pageHeader and -1 is anything else.
      when (reader.selectName(options)) {
        0 -> {
          pageTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageTitle",
              "pageTitle", reader)
        }
        1 -> {
          pageDescription = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageDescription",
              "pageDescription", reader)
        }
        2 -> {
          pageHeader = pageHeaderListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageHeader",
              "pageHeader", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Missing keys are checked only after this point, so a body like {"pageTitle":"A"} fails on
    // pageDescription, the first absent key in argument order.
    reader.endObject()
    return ProductsResponse.Header(
        pageTitle = pageTitle ?: throw Util.missingProperty("pageTitle", "pageTitle", reader),
        pageDescription = pageDescription ?: throw Util.missingProperty("pageDescription",
            "pageDescription", reader),
        pageHeader = pageHeader ?: throw Util.missingProperty("pageHeader", "pageHeader", reader)
    )
  }

  override fun toString(): String = buildString(45) {
    append("GeneratedJsonAdapter(").append("ProductsResponse.Header").append(')')
  }
}
