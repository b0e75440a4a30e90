/*
 * Maps the form field kinds text, textbox, dropdown and checkbox from JSON to constants.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.Json

enum class FieldTypeResponse {
  @Json(name = "text")
  TEXT,

  @Json(name = "textbox")
  TEXTBOX,

  @Json(name = "dropdown")
  DROPDOWN,

  @Json(name = "checkbox")
  CHECKBOX,

  UNKNOWN;
}
