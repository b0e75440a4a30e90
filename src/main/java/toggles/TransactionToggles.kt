package toggles

import app.core.ConfigConstant

/*
 * The toggles that the account transaction list checks for each row, in the feature-toggle store.
 */

/** Shows a transaction's message and attachment indicators. */
object MessageAndAttachmentsToggle : ConfigConstant<Boolean>(Boolean::class.java, "message_and_attachments", true)

/** Shows a transaction's receipt indicator. */
object ReceiptToggle : ConfigConstant<Boolean>(Boolean::class.java, "receipt", true)

/** Opens the transaction details when a row is clicked. */
object TransactionClickToggle : ConfigConstant<Boolean>(Boolean::class.java, "transaction_click", true)
