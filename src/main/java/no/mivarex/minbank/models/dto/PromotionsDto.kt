/*
 * Holds one promotion for display: its placement location, id and content.
 */
package no.mivarex.minbank.models.dto

import no.mivarex.minbank.models.aws.PromotionContent
import no.mivarex.minbank.models.aws.PromotionLocation

data class PromotionsDto(
    val location: PromotionLocation,
    val id: String,
    val content: PromotionContent
)
