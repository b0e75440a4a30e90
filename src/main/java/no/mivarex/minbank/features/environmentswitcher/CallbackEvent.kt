/*
 * Two values that tell whether the environment was changed or left unchanged.
 */
package no.mivarex.minbank.features.environmentswitcher

enum class CallbackEvent {
    ENVIRONMENT_CHANGED,
    ENVIRONMENT_NOT_CHANGED
}
