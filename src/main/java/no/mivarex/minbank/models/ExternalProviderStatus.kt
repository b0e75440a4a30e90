/*
 * Opt-in state toward an external provider: opted in, not opted in, or expired.
 */
package no.mivarex.minbank.models

enum class ExternalProviderStatus {
    OPTED_IN,
    NOT_OPTED_IN,
    EXPIRED
}
