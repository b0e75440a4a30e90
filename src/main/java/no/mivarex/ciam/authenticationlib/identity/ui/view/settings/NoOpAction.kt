/*
 * Provides an empty lambda for places that require an action but want none.
 */
package no.mivarex.ciam.authenticationlib.identity.ui.view.settings

internal val NoOpAction = {}
