/*
 * Enumerates three overlay kinds as plain constants with no behavior attached.
 */
package no.mivarex.eufemia.compose.theming.config

enum class OverlayType {
    STANDARD,
    FORMS,
    AUTHENTICATION
}
