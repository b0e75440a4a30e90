/*
 * Converts between JSON objects and ConstantMinPlatformVersion values through Moshi. All six keys
 * are required. fromJson collects them into nullable locals while scanning the object and calls
 * the constructor directly once the object ends, and toJson writes them back in options order. One
 * String adapter from Moshi handles expireDate and all four text fields, and expireDate is kept as
 * a plain string without any parsing.
 */
package no.mivarex.common.data.entity.response.remoteconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import no.mivarex.common.data.entity.response.remoteconfig.ConfigResponse.ConstantMinPlatformVersion

class ConfigResponse_ConstantMinPlatformVersionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ConstantMinPlatformVersion>() {
  /**
   * selectName indices follow this order: 0 is minSdk, 1 is expireDate, then titleEn,
   * descriptionEn, titleNo and descriptionNo.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("minSdk", "expireDate",
      "titleEn", "descriptionEn", "titleNo", "descriptionNo")

  private val minSdkAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "minSdk")

  /**
   * Shared by all five string properties, not only expireDate.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "expireDate")

  override fun fromJson(reader: JsonReader): ConstantMinPlatformVersion {
    var minSdk: Int? = null
    var expireDate: String? = null
    var titleEn: String? = null
    var descriptionEn: String? = null
    var titleNo: String? = null
    var descriptionNo: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Keys not in options give -1 and are skipped with their values; a duplicated key overwrites
      // the earlier value.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          minSdk = minSdkAdapter.fromJson(reader)
          // A key that is present with a JSON null fails here with unexpectedNull, while a key
          // that never appears is caught later by missingProperty, so the two errors tell those
          // cases apart.
          if (minSdk == null) {
            throw unexpectedNull("minSdk", "minSdk", reader)
          }
        }
        1 -> {
          expireDate = stringAdapter.fromJson(reader)
          if (expireDate == null) {
            throw unexpectedNull("expireDate", "expireDate", reader)
          }
        }
        2 -> {
          titleEn = stringAdapter.fromJson(reader)
          if (titleEn == null) {
            throw unexpectedNull("titleEn", "titleEn", reader)
          }
        }
        3 -> {
          descriptionEn = stringAdapter.fromJson(reader)
          if (descriptionEn == null) {
            throw unexpectedNull("descriptionEn", "descriptionEn", reader)
          }
        }
        4 -> {
          titleNo = stringAdapter.fromJson(reader)
          if (titleNo == null) {
            throw unexpectedNull("titleNo", "titleNo", reader)
          }
        }
        5 -> {
          descriptionNo = stringAdapter.fromJson(reader)
          if (descriptionNo == null) {
            throw unexpectedNull("descriptionNo", "descriptionNo", reader)
          }
        }
      }
    }
    reader.endObject()
    // No property has a default, so no mask or reflective constructor is needed. Arguments are
    // checked in the order written, so the first absent key raises the error. Example: JSON with
    // only minSdk and expireDate fails on titleEn.
    return ConstantMinPlatformVersion(
        minSdk = minSdk ?: throw missingProperty("minSdk", "minSdk", reader),
        expireDate = expireDate ?: throw missingProperty("expireDate", "expireDate", reader),
        titleEn = titleEn ?: throw missingProperty("titleEn", "titleEn", reader),
        descriptionEn = descriptionEn ?: throw missingProperty("descriptionEn", "descriptionEn",
            reader),
        titleNo = titleNo ?: throw missingProperty("titleNo", "titleNo", reader),
        descriptionNo = descriptionNo ?: throw missingProperty("descriptionNo", "descriptionNo",
            reader)
        )
  }

  /**
   * Rejects a null value instead of writing JSON null, then writes the six keys in the same order
   * as options.
   */
  override fun toJson(writer: JsonWriter, value: ConstantMinPlatformVersion?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("minSdk")
    minSdkAdapter.toJson(writer, value.minSdk)
    writer.name("expireDate")
    stringAdapter.toJson(writer, value.expireDate)
    writer.name("titleEn")
    stringAdapter.toJson(writer, value.titleEn)
    writer.name("descriptionEn")
    stringAdapter.toJson(writer, value.descriptionEn)
    writer.name("titleNo")
    stringAdapter.toJson(writer, value.titleNo)
    writer.name("descriptionNo")
    stringAdapter.toJson(writer, value.descriptionNo)
    writer.endObject()
  }

  override fun toString(): String = buildString(63) {
      append("GeneratedJsonAdapter(").append("ConfigResponse.ConstantMinPlatformVersion")
      .append(')') }
}
