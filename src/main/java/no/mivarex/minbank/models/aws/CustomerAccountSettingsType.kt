/*
 * Lists the kinds of account setting: alias, hidden, primary or unknown.
 */
package no.mivarex.minbank.models.aws

enum class CustomerAccountSettingsType {
    ALIAS,
    HIDDEN,
    PRIMARY,
    UNKNOWN
}
