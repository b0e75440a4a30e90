/*
 * Holds one account's identifier with a mutable flag marking it visible.
 */
package no.mivarex.minbank.models.dto

data class SavingAccountFilterDto(
    val accountIdentifier: String,
    var visible: Boolean
)
