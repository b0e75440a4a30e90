/*
 * Builds widget rows from server responses and reorders them by making copies with a new
 * sortOrder.
 */
package no.mivarex.minbank.models.dto

import app.money.responseToDto
import no.mivarex.minbank.models.aws.BalanceWidgetResponse

/**
 * Returns a changed copy and leaves the receiver as it was.
 */
internal fun BalanceWidgetDto.withSortOrder(sortOrder: Int) =
    this.copy(sortOrder = sortOrder)

/**
 * The initial sortOrder comes from the user's userSortingOrder, and a null balance stays null.
 */
internal fun BalanceWidgetResponse.toBalanceWidgetDto() =
    BalanceWidgetDto(
        sortOrder = userSortingOrder,
        displayName = displayName,
        accountType = accountType,
        displayBalance = displayBalance?.responseToDto(),
        id = id
    )
