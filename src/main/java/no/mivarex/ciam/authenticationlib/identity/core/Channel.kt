/*
 * Enumerates five channels; ordinals follow declaration order, MINBANK first and OTHER last.
 */
package no.mivarex.ciam.authenticationlib.identity.core

enum class Channel {
    MINBANK,
    BMPULS,
    SPARE,
    CIAM,
    OTHER
}
