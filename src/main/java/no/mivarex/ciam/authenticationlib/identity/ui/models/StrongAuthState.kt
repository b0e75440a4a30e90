/*
 * Declares an internal three-constant enum with no properties or methods, usable only inside this
 * module.
 */
package no.mivarex.ciam.authenticationlib.identity.ui.models

internal enum class StrongAuthState {
    REQUIRED,
    NOTICE,
    NOT_NEEDED,
}
