/*
 * Lists the three status values that SubscriptionStatusResponse can carry, UNKNOWN included.
 */
package no.mivarex.minbank.models.aws

enum class SubscriptionStatus {
    OPTED_IN,
    OPTED_OUT,
    UNKNOWN
}
