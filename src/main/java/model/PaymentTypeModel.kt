package model

/**
 * The payment type screen's state: the service fee of an international payment, as the remote
 * config's fee constant gives it (30 when no value has come).
 */
data class PaymentTypeModel(val amount: String = "30")
