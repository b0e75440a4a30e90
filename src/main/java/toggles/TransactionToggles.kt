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

/** How long the account filter waits after the last change before it searches, in milliseconds. */
object FilterDebounceToggle : ConfigConstant<Long>(Long::class.java, "filter_debounce", 300L)

/** How many transactions one page of the account filter's results holds. */
object TransactionPageSizeToggle : ConfigConstant<Long>(Long::class.java, "transaction_page_size", 20L)
