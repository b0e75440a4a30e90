/*
 * Closed set of teaser parts, so a when over them can be exhaustive. Title, description and
 * double-box parts each carry a sortingOrder, while UnknownComponentDto is a singleton with no
 * data.
 */
package no.mivarex.minbank.models.dto

sealed interface TeaserComponentDto {

    data class TitleComponentDto(
        val sortingOrder: Int,
        val text: String
    ) : TeaserComponentDto

    data class DescriptionComponentDto(
        val sortingOrder: Int,
        val text: String
    ) : TeaserComponentDto

    data class DoubleBoxComponentDto(
        val box1: BoxDto,
        val box2: BoxDto,
        val sortingOrder: Int
    ) : TeaserComponentDto

    object UnknownComponentDto : TeaserComponentDto

}
