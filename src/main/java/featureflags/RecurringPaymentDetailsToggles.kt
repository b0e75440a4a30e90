package featureflags

import app.core.ConfigConstant

/*
 * The recurring payment details' edit button (RecurringPaymentDetailsViewModel, PaymentStateMapper's
 * badges): offered for payment orders and for transfer orders while their toggle is on. The keys
 * and defaults are this branch's choice (they are not in the source).
 */
object DetailsFeatureToggle : ConfigConstant<Boolean>(Boolean::class.java, "recurring_payment_edit", true)

object SecondaryDetailsFeatureToggle : ConfigConstant<Boolean>(Boolean::class.java, "recurring_transfer_edit", true)
