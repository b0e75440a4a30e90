/*
 * Wraps a single required TalvoVoStatus value under the status key.
 */
package no.mivarex.minbank.models.aws.brirozo

import com.squareup.moshi.JsonClass

@JsonClass(
  generateAdapter = true
)
data class TalvoVoStatusResponse(
  val status: TalvoVoStatus
)
