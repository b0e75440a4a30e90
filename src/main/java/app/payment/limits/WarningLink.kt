package app.payment.limits

/**
 * Warning Link.
 *
 * @property code The type of message.
 * @property warningLink Optional link of the warning.
 *
 */
data class WarningLink(
  val code: Int,
  val warningLink: Int? = null,
)
