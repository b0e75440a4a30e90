/*
 * Maps the JSON data type strings int, double and string to constants.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.Json

enum class FieldDataTypeResponse {
  @Json(name = "int")
  INT,

  @Json(name = "double")
  DOUBLE,

  @Json(name = "string")
  STRING,

  UNKNOWN;
}
