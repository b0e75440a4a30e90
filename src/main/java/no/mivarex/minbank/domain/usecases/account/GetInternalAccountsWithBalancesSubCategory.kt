package no.mivarex.minbank.domain.usecases.account

/**
 * The sub-category an account filter can narrow the internal accounts with balances to. Only
 * SAVINGS is asked for; a null sub-category in the filter means no narrowing.
 */
enum class GetInternalAccountsWithBalancesSubCategory {
    SAVINGS
}
