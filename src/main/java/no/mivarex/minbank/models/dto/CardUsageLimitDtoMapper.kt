/*
 * Maps the two usage limit response types onto one DTO. Fields are copied directly and the three
 * money values are converted with responseToDto. The two paths differ only in how
 * canUpdateCardUsageLimit is set.
 */
package no.mivarex.minbank.models.dto

import app.money.responseToDto
import no.mivarex.minbank.models.aws.CardUsageLimitResponse
import no.mivarex.minbank.models.aws.CardUsageLimitUpdateResponse

/**
 * canUpdateCardUsageLimit is taken from the response itself.
 */
fun CardUsageLimitResponse.toDtoFromResponse(): CardUsageLimitDto = CardUsageLimitDto(
    cardId = cardId,
    type = type,
    status = status,
    amountLimit = amountLimit.responseToDto(),
    maximumInput = maximumInput.responseToDto(),
    minimumInput = minimumInput.responseToDto(),
    performedBy = performedBy,
    timestamp = timestamp,
    canUpdateCardUsageLimit = canUpdateCardUsageLimit,
)

/**
 * The update response carries no update flag here, so the DTO always reports that the limit can be
 * updated.
 */
fun CardUsageLimitUpdateResponse.toDtoFromUpdateResponse(): CardUsageLimitDto = CardUsageLimitDto(
    cardId = cardId,
    type = type,
    status = status,
    amountLimit = amountLimit.responseToDto(),
    maximumInput = maximumInput.responseToDto(),
    minimumInput = minimumInput.responseToDto(),
    performedBy = performedBy,
    timestamp = timestamp,
    canUpdateCardUsageLimit = true,
)
