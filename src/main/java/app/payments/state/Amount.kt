/*
 * Entered amount as text, empty by default, with optional warning.
 */
package app.payments.state

import app.payment.limits.WarningArg

data class Amount(
    val value: String = "",
    val warning: WarningArg? = null
)
