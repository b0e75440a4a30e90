/*
 * Pairs an activity identifier with a placement identifier, both non-null strings.
 */
package no.mivarex.minbank.models.aws

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActivityAndPlacement(
        val activityId: String,
        val placementId : String
)
