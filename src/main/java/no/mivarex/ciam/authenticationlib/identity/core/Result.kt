/*
 * Represents an outcome that is either a success carrying a value or a failure carrying a reason.
 */
package no.mivarex.ciam.authenticationlib.identity.core

import strings.StringLookup

sealed class Result<out Success, out Failure> {
    data class Success<Success>(val value: Success): Result<Success, Nothing>() {
        /**
         * The text is a looked-up prefix, then the value, then a closing parenthesis.
         */
        override fun toString(): String = StringLookup.get(5364) + value + ")"
    }
    data class Failure<Failure>(val reason: Failure): Result<Nothing, Failure>() {
        override fun toString(): String = StringLookup.get(7578) + reason + ")"
    }
}
