package app.transactiondetails.tags

/**
 * A list of tags handed to the composables as one value.
 */
data class TagList(
    val tags: List<TagItem>
)
