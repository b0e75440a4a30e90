/*
 * Turns a filter response into per-account visibility entries, copying each account's identifier
 * and visible flag one to one and keeping their order.
 */
package no.mivarex.minbank.models.dto

import no.mivarex.minbank.models.aws.SavingAccountFilterResponse
import no.mivarex.minbank.models.aws.SavingAccountsFilterResponse

fun SavingAccountsFilterResponse.toSavingAccountsFilterDto() =
    SavingAccountsFilterDto(
        filters = accounts.toSavingAccountFilterDtos(),
    )

fun List<SavingAccountFilterResponse>.toSavingAccountFilterDtos() =
    map {
        SavingAccountFilterDto(
            accountIdentifier = it.accountIdentifier,
            visible = it.visible,
        )
    }
