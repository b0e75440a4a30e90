package flags

import app.core.ConfigConstant

/*
 * The transaction details screen's remote-config flags (TransactionDetailsViewModel): off until the remote config turns
 * them on.
 */

/** The hide-in-spending switch on a transaction's details. */
object HideTransactionFlag : ConfigConstant<Boolean>(Boolean::class.java, "hide_transaction", false)

/** The spending hub: a transaction's category and hide switch show also outside the spending screens. */
object SpendingEnabledFlag : ConfigConstant<Boolean>(Boolean::class.java, "spending_enabled", false)

/** The category row with its move-category button, instead of the plain category row. */
object MoveCategoryFlag : ConfigConstant<Boolean>(Boolean::class.java, "move_category", false)

/** The transaction's tags shown grouped. */
object GroupedTagsFlag : ConfigConstant<Boolean>(Boolean::class.java, "grouped_tags", false)
