/*
 * Lists two callback event kinds: a changed user and a demo user.
 */
package no.mivarex.ciam.authenticationlib.identity.core.common.models

enum class CallbackEvent {
    CHANGED_USER,
    DEMO_USER
}
