package model

/**
 * A bank's address as the IBAN lookup gives it: the institution's name, its street line and its
 * country line, one text line each.
 */
data class BankAddress(
    val name: String,
    val street: String,
    val country: String,
)
