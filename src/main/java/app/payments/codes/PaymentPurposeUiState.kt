/*
 * Holds a payment purpose form; it is valid once text is entered and a code is chosen.
 */
package app.payments.codes

data class PaymentPurposeUiState(
    val description: String = "",
    val declarationCodes: List<DeclarationCode>,
    val selectedCodeId: Int? = null
) {
    fun isValid() = description.isNotEmpty() && selectedCodeId != null
}
