/*
 * Wraps a single SubscriptionStatus value taken from a status response.
 */
package no.mivarex.minbank.models.dto

import no.mivarex.minbank.models.aws.SubscriptionStatus

data class SubscriptionStatusDto(val status: SubscriptionStatus)
