package app.payments.state2

/**
 * The purpose of an international payment as the user picked it: its description and the code id
 * that the payment request carries.
 */
data class PurposeData(
    val description: String,
    val codeId: Int,
)
