/*
 * Says whether a subscription's provider is internal, external or unknown.
 */
package no.mivarex.minbank.models.aws

enum class SubscriptionProviderType {
    Internal,
    External,
    Unknown,
}
