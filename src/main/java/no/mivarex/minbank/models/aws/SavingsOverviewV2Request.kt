/*
 * Pairs each program constant with its customerProgramType string, Primary or Secondary.
 */
package no.mivarex.minbank.models.aws

enum class SavingsOverviewV2Request(val customerProgramType: String) {
    PRIMARY("Primary"),SECONDARY("Secondary")
}
