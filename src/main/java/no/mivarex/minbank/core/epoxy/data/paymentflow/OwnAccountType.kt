package no.mivarex.minbank.core.epoxy.data.paymentflow

/**
 * Helps identifying own account
 */
enum class OwnAccountType { FROM, TO }
