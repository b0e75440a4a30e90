package featureflags

import app.core.ConfigConstant

/*
 * The remote-config flags of the spending transfers and uncategorised list, by the names it reads them.
 */

/** Long press or the edit action selects several transactions to move at once; off unless the remote config turns it on. */
object FlagSettingBulkEdit : ConfigConstant<Boolean>(Boolean::class.java, "spending_bulk_edit", false)

/** Moving opens the sheet with suggested categories (the same remote flag as FeatureFlag.SUGGESTED_RECATEGORISATION). */
object FlagSettingSuggestedRecategorisation : ConfigConstant<Boolean>(Boolean::class.java, "suggested_recategorisation", false)

/** A transaction's row opens its details (the same remote flag as featuretoggles.TransactionDetailsToggle). */
object FlagSettingTransactionDetails : ConfigConstant<Boolean>(Boolean::class.java, "spending_transaction_details", true)
