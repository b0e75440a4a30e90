/*
 * Names six loyalty programs; the ripple theme gives PRIDE its own ripple color.
 */
package no.mivarex.eufemia.compose.theming.config

enum class LoyaltyProgram {
    DEFAULT,
    SAGA,
    PRIVATE_BANKING,
    LIGHT_ALTERNATIVE,
    PRIDE,
    SBANKEN
}
