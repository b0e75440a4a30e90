package no.mivarex.minbank.features.payments.agreements.directdebit.details

/**
 * The charged account as the details screen shows it: accountNumber is the account's id (read out by
 * accessibility), account the "name (masked number)" text and owner the account's label.
 */
data class AccountSummary(
    val accountNumber: String,
    val account: String,
    val owner: String
)
