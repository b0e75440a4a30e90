package formatting

import app.util.StringUtils

/**
 * An account number as the payment APIs take it: without its separators (as the recipients
 * screen passes it to the validation-rules request). PaymentFlowViewModel's callers import it.
 */
fun String.encode(): String = StringUtils.removeSeparators(this)
