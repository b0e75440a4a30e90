/*
 * Row with a title, right-side text, and an optional content-description string.
 */
package app.transactiondetails.tags

data class DetailItem(
    val title: String,
    val rightSideDescription: String,
    val rightSideTextContentDescription: String? = null,
)
