package flags

import app.core.ConfigConstant

/**
 * Lets the spending screens open a sub-category's or a merchant's transactions from their rows. On
 * until the remote config turns it off.
 */
object SpendingDrillDown : ConfigConstant<Boolean>(Boolean::class.java, "spending_drill_down", true)
