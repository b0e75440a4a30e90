/*
 * Six account type constants ending in UNKNOWN, with no fields or behaviour.
 */
package no.mivarex.minbank.models.aws

enum class OpenAccountType {
    CURRENT,
    SAVINGS,
    SUPER_SAVINGS,
    YOUTH_HOME_SAVINGS,
    YOUTH_HOME_SAVINGS_START,
    UNKNOWN
}
