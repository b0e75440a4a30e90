/*
 * Two-constant enum giving the direction of a money flow, INCOMING or OUTGOING.
 */
package no.mivarex.minbank.models.aws

enum class MoneyInOutIndicator {
    INCOMING,
    OUTGOING
}
