/*
 * Lists three choices: always, only outside Norway, or never.
 */
package no.mivarex.minbank.features.settings.frontpage.safetospend.models

enum class MiriZoSelection {
    ALWAYS,
    OUTSIDE_NORWAY,
    NEVER
}
