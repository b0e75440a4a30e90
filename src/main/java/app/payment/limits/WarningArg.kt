package app.payment.limits

/**
 * Warning with an optional string argument.
 *
 * @property code The type of message.
 * @property warningArg Optional argument of the warning.
 *
 */
data class WarningArg(
  val code: Int,
  val warningArg: String? = null,
)
