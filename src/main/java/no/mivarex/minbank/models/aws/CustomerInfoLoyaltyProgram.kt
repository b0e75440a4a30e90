/*
 * Six loyalty program constants; declaration order fixes each one's ordinal.
 */
package no.mivarex.minbank.models.aws

enum class CustomerInfoLoyaltyProgram {
    NONE,
    DNB_YOUNG,
    DNB_PLUS,
    DNB_SAGA,
    DNB_PRIVATE_BANKING,
    SBANKEN
}
