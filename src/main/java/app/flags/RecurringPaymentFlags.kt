package app.flags

import app.core.ConfigConstant

// The buttons of the recurring payments overview (RecurringPaymentOverviewViewModel), each offered while its flag is on.

/** Offers a new recurring payment from the overview's button. */
object NewPaymentToggle : ConfigConstant<Boolean>(Boolean::class.java, "recurring_payment_new_payment", true)

/** Offers a new recurring transfer from the overview's button. */
object NewTransferToggle : ConfigConstant<Boolean>(Boolean::class.java, "recurring_payment_new_transfer", true)
