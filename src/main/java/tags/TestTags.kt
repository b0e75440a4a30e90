package tags

/**
 * Test tags of the card carousel's header, by which UI tests find its views.
 */
object TestTags {
    const val TITLE = "card_carousel_title"
    const val BUTTON = "card_carousel_button"
}
