/*
 * Three opt-in states; HeroResponse holds its opt-in status as a String instead.
 */
package no.mivarex.minbank.models.aws

enum class HeroOptInStatus {
    OPTED_IN,
    OPTED_OUT,
    NO_ACTION;
}
