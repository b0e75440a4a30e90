package no.mivarex.minbank.models.dto

/**
 * The stored visibility filter of the saving accounts, one entry per account. An empty list means
 * no filter has been stored yet.
 */
data class SavingAccountsFilterDto(
    val filters: List<SavingAccountFilterDto>
)
