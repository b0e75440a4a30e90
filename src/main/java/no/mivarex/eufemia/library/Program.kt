/*
 * Names six theme programs; the app bar draws its underline by default for LIGHT_ALTERNATIVE.
 */
package no.mivarex.eufemia.library

enum class Program {
    DEFAULT,
    SAGA,
    PRIVATE_BANKING,
    PRIDE,
    LIGHT_ALTERNATIVE,
    SBANKEN
}
