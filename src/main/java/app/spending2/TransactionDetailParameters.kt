/*
 * Identifies one transaction for the detail screen, with default provider fields and forceUpdate
 * off.
 */
package app.spending2

data class TransactionDetailParameters(
    val accountIdentifier: String,
    val transactionId: String,
    val providerType: String? = "Internal",
    val providerId: String? = "DNB",
    val transactionScreenType: String,
    val forceUpdate: Boolean = false
)
