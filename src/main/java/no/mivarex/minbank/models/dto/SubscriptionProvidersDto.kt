/*
 * Holds a provider's logo key and display text for a subscription provider.
 */
package no.mivarex.minbank.models.dto

data class SubscriptionProvidersDto(
    val logoAccessKey:String,
    val subscriptionText: String)
