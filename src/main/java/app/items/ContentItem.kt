package app.items

import kotlin.ranges.IntRange

/**
 * A styled or clickable range of a text. ClickableText and StyledText, both Java, are the kinds.
 */
abstract class ContentItem {
    abstract val itemModel: IntRange
}
