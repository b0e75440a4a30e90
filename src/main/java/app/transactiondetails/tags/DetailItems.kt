package app.transactiondetails.tags

/**
 * The detail rows of a transaction, in the order the details screen lists them.
 */
data class DetailItems(
    val items: List<DetailItem>
)
