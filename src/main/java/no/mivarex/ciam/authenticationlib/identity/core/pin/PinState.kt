/*
 * Possible PIN registration states. The attestation controller caches REGISTERED by its name.
 */
package no.mivarex.ciam.authenticationlib.identity.core.pin

enum class PinState { REGISTERED, NOT_REGISTERED, BLOCKED, UNKNOWN }
