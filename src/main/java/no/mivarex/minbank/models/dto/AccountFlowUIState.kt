package no.mivarex.minbank.models.dto

/**
 * Both fields have defaults, so AccountFlowUIState() starts with no payment type chosen.
 */
data class AccountFlowUIState(
    val paymentType: PaymentType? = null,
    val data: AccountValidationData = AccountValidationData()
) {
    /** The validation data, as the account pickers (AccountSelectFragment, AccountSelectViewModel) name it. */
    val accountValidationData: AccountValidationData
        get() = data
}
