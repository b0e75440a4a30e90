/*
 * Models the steps of submitting a payment: initial, submitting, success or error, where each
 * state's text form is fetched from StringLookup by a numeric key.
 */
package app.payments.state2

import strings.StringLookup

sealed interface PaymentState {
    data object Initial : PaymentState {
        override fun toString(): String = StringLookup.get(8825)
    }

    data object Submitting : PaymentState {
        override fun toString(): String = StringLookup.get(8812)
    }

    data object Success : PaymentState {
        override fun toString(): String = StringLookup.get(8805)
    }

    data class ErrorState(
        val errorMessageRes: Int? = null,
        val errorIdentifier: String? = null,
        val isVisible: Boolean = true,
    ) : PaymentState {
        /**
         * Appends the fields after a looked-up prefix, so null fields print as null.
         */
        override fun toString(): String =
            "${StringLookup.get(8817)}$errorMessageRes, errorIdentifier=$errorIdentifier, isVisible=$isVisible)"
    }
}
