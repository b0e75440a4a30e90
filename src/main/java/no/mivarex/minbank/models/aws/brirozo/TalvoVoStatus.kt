/*
 * Enumerates the four states a status response can report.
 */
package no.mivarex.minbank.models.aws.brirozo

import com.squareup.moshi.JsonClass

@JsonClass(
  generateAdapter = false
)
enum class TalvoVoStatus {
  UNKNOWN,
  ACTIVE,
  INACTIVE,
  ACTIVATION_ERROR,
}
