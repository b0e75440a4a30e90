/*
 * Sealed hierarchy that wraps a causing Exception as one of three biometric error kinds, so a
 * `when` over them can be exhaustive.
 */
package no.mivarex.ciam.authenticationlib.identity.core.biometric.exception

/**
 * Biometric exceptions types
 *
 */
sealed class BiometricException(ex: Exception) : Exception(ex) {
    class Unknown(ex: Exception) : BiometricException(ex)

    class DefectedKey(ex: Exception) : BiometricException(ex)

    class InvalidKey(ex: Exception) : BiometricException(ex)
}
