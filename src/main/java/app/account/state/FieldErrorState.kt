/*
 * Models per-field validation state. ErrorFlag defaults to invalid. ErrorWithMessage defaults to
 * valid and carries a message resource taken from SlotConstants.defaultFieldError.
 */
package app.account.state

import app.constants2.SlotConstants

sealed interface FieldErrorState {
    val isValid: Boolean

    data class ErrorFlag(
        override val isValid: Boolean = false
    ) : FieldErrorState

    data class ErrorWithMessage(
        override val isValid: Boolean = true,
        val errorMessageRes: Int = SlotConstants.defaultFieldError
    ) : FieldErrorState
}
