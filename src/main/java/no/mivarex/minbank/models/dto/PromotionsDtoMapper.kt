/*
 * Converts promotion responses into PromotionsDto values in two ways. A list of PromotionsResponse
 * items is copied field by field. A single PromotionResponseSdk has its subtype checked, and that
 * subtype picks which PromotionContent variant is built.
 */
package no.mivarex.minbank.models.dto

import no.mivarex.minbank.models.aws.PromotionContent
import no.mivarex.minbank.models.aws.PromotionResponseSdk
import no.mivarex.minbank.models.aws.PromotionsResponse

/**
 * Keeps the order and length of the input, and an empty list maps to an empty list.
 */
fun List<PromotionsResponse>.toPromotionsDtos() = map {
    PromotionsDto(
        location = it.location,
        id = it.id,
        content = it.content
    )
}

/**
 * The result type is nullable because only the two subtypes handled below produce a PromotionsDto.
 */
fun PromotionResponseSdk.toPromotionsDto() = when (this) {
    is PromotionResponseSdk.MarketingAccountPlaceholder -> {
        // A null link becomes an empty string through orEmpty, while the other fields are copied
        // as they are.
        PromotionsDto(
            content = PromotionContent.MarketingAccountPlaceholder(
                label = this@toPromotionsDto.label,
                link = link.orEmpty(),
                title = title,
                message = message,
                icon = icon
            ),
            location = this@toPromotionsDto.location,
            id = this@toPromotionsDto.id
        )
    }

    is PromotionResponseSdk.MarketingStandaloneContextual -> {
        PromotionsDto(
            content = PromotionContent.MarketingStandaloneContextual(
                label = this@toPromotionsDto.label,
                link = this@toPromotionsDto.link,
                title = this@toPromotionsDto.title,
                message = this@toPromotionsDto.message,
                illustration = this@toPromotionsDto.illustration,
                requireSSO = this@toPromotionsDto.requireSSO
            ),
            location = this@toPromotionsDto.location,
            id = this@toPromotionsDto.id
        )
    }

    else -> {
        // Any other subtype yields null, so the caller has to handle a missing result.
        null
    }
}
