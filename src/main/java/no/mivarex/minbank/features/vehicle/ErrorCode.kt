/*
 * Sealed set of vehicle lookup error kinds, each carrying a message that is put into error dialog
 * texts.
 */
package no.mivarex.minbank.features.vehicle

sealed class ErrorCode(val message: String) {

    class InvalidRegistrationNumberError(message: String) : ErrorCode(message)

    class RegistrationNumberNotFoundError(message: String) : ErrorCode(message)

    class UnknownError(message: String) : ErrorCode(message)
}
