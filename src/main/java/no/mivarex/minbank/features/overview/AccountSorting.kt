package no.mivarex.minbank.features.overview

import no.mivarex.minbank.models.dto.AccountDto

/**
 * The accounts in overview order (OverviewSortingKt.sortAccounts): user order first, then provider
 * type, provider id and system order.
 */
@Suppress("UNCHECKED_CAST")
fun List<AccountDto>.sortAccounts(): List<AccountDto> = OverviewSortingKt.sortAccounts(this) as List<AccountDto>
