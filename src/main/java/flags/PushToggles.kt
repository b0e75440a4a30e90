package flags

import app.core.ConfigConstant

/*
 * Which push messages the app shows, one toggle per push type. Each is on until the remote config
 * turns it off.
 */
object NewEinvoicePushToggle : ConfigConstant<Boolean>(Boolean::class.java, "push_new_einvoice", true)

object EinvoicePushActionsToggle : ConfigConstant<Boolean>(Boolean::class.java, "push_einvoice_actions", true)

object FailedPaymentPushToggle : ConfigConstant<Boolean>(Boolean::class.java, "push_failed_payment", true)

object PaymentReceivePushToggle : ConfigConstant<Boolean>(Boolean::class.java, "push_payment_receive", true)

object MessagePushToggle : ConfigConstant<Boolean>(Boolean::class.java, "push_message", true)

object EinvoiceForwardPushToggle : ConfigConstant<Boolean>(Boolean::class.java, "push_einvoice_forward", true)

object ConsentPushToggle : ConfigConstant<Boolean>(Boolean::class.java, "push_consent", true)
