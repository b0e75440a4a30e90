package app.flags

import app.core.ConfigConstant

/**
 * Lets the user tag booked transactions on the transaction details screen. On unless the remote
 * config says otherwise.
 */
object TransactionTaggingToggle : ConfigConstant<Boolean>(Boolean::class.java, "transaction_tagging", true)
