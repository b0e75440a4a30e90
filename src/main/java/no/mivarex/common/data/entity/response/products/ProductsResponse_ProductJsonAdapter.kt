/*
 * Converts a ProductsResponse.Product to and from a JSON object with Moshi, reading keys in any
 * order and always writing them in one fixed order. fromJson matches each key against the options
 * table, decodes its value with the delegate adapter for that type, and holds it in a local
 * variable until the object closes. Then it builds the Product, which needs every field except
 * ssoUrl. The delegate adapters are fetched from the Moshi instance once, in the constructor, and
 * reused on every call.
 */
package no.mivarex.common.data.entity.response.products

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import no.mivarex.common.data.entity.response.products.ProductsResponse.EligibilityStatus
import no.mivarex.common.data.entity.response.products.ProductsResponse.Product

class ProductsResponse_ProductJsonAdapter(moshi: Moshi) : JsonAdapter<Product>() {
  /**
   * Each name's position in this list is the case number that selectName returns in fromJson, so
   * reordering or inserting a name changes which branch handles each key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("systemSortingOrder", "description",
      "type", "name", "eligibilityStatus", "productKey", "productId", "ssoUrl")

  /**
   * Non-null Int adapter: a JSON null for systemSortingOrder comes back as null, and fromJson
   * turns that into an unexpectedNull error.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "systemSortingOrder")

  /**
   * This one non-null String adapter is shared by description, type, name, productKey and
   * productId.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "description")

  private val eligibilityStatusAdapter: JsonAdapter<EligibilityStatus> =
      moshi.adapter(EligibilityStatus::class.java, emptySet(), "eligibilityStatus")

  /**
   * ssoUrl gets a separate nullable adapter so that a JSON null is stored as null rather than
   * rejected.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "ssoUrl")

  /**
   * The capacity is exact: 21 characters for "GeneratedJsonAdapter(", 24 for the type name and 1
   * for ')' make 46.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("ProductsResponse.Product").append(')')
  }

  override fun fromJson(reader: JsonReader): Product {
    // Every local starts as null, so after the loop null means the key never appeared, or for
    // ssoUrl that it was absent or null.
    var systemSortingOrder: Int? = null
    var description: String? = null
    var type: String? = null
    var name: String? = null
    var eligibilityStatus: EligibilityStatus? = null
    var productKey: String? = null
    var productId: String? = null
    var ssoUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For -1, both the name and its value are skipped so the reader stays lined up on name/value
      // pairs. If a key repeats, its last value overwrites the earlier one.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A key that is present with a null value fails here with unexpectedNull. A key that is
        // absent fails later with missingProperty when the Product is built, so {"name":null} and
        // {} give different errors.
        0 -> {
          systemSortingOrder = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "systemSortingOrder", "systemSortingOrder", reader)
        }
        1 -> {
          description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
              "description", reader)
        }
        2 -> {
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        }
        3 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        }
        4 -> {
          eligibilityStatus = eligibilityStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "eligibilityStatus", "eligibilityStatus", reader)
        }
        5 -> {
          productKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productKey",
              "productKey", reader)
        }
        6 -> {
          productId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productId",
              "productId", reader)
        }
        7 -> {
          // No null check here, because ssoUrl is the only optional field.
          ssoUrl = nullableStringAdapter.fromJson(reader)
        }
      }
    }
    // Consumes the closing brace; the reader must finish the object before the caller reads
    // anything else.
    reader.endObject()
    // Required fields are checked in argument order, so if several are missing only the first one
    // is reported, with systemSortingOrder checked before description.
    return Product(
        systemSortingOrder = systemSortingOrder ?: throw Util.missingProperty("systemSortingOrder",
            "systemSortingOrder", reader),
        description = description ?: throw Util.missingProperty("description", "description", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        eligibilityStatus = eligibilityStatus ?: throw Util.missingProperty("eligibilityStatus",
            "eligibilityStatus", reader),
        productKey = productKey ?: throw Util.missingProperty("productKey", "productKey", reader),
        productId = productId ?: throw Util.missingProperty("productId", "productId", reader),
        ssoUrl = ssoUrl
    )
  }

  override fun toJson(writer: JsonWriter, value_: Product?) {
    // Null values are rejected here; writing a nullable Product needs the nullSafe() wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The writer uses the same delegate adapters as the reader, so what it writes can be read back
    // by fromJson.
    writer.beginObject()
    writer.name("systemSortingOrder")
    intAdapter.toJson(writer, value_.systemSortingOrder)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("eligibilityStatus")
    eligibilityStatusAdapter.toJson(writer, value_.eligibilityStatus)
    writer.name("productKey")
    stringAdapter.toJson(writer, value_.productKey)
    writer.name("productId")
    stringAdapter.toJson(writer, value_.productId)
    writer.name("ssoUrl")
    nullableStringAdapter.toJson(writer, value_.ssoUrl)
    writer.endObject()
  }
}
