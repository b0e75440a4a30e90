package app.items

import model.TextRange

/**
 * Sealed, so subclasses must share this package and module.
 */
sealed class ContentItem {
    abstract val itemModel: TextRange
}
