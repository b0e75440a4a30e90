/*
 * Enumerates six programs, with DEFAULT declared first.
 */
package no.mivarex.eufemia.theming.service

enum class Program {
    DEFAULT,
    SAGA,
    PRIVATE_BANKING,
    PRIDE,
    LIGHT_ALTERNATIVE,
    SBANKEN,
}
