package promotion

import no.mivarex.minbank.models.aws.ActivityAndPlacement
import no.mivarex.minbank.models.aws.PromotionLocation
import no.mivarex.minbank.models.aws.PropositionSdkRequest

/**
 * The Adobe Target requests of PromotionRepository. Each promotion location is one decision scope,
 * named by the location's string for both its activity and its placement.
 */
internal object PropositionRequests {

    private val locations = PromotionLocation.values().filter { it != PromotionLocation.UNKNOWN }

    private fun scopeOf(location: PromotionLocation) =
        ActivityAndPlacement(location.toString(), location.toString())

    // The parameters of the analytics event logged for a click or a dismissal at the location.
    fun eventParams(location: PromotionLocation): Map<String, String> =
        mapOf("location" to location.toString())

    fun observeRequest(location: PromotionLocation) =
        PropositionSdkRequest(listOf(scopeOf(location)), emptyMap())

    // Dismisses the propositions of every location.
    fun dismissRequest() =
        PropositionSdkRequest(locations.map { scopeOf(it) }, mapOf("eventType" to "decisioning.propositionDismiss"))
}
