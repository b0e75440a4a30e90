/*
 * Three stage constants whose ordinals follow declaration order, starting with LIVE at 0.
 */
package no.mivarex.minbank.models.aws

enum class DnbStage {
    LIVE, BETA, INTERNAL
}
