package app.card.epoxy

/**
 * A progress amount drawn against its maximum, as the balance summary's bar or donut shows it.
 */
data class IconResource(
    val value: Int,
    val max: Int
)
