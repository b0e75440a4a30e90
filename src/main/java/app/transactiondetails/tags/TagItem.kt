package app.transactiondetails.tags

/**
 * One tag as shown in the tag sheet and the tag screens; tag is the tag's name, which is also
 * what the tag endpoints take.
 */
data class TagItem(
    val tag: String
)
