/*
 * Decides whether a PIN is acceptable: it must parse as a number, have a length within bounds and
 * match none of the blacklist patterns. The checks run in that order, and the first failure
 * returns false.
 */
package no.mivarex.ciam.authenticationlib.identity.core.util

import java.util.regex.Pattern

internal object PinValidator {
    private fun isNumeric(pinNumber: String): Boolean {
        // toLongOrNull rejects "" and non-digit text. A leading sign, as in "-123", still parses.
        return pinNumber.toLongOrNull() != null
    }

    private fun hasValidLength(
        pinNumber: String,
        minPinLength: Int,
        maxPinLength: Int
    ): Boolean {
        val pinLength = pinNumber.length
        // The bounds are inclusive, so with the defaults "1234" passes and "123" fails. If min
        // exceeds max, the range is empty and every PIN fails.
        return pinLength in minPinLength..maxPinLength
    }

    // An invalid pattern counts as a match, so the PIN is rejected
    private fun matchesPattern(pinNumber: String, regexBlacklist: String): Boolean {
        return try {
            // matches() needs the whole PIN to match, not a substring. For example, "(\\d)\\1{3}"
            // rejects "1111" but not "11112".
            Pattern.compile(regexBlacklist).matcher(pinNumber).matches()
        } catch (e: Exception) {
            true
        }
    }

    fun isValidPin(
        pinNumber: String,
        regexBlacklist: List<String>,
        minPinLength: Int = 4,
        maxPinLength: Int = 12,
    ): Boolean {
        try {
            if (!isNumeric(pinNumber) || !hasValidLength(pinNumber, minPinLength, maxPinLength)) {
                return false
            }
            for (regex in regexBlacklist) {
                if (matchesPattern(pinNumber, regex)) {
                    return false
                }
            }
            return true
        } catch (e: Exception) {
        }
        return false
    }
}
