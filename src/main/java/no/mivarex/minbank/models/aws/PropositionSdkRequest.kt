/*
 * Request holding a list of ActivityAndPlacement scopes and a free-form xdmMap.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class PropositionSdkRequest(
  public val scopes: List<ActivityAndPlacement>,
  public val xdmMap: Map<String, Any>,
)
