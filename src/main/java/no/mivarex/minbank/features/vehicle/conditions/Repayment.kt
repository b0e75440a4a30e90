package no.mivarex.minbank.features.vehicle.conditions

/**
 * The repayment section of the loan conditions: the monthly due day, the account the repayments
 * come from, and the KID.
 */
data class Repayment(
    val monthlyRepaymentDate: String,
    val repaymentAccount: String,
    val kid: String?
) {
    /** The names the conditions' payment section reads: the monthly due day and the repayment account. */
    val paymentDate: String get() = monthlyRepaymentDate
    val extraPaymentAccount: String get() = repaymentAccount
}
