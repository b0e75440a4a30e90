/*
 * Two constants; an exhaustive when over this enum needs branches for RECURRING and STOPPED.
 */
package no.mivarex.minbank.models.aws

enum class RecurringStatus {
    RECURRING,
    STOPPED
}
